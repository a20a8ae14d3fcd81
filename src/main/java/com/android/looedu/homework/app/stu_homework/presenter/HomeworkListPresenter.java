/*
 * Loads the current student's homework for every subject and hands it to the view, showing a
 * dialog while the request runs. On failure the view gets null instead of a list, so showHomework
 * must accept null.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.netService.HomeworkService;
import com.android.looedu.homework.app.stu_homework.view.HomeworkListViewInterface;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.List;

import rx.Subscriber;

/**
 * 作业一览: the current student's homework.
 */
public class HomeworkListPresenter extends BasePresenter {

    /** HomeworkModel.answersheetFlag of an answer-sheet homework, the kind photographed here. */
    public static final String ANSWER_SHEET = "01";

    private HomeworkListViewInterface view;

    public HomeworkListPresenter(HomeworkListViewInterface view) {
        this.view = view;
    }

    /**
     * Passes null as the subject, which leaves the filter out of the request and lists all
     * subjects.
     */
    public void getHomework() {
        view.showDialog();
        addSubscription(HomeworkService.getInstance().getStuHomeworkList(App.getCurrentStudentId(), null,
                new Subscriber<List<HomeworkModel>>() {
                    @Override
                    public void onCompleted() {
                        // The dialog closes here on success and in onError on failure, not in
                        // onNext.
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        view.showHomework(null);
                    }

                    @Override
                    public void onNext(List<HomeworkModel> homework) {
                        view.showHomework(homework);
                    }
                }));
    }
}
