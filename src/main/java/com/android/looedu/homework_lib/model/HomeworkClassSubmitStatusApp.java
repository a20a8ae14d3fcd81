/*
 * Collects the submission state of one homework for a class: its name and deadline, students split
 * into three lists by status, the class size, and correction limits. Each list starts empty, and
 * its setter swaps in the caller's list by reference, null included.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 学生作业提交情况
 *
 * @ClassName: HomeworkClassSubmitStatusApp
 */
public class HomeworkClassSubmitStatusApp implements Serializable {
    /**
     * 作业名称
     */
    private String homeworkName;

    /**
     * 完成时间
     */
    private Date finishTime;

    /**
     * These lists are package-private rather than private, so other classes in this package can
     * reach them directly as well as through the getters.
     */
    List<HomeworkStuSubmitStatusApp> corrected = new ArrayList<>();//已批改
    List<HomeworkStuSubmitStatusApp> submitted = new ArrayList<>();//未批改
    List<HomeworkStuSubmitStatusApp> unSubmitted = new ArrayList<>();//未提交


    /**
     * Set on its own and not derived from the sizes of the three lists, so it can differ from
     * their sum.
     */
    private int allStuCount;//总人数
    /**
     * 作业批改次数超过此数量将不可再修改批改
     */
    private int maxCorrectCount;


    /**
     * Kept as an int rather than a boolean; this class neither checks nor limits its values.
     */
    private int canRecorrect;//是否可以重批改

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public List<HomeworkStuSubmitStatusApp> getCorrected() {
        return corrected;
    }

    public void setCorrected(List<HomeworkStuSubmitStatusApp> corrected) {
        this.corrected = corrected;
    }

    public List<HomeworkStuSubmitStatusApp> getSubmitted() {
        return submitted;
    }

    public void setSubmitted(List<HomeworkStuSubmitStatusApp> submitted) {
        this.submitted = submitted;
    }

    public List<HomeworkStuSubmitStatusApp> getUnSubmitted() {
        return unSubmitted;
    }

    public void setUnSubmitted(List<HomeworkStuSubmitStatusApp> unSubmitted) {
        this.unSubmitted = unSubmitted;
    }

    public int getAllStuCount() {
        return allStuCount;
    }

    public void setAllStuCount(int allStuCount) {
        this.allStuCount = allStuCount;
    }

    public int getMaxCorrectCount() {
        return maxCorrectCount;
    }

    public void setMaxCorrectCount(int maxCorrectCount) {
        this.maxCorrectCount = maxCorrectCount;
    }

    public int getCanRecorrect() {
        return canRecorrect;
    }

    public void setCanRecorrect(int canRecorrect) {
        this.canRecorrect = canRecorrect;
    }
}
