/*
 * Carries one practice-list event over RxBus: an int type telling what happened and the practice
 * item it concerns. Both are fixed at construction and only read afterwards.
 */
package com.android.looedu.homework.app.stu_homework.EventType;

import com.android.looedu.homework_lib.model.PeriodHomeworkPojo;

/**
 * RxBus event of the practice list: type 0 is a click on the item.
 */
public class PeriodHomeworkEventType {

    private int type;
    private PeriodHomeworkPojo periodHomeworkpojo;

    public PeriodHomeworkEventType(int type, PeriodHomeworkPojo periodHomeworkpojo) {
        this.type = type;
        this.periodHomeworkpojo = periodHomeworkpojo;
    }

    public int getType() {
        return type;
    }

    public PeriodHomeworkPojo getPeriodHomeworkpojo() {
        return periodHomeworkpojo;
    }
}
