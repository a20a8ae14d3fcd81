/*
 * Read-only book row: name, subject, PDF link and a type code have getters, and id has none; the
 * type constants tell which action a row's click takes.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 错题本
 */
public class WrongQuestionBookPojo implements Serializable {

    /** A row's click: 1 read the PDF, 2 this version is not bought, 3 no book this week. */
    public static final int TYPE_READ = 1;
    public static final int TYPE_NOT_BOUGHT = 2;
    public static final int TYPE_NO_BOOK = 3;

    private String id;
    private String name;
    private String subjectName;
    private String pdfUrl;
    /**
     * A value outside 1 to 3 matches none of the constants.
     */
    private int type;

    public String getName() {
        return name;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public int getType() {
        return type;
    }
}
