/*
 * Supplies a multi-type question list whose rows are drawn by the objective, subjective and title
 * delegates.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.content.Context;

import com.android.looedu.homework_lib.component.rvhelper.adapter.MultiItemTypeAdapter;
import com.android.looedu.homework_lib.model.WordQuestionPojo;

import java.util.List;

public class PeriodQuestionContentAdapter extends MultiItemTypeAdapter<WordQuestionPojo> {

    public PeriodQuestionContentAdapter(Context context, List<WordQuestionPojo> datas) {
        super(context, datas);
        addItemViewDelegate(new PeriodObjectiveQuestionDelegate());
        addItemViewDelegate(new PeriodSubjectiveQuestionDelegate());
        addItemViewDelegate(new PeriodTitleDelegate());
    }

    /**
     * Unlike the two-argument constructor, this one passes no data and registers no delegates.
     */
    public PeriodQuestionContentAdapter(Context context) {
        super(context);
    }
}
