/*
 * Collects one sub-question's answer and where it sits on the sheet: ids, kind codes, titles,
 * order, page, option count, answer text, answer rectangles and nesting flags. Most fields are
 * plain values written through setters, and the rectangle list is the only one filled in place.
 * Several fields have setters but no getters, so this class lets them be written but not read
 * back.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学生在答题卡上一道小题的答案
 */
public class HomeworkAnswerSheetAnswerPojo implements Serializable {

    /**
     * userId, homeworkId, homeworkClassId and parentQuestionId have setters only.
     */
    private String userId;
    private String homeworkId;
    private String homeworkClassId;
    private String parentQuestionId;
    private String questionId;
    /**
     * The kind is kept twice, as the string questionType and the int type, and nothing here keeps
     * the two in step.
     */
    private String questionType;
    private int type;
    private String title;
    private String subTitle;
    private int order;
    private int page;
    /**
     * Defaults to 0 until setOptionNum runs, unlike Region's default of 4.
     */
    private int optionNum;
    /** 答案 */
    private String content;
    /**
     * Created empty and never replaced, since there is no setter, so getLocations is never null
     * and callers add rectangles to it directly.
     */
    private List<Location> locations = new ArrayList<>();
    /** 是否嵌套题，是否嵌套中的最后一个 */
    private boolean nest;
    /**
     * last and nest are set independently; nothing here requires nest when last is true.
     */
    private boolean last;
    /**
     * pId, pSubOrder and pSubTitle are setter-only, like the ids above.
     */
    private String pId;
    private String pSubOrder;
    private String pSubTitle;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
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

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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

    public List<Location> getLocations() {
        return locations;
    }

    public boolean isNest() {
        return nest;
    }

    public void setNest(boolean nest) {
        this.nest = nest;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setpSubOrder(String pSubOrder) {
        this.pSubOrder = pSubOrder;
    }

    public void setpSubTitle(String pSubTitle) {
        this.pSubTitle = pSubTitle;
    }
}
