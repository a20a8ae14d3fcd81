/*
 * Read-only choice option: id and content have getters but no setters or constructor arguments, so
 * they stay null unless filled by reflection.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 选择题的选项
 */
public class OptionPojo implements Serializable {

    private String id;
    /** 选项内容 (HTML) */
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
