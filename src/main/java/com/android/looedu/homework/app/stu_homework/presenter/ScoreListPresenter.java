/*
 * Lists the current student's subjects for a filter and loads homework scores for the chosen one,
 * with a dialog during the request. The two methods work together: the first list item carries an
 * empty id, which getScores turns into no filter.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.text.TextUtils;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.model.SubjectPojo;
import com.android.looedu.homework.app.stu_homework.netService.HomeworkService;
import com.android.looedu.homework.app.stu_homework.view.ScoreListViewInterface;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 作业成绩: the current student's homework scores, by subject.
 */
public class ScoreListPresenter extends BasePresenter {

    private ScoreListViewInterface view;

    public ScoreListPresenter(ScoreListViewInterface view) {
        this.view = view;
    }

    /** "全部学科" first, then the current student's subjects. */
    public List<SubjectPojo> getStudentSubjects() {
        List<SubjectPojo> subjects = new ArrayList<>();
        // Pseudo subject with an empty id and no teacher, standing for all subjects.
        subjects.add(new SubjectPojo("", "全部学科", "", ""));
        StudentPojo student = App.getCurrentStudent();
        // With no current student, or a student whose subjects are null, the list holds only the
        // all-subjects item.
        if (student != null && student.getSubjects() != null) {
            subjects.addAll(student.getSubjects());
        }
        return subjects;
    }

    /** An empty subjectId lists every subject. */
    public void getScores(String subjectId) {
        view.showDialog();
        // Example: the all-subjects item gives an empty id, which is sent as null, so Retrofit
        // leaves subjectId out and every subject is listed. Any other id filters to that subject.
        addSubscription(HomeworkService.getInstance().getStuHomeworkList(App.getCurrentStudentId(),
                TextUtils.isEmpty(subjectId) ? null : subjectId, new Subscriber<List<HomeworkModel>>() {
                    @Override
                    public void onCompleted() {
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        // The view gets null on failure, so showScores must accept null.
                        view.showScores(null);
                    }

                    @Override
                    public void onNext(List<HomeworkModel> homework) {
                        view.showScores(homework);
                    }
                }));
    }
}
