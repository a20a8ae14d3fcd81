/*
 * Holds one recognised page: its number, the photo file it came from and the answers read from it,
 * all fixed at construction. The presenter keys its finished pages by this number and zips the
 * photo under it.
 */
package com.android.looedu.homework.app.stu_homework.recognize.paper;

import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;

import java.io.File;
import java.util.List;

/**
 * A photographed and recognised page of an answer sheet: its photo and the answers read from it.
 */
public class AnswersheetPaper {

    private final int page;
    private final File photo;
    private final List<HomeworkAnswerSheetAnswerPojo> answers;

    public AnswersheetPaper(int page, File photo, List<HomeworkAnswerSheetAnswerPojo> answers) {
        this.page = page;
        this.photo = photo;
        this.answers = answers;
    }

    public int getPage() {
        return page;
    }

    public File getPhoto() {
        return photo;
    }

    public List<HomeworkAnswerSheetAnswerPojo> getAnswers() {
        return answers;
    }
}
