/*
 * An item delegate for a multi-type question list: it claims the items whose kind is
 * BaseWordQuestionPojo.TYPE_TITLE and shows their examination text as styled HTML in a heading
 * row.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.component.rvhelper.base.ItemViewDelegate;
import com.android.looedu.homework_lib.component.rvhelper.base.ViewHolder;
import com.android.looedu.homework_lib.model.BaseWordQuestionPojo;
import com.android.looedu.homework_lib.model.WordQuestionPojo;
import com.android.looedu.homework_lib.util.UrlUtils;

/**
 * Renders the title kind "10": a heading between the questions.
 */
public class PeriodTitleDelegate implements ItemViewDelegate<WordQuestionPojo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.period_question_title_item;
    }

    @Override
    public boolean isForViewType(WordQuestionPojo item, int position) {
        // The constant is on the left, so an item with a null kind gives false instead of
        // throwing.
        return BaseWordQuestionPojo.TYPE_TITLE.equals(item.getKind());
    }

    @Override
    public void convert(Context context, ViewHolder holder, WordQuestionPojo wordQuestionPojo, int position) {
        TextView title = holder.getView(R.id.tv_content);
        // The text goes through UrlUtils.formateHtmlStr first, and Html.fromHtml then turns its
        // markup into styled text.
        title.setText(Html.fromHtml(UrlUtils.formateHtmlStr(wordQuestionPojo.getExamination())));
    }
}
