/*
 * Holds one student's submission row. It has no setters or getters, so the fields are set only
 * through the four-argument constructor, and the empty constructor leaves them null.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 学生作业提交情况
 */
public class HomeworkStuSubmitStatus implements Serializable {

    private String studentId;
    private String studentName;
    private String stuNum;
    private String submitStatus;

    public HomeworkStuSubmitStatus() {
    }

    public HomeworkStuSubmitStatus(String studentId, String studentName, String stuNum, String submitStatus) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.stuNum = stuNum;
        this.submitStatus = submitStatus;
    }
}
