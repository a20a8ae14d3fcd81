/*
 * Maps an answer-sheet XML root through Simple XML. The pages attribute and the inline question
 * entries are both optional, and the page count is parsed from its string on demand.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 答题卡: the <root> element of an answer-sheet XML file, with its page count and questions.
 */
@Root(name = "root")
public class AnswerSheet implements Serializable {

    /** 页数 */
    @Attribute(required = false)
    private String pages;
    /** 题目 */
    @ElementList(inline = true, entry = "question", required = false)
    private List<Question> question;

    /** The page count; 0 when the sheet gives none. */
    public int getPages() {
        // e.g. "3" gives 3 and a missing attribute gives 0; a non-numeric value throws
        // NumberFormatException.
        return pages == null || pages.isEmpty() ? 0 : Integer.parseInt(pages);
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public List<Question> getQuestion() {
        // Null when the XML holds no question entries.
        return question;
    }

    public void setQuestion(List<Question> question) {
        this.question = question;
    }

    @Override
    public String toString() {
        return "AnswerSheet{pages=" + pages + ", questions=" + (question == null ? 0 : question.size()) + "}";
    }
}
