/*
 * Read-only record of a weekly or monthly practice: every field has a getter but no setter, so
 * values stay at their defaults unless filled by reflection.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 周清/月清强化练习
 */
public class PeriodHomeworkPojo implements Serializable {

    private String periodHomeworkId;
    /** 第几周/第几月 */
    private int weekOrMonthIndex;
    /** true: 周清, false: 月清 */
    private boolean weekType;
    private String subjectName;
    /**
     * Dates stay as the strings received; nothing here parses or compares them.
     */
    private String startDate;
    private String endDate;
    private String creatorName;
    /**
     * Zero until filled, the same value as a practice with no questions.
     */
    private int questionNum;

    public String getPeriodHomeworkId() {
        return periodHomeworkId;
    }

    public int getWeekOrMonthIndex() {
        return weekOrMonthIndex;
    }

    public boolean isWeekType() {
        return weekType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getQuestionNum() {
        return questionNum;
    }
}
