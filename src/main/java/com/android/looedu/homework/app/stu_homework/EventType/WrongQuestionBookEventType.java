/*
 * Carries a wrong-question-book click over RxBus, pairing an int type with the clicked book. Both
 * are set once by the constructor and never changed.
 */
package com.android.looedu.homework.app.stu_homework.EventType;

import com.android.looedu.homework_lib.model.WrongQuestionBookPojo;

/**
 * RxBus event of a click on a wrong-question book; its type is the book's own type.
 */
public class WrongQuestionBookEventType {

    private int type;
    private WrongQuestionBookPojo book;

    public WrongQuestionBookEventType(int type, WrongQuestionBookPojo book) {
        this.type = type;
        this.book = book;
    }

    public int getType() {
        return type;
    }

    public WrongQuestionBookPojo getBook() {
        return book;
    }
}
