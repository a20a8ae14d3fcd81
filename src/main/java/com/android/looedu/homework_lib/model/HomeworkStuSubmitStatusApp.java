/*
 * Extends a student's submission record with answer counts, an accuracy value and an int status
 * type used for statistics; everything added here is a stored field.
 */
package com.android.looedu.homework_lib.model;

/**
 * 统计信息学生得分情况
 *
 * @ClassName: HomeworkStuSubmitStatusApp
 */
public class HomeworkStuSubmitStatusApp extends HomeworkStuSubmitStatus {
    /**
     * These five codes, 0 to 4 in order, are the values the type field is meant to hold.
     */
    public static final int UNSUBMIT = 0;// 未提交
    public static final int SUBMITED = 1;// 已提交
    public static final int UNCORRECT = 2;// 未批改
    public static final int CORRECTED = 3;// 已批改
    public static final int RECORRECTTING = 4;// 重新批改中

    public HomeworkStuSubmitStatusApp() {
    }

    public HomeworkStuSubmitStatusApp(String studentId, String studentName,
                                      String stuNum, String submitStatus) {
        // Passes the four strings straight to the parent constructor; the counts, accuracy and
        // type stay 0.
        super(studentId, studentName, stuNum, submitStatus);
    }

    /**
     * 该分类中所有答对的题个数
     */
    private int rightCount;

    /**
     * 正确率 0-100
     */
    private float accuracy;
    /**学生答题总数*/
    private int allCount;
    /**学生答题错误数量*/
    private int wrongCount;

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    /**
     * Stored as given and not computed from rightCount and allCount here, so keeping them
     * consistent is up to the caller.
     */
    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * 类型 0:未完成，1:已完成未批改，2:未批改，3:已批改，4:重新批改中
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
