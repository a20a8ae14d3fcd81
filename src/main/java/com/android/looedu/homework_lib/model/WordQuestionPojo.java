/*
 * Adds a getter-only options list to BaseWordQuestionPojo; the list stays null unless filled by
 * reflection.
 */
package com.android.looedu.homework_lib.model;

import java.util.List;

/**
 * 试题 with its options
 */
public class WordQuestionPojo extends BaseWordQuestionPojo {

    private List<OptionPojo> optionPojoList;

    public List<OptionPojo> getOptionPojoList() {
        return optionPojoList;
    }
}
