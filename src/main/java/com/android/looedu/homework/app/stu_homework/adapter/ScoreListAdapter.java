/*
 * Feeds a sticky-header list with homework scores. updateData reorders the homework so that each
 * subject's items sit together. A row's header id is the index of its subject, so consecutive rows
 * of one subject share a single header. setShowDetail turns the teacher and finish-time line on or
 * off for every row at once. scoreText turns the score status into the label shown on each row.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The homework scores under a sticky header per subject; each row's details show on demand.
 */
public class ScoreListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final Context context;
    private final List<HomeworkModel> data = new ArrayList<>();
    /**
     * The distinct subjects in first-seen order; a subject's index here is its header id.
     */
    private final List<String> subjects = new ArrayList<>();
    /**
     * One flag for all rows; it is applied on the next bind after notifyDataSetChanged.
     */
    private boolean showDetail;

    public ScoreListAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the homework grouped by subject, in the order the subjects first come. */
    public void updateData(List<HomeworkModel> homework) {
        // Both lists are cleared first, so repeated calls never pile up stale rows.
        data.clear();
        subjects.clear();
        for (HomeworkModel model : homework) {
            if (!subjects.contains(model.getSubject())) {
                subjects.add(model.getSubject());
            }
        }
        // Example: subjects Math, English, Math give subjects [Math, English] and data Math, Math,
        // English. Within one subject the incoming order is kept.
        for (String subject : subjects) {
            for (HomeworkModel model : homework) {
                if (subject.equals(model.getSubject())) {
                    data.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
        notifyDataSetChanged();
    }

    /** 批改状态, with the score once corrected */
    static String scoreText(HomeworkModel model) {
        // The constants are on the left, so a null status falls through every branch to 未批改.
        if (HomeworkModel.CHANGED.equals(model.getScoreStatus())) {
            return "得分：" + model.getStuTotalScore();
        } else if (HomeworkModel.CHANGEING.equals(model.getScoreStatus())) {
            return "批改中";
        } else if (HomeworkModel.RECORRECT.equals(model.getScoreStatus())) {
            return "重新批改中";
        }
        // Any status other than the three above, including null, counts as not corrected.
        return "未批改";
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public HomeworkModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.score_list_item, parent, false);
        }
        HomeworkModel model = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_homework_name)).setText(model.getHomework_name());
        ((TextView) convertView.findViewById(R.id.tv_homework_score)).setText(scoreText(model));
        TextView detail = (TextView) convertView.findViewById(R.id.tv_homework_detail);
        detail.setText(String.format("布置教师：%s | 完成时间：%s", model.getCreate_user_name(), model.getFinish_time()));
        detail.setVisibility(showDetail ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.score_list_header, parent, false);
        }
        ((TextView) convertView).setText(data.get(position).getSubject());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // For example, all Math rows give 0 and all English rows give 1. Because updateData keeps
        // each subject's rows together, each header id forms one unbroken run.
        return subjects.indexOf(data.get(position).getSubject());
    }
}
