/*
 * A serializable holder of a school's id, name and server base URL; only the name and the base URL
 * have getters here.
 */
package com.android.looedu.homework.app.stu_homework.model;

import java.io.Serializable;

/**
 * 学校, with the address of its homework server.
 */
public class SchoolPojo implements Serializable {

    private String schoolId;
    private String schoolName;
    private String baseUrl;

    public String getSchoolName() {
        return schoolName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
