/*
 * Maps one sub_question XML element to a Serializable object through the Simple XML annotations.
 * order, id, page, score and the image data are attributes; the location rectangles, predicted
 * answer, font size, title height and title are child elements. Fields marked required=false may
 * be absent from the XML and then keep their Java defaults: null, or 0 for score.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 复杂文档作业实体
 */
@Root(name = "sub_question")
public class SubQuestion implements Serializable {
    /**
     * Fixed serialization id; changing it stops objects serialized earlier from being read back.
     */
    private static final long serialVersionUID = -6263938249623601232L;

    // =======题的内容==========
    /** 第几题 */
    @Attribute
    private String order;
    /** 主题目的id */
    @Attribute
    private String id;
    /** 区域 */
    @ElementList(inline = true, name = "location_rect")
    private List<LocationRect> location_rect;
    /** 预测答案 */
    @Element(required = false)
    private String predict_ans;
    /** 字号 */
    @Element(name = "size", required = false)
    private String size;
    /** 标题高度 */
    @Element(name = "height", required = false)
    private String height;
    /** 标题 */
    @Element(name = "sub_title", required = false)
    private String sub_title;

    /**
     * This height is the title-height element. The image height comes from the height attribute
     * into imgsrcHeight, so the same name fills two fields depending on whether it is an element
     * or an attribute.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPredict_ans() {
        return predict_ans;
    }

    public void setPredict_ans(String predict_ans) {
        this.predict_ans = predict_ans;
    }

    // =======题目的属性==========
    /** 第几页 */
    @Attribute(required = false)
    private String page;
    /** 小题分值 */
    @Attribute(required = false)
    private float score;

    // =======智能批改的属性==========
    /** 图片路径 */
    @Attribute(required = false)
    private String imgsrc;
    /** 图片高 */
    @Attribute(required = false, name = "height")
    private String imgsrcHeight;
    /** 图片宽 */
    @Attribute(required = false, name = "width")
    private String imgsrcWidth;

    /**
     * Empty constructor that leaves every field null and score at 0, to be filled in afterwards.
     */
    public SubQuestion() {
    }

    /**
     * Sets every field except score, which stays 0. All parameters except location_rect are
     * Strings, and their order differs from the field order (imgsrcHeight before imgsrcWidth,
     * sub_title before predict_ans, height last), so swapped arguments still compile.
     */
    public SubQuestion(String order, String id, String page, String imgsrc, String imgsrcHeight, String imgsrcWidth,
                       List<LocationRect> location_rect, String sub_title, String predict_ans, String size,
                       String height) {
        super();
        this.order = order;
        this.id = id;
        this.page = page;
        this.imgsrc = imgsrc;
        this.imgsrcHeight = imgsrcHeight;
        this.imgsrcWidth = imgsrcWidth;
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up here.
        this.location_rect = location_rect;
        this.sub_title = sub_title;
        this.predict_ans = predict_ans;
        this.size = size;
        this.height = height;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<LocationRect> getLocation_rect() {
        return location_rect;
    }

    public void setLocation_rect(List<LocationRect> location_rect) {
        this.location_rect = location_rect;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public String getImgsrcHeight() {
        return imgsrcHeight;
    }

    public void setImgsrcHeight(String imgsrcHeight) {
        this.imgsrcHeight = imgsrcHeight;
    }

    public String getImgsrcWidth() {
        return imgsrcWidth;
    }

    public void setImgsrcWidth(String imgsrcWidth) {
        this.imgsrcWidth = imgsrcWidth;
    }

    /**
     * Returns 0 when the score attribute was absent; unlike BaseWordQuestionPojo.getScore, no
     * default for the kind is applied.
     */
    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
