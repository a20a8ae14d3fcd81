/*
 * Shows the recognised objective answers for checking, with one row per map entry. Rows are read
 * with data.get(position), so the map's keys must be exactly 0 to size-1. Each list must hold at
 * least one answer, because the first one's title heads the row. Each answer becomes a tappable
 * cell. EditAnswerDialog writes into that same answer object, so the redraw on dismiss, and anyone
 * reading getData, see the edit.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.component.EditAnswerDialog;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;

import java.util.List;
import java.util.Map;

/**
 * The recognised answers, a row per question; a tap on an answer opens EditAnswerDialog for it.
 */
public class CheckAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Replaced as a whole by updateData; the adapter never copies it.
     */
    private Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> data;

    public CheckAdapter(Context context, Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> data) {
        this.context = context;
        this.data = data;
    }

    public void updateData(Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public List<HomeworkAnswerSheetAnswerPojo> getItem(int position) {
        // Looks the entry up by key, so a position that is not a key gives null.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** An empty, "-1" or "-2" answer was not recognised. */
    private static boolean unset(String content) {
        // A null content also counts as not recognised, because TextUtils.isEmpty treats null as
        // empty.
        return TextUtils.isEmpty(content) || "-1".equals(content) || "-2".equals(content);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.check_item, parent, false);
        }
        List<HomeworkAnswerSheetAnswerPojo> answers = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_check_title)).setText(answers.get(0).getTitle());
        LinearLayout cells = (LinearLayout) convertView.findViewById(R.id.ll_check_answers);
        // Cells are rebuilt on every bind, because a recycled convertView may still hold another
        // question's cells.
        cells.removeAllViews();
        for (final HomeworkAnswerSheetAnswerPojo answer : answers) {
            TextView cell = new TextView(context);
            boolean unset = unset(answer.getContent());
            // For example, order 3 with content "-1" shows "3. 未识别" in red, and order 4 with "B"
            // shows "4. B" in black.
            cell.setText(answer.getOrder() + ". " + (unset ? "未识别" : answer.getContent()));
            cell.setTextColor(unset ? Color.RED : Color.BLACK);
            cell.setPadding(16, 8, 16, 8);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog edits this answer in place. Redrawing on any dismissal, whether
                    // saved or cancelled, shows its current content.
                    EditAnswerDialog dialog = new EditAnswerDialog(context, answer);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                }
            });
            cells.addView(cell);
        }
        return convertView;
    }
}
