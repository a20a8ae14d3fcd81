/*
 * Carries one recognition area from the answer sheet to the reader. It holds the question and page
 * the area belongs to, its LocationRect, its order within the question and the option count. After
 * reading, it also holds the guessed answer and the answer rectangle. Several fields are
 * setter-only, so they are written here but not read back.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 识别区域: one location rect of a sub-question, with what recognition needs to read it.
 */
public class Region implements Serializable {

    private String parentQuestionId;
    private String questionId;
    /**
     * An int here, while LocationRect holds the page as a string.
     */
    private int page;
    private String questionType;
    private int type;
    private LocationRect locationRect;
    private int order;
    /**
     * locationOrder is kept apart from order; both are setter-only.
     */
    private int locationOrder;
    private String title;
    private String subTitle;
    /** 选项个数, 4 unless the sheet gives one */
    private int optionNum = 4;
    /** 预测答案 */
    private String content;
    /** 答案区域 */
    private Location answerRect;

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLocationRect(LocationRect locationRect) {
        this.locationRect = locationRect;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLocationOrder(int locationOrder) {
        this.locationOrder = locationOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null until setAnswerRect runs.
     */
    public Location getAnswerRect() {
        return answerRect;
    }

    public void setAnswerRect(Location answerRect) {
        this.answerRect = answerRect;
    }
}
