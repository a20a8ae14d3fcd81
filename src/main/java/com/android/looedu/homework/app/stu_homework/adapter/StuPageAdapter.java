/*
 * Shows the answer-sheet pages to photograph, one card per page. Pages are stored as 1-based page
 * numbers, and the finished photos are kept by page number in okPages. One constructor lists every
 * page from 1 to totalPages; the other, when needCorrect is set, lists only the given pages.
 * addOkPage records a page's paper and rebinds, which switches that card to 已拍摄 with its photo. A
 * click on any card asks the hosting context to show the camera.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.presenter.StuPaperHomePresenter;
import com.android.looedu.homework.app.stu_homework.recognize.paper.AnswersheetPaper;
import com.android.looedu.homework.app.stu_homework.view.StuPaperHomeViewInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages to photograph (all of the sheet, or those to correct), each with its photo once done;
 * a click on a page shows the camera.
 */
public class StuPageAdapter extends RecyclerView.Adapter<StuPageAdapter.PageViewHolder> {

    private final Context context;
    /**
     * Holds page numbers, not positions, so with correction pages position 0 may be page 3.
     */
    private final List<Integer> pages = new ArrayList<>();
    private final int correctType;
    /**
     * Keyed by page number; a second paper for the same page replaces the first.
     */
    private final Map<Integer, AnswersheetPaper> okPages = new HashMap<>();

    public StuPageAdapter(Context context, int totalPages, int correctType) {
        this.context = context;
        this.correctType = correctType;
        for (int page = 1; page <= totalPages; page++) {
            pages.add(page);
        }
    }

    public StuPageAdapter(Context context, int totalPages, boolean needCorrect, List<Integer> needCorrectPages, int correctType) {
        // Passing 0 makes the chained constructor add no pages, so with needCorrect only
        // needCorrectPages show, in their given order. For example, totalPages 4 with [2, 4] shows
        // two cards.
        this(context, needCorrect ? 0 : totalPages, correctType);
        if (needCorrect) {
            pages.addAll(needCorrectPages);
        }
    }

    public void addOkPage(int page, AnswersheetPaper paper) {
        okPages.put(page, paper);
        notifyDataSetChanged();
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(context).inflate(R.layout.stu_page_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        int page = pages.get(position);
        // The label word depends only on the correct type fixed at construction, not on the page.
        String kind = correctType == StuPaperHomePresenter.CORRECT_TYPE_REDO ? "订正" : "答题卡";
        holder.name.setText(kind + "第" + page + "页");
        AnswersheetPaper paper = okPages.get(page);
        holder.state.setText(paper == null ? "未拍摄" : "已拍摄");
        if (paper != null) {
            Glide.with(context).load(paper.getPhoto()).into(holder.photo);
        }
        // Every card opens the same camera view, and the page is not passed along. The cast
        // requires the context given to the constructor to implement StuPaperHomeViewInterface.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StuPaperHomeViewInterface) context).showCameraView();
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView state;
        ImageView photo;

        PageViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_page_name);
            state = (TextView) itemView.findViewById(R.id.tv_page_state);
            photo = (ImageView) itemView.findViewById(R.id.iv_page_photo);
        }
    }
}
