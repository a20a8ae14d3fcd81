/*
 * Groups an answer sheet's answers by question for the objective-check view.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import com.android.looedu.homework.app.stu_homework.view.ObjectiveCheckViewInterface;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectiveCheckPresenter extends BasePresenter {

    private ObjectiveCheckViewInterface view;

    public ObjectiveCheckPresenter(ObjectiveCheckViewInterface view) {
        this.view = view;
    }

    /**
     * Groups the answers by their question, keyed 0..n-1 in the order the questions first come.
     */
    public Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> delwithHomeworkAnswerResult(List<HomeworkAnswerSheetAnswerPojo> answers) {
        // A HashMap has no order, so callers must read the groups by key, 0 to size-1, rather than
        // by iterating.
        Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> groups = new HashMap<>();
        List<String> questions = new ArrayList<>();
        for (HomeworkAnswerSheetAnswerPojo answer : answers) {
            // indexOf compares with equals and scans the list, so the work grows with answers
            // times distinct questions. Example: answers for questions A, B, A give {0: [A1, A2],
            // 1: [B1]}; an empty list gives an empty map.
            int index = questions.indexOf(answer.getQuestionId());
            if (index < 0) {
                index = questions.size();
                questions.add(answer.getQuestionId());
                groups.put(index, new ArrayList<HomeworkAnswerSheetAnswerPojo>());
            }
            groups.get(index).add(answer);
        }
        return groups;
    }
}
