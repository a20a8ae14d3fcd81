/*
 * One subject with its teacher, read through its id and name getters.
 */
package com.android.looedu.homework.app.stu_homework.model;

import java.io.Serializable;

/**
 * 学科
 */
public class SubjectPojo implements Serializable {

    private String subject_id;
    private String subject_name;
    private String teacher_id;
    private String teacher_name;

    /**
     * Besides deserialized entries, this also builds pseudo entries such as ScoreListPresenter's
     * all-subjects item, whose empty id callers turn into no subject filter.
     */
    public SubjectPojo(String subject_id, String subject_name, String teacher_id, String teacher_name) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.teacher_id = teacher_id;
        this.teacher_name = teacher_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }
}
