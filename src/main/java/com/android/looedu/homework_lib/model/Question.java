/*
 * Maps a question element of the answer-sheet XML through Simple XML. The id, kind codes, order,
 * option count and nesting data are optional attributes, the title and sub-title are child
 * elements, and the sub_question entries form an inline list. Numeric values stay strings for the
 * caller to parse.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 答题卡中的一道题
 */
@Root(name = "question")
public class Question implements Serializable {

    /**
     * Every attribute is optional, so any of them may be null after parsing.
     */
    @Attribute(required = false)
    private String id;
    /** 题型 */
    @Attribute(required = false)
    private String type;
    /** 题型名称 */
    @Attribute(required = false)
    private String type_str;
    /** 第几题 */
    @Attribute(required = false)
    private String order;
    /** 选项个数 */
    @Attribute(required = false)
    private String option_num;
    /** 嵌套题的父题id */
    @Attribute(required = false)
    private String pId;
    /** 嵌套题中的序号 */
    @Attribute(required = false)
    private String sub_order;
    @Element(required = false)
    private String title;
    @Element(required = false)
    private String sub_title;
    /**
     * Inline means the sub_question elements sit directly inside question with no wrapper; the
     * list is null when there are none.
     */
    @ElementList(inline = true, entry = "sub_question", required = false)
    private List<SubQuestion> sub_questions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    /**
     * order has a setter but no getter here.
     */
    public void setOrder(String order) {
        this.order = order;
    }

    public String getOption_num() {
        return option_num;
    }

    /**
     * Set only from the XML; neither pId nor sub_order has a setter.
     */
    public String getpId() {
        return pId;
    }

    public String getSub_order() {
        return sub_order;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public List<SubQuestion> getSub_questions() {
        return sub_questions;
    }

    public void setSub_questions(List<SubQuestion> sub_questions) {
        this.sub_questions = sub_questions;
    }
}
