/*
 * Loads the questions of one periodic homework and counts them through
 * BaseContents.isObjectQuestion and isSubjectQuestion applied to each question's kind.
 * setHomeworkId must come before getPeriodQuestionDetail, which shows the loading dialog and
 * starts the request. The subscriber replaces mQuestionList and calls showPeriodHomeworkDetail,
 * after which the view reads the list and both counts through the getters.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import com.android.looedu.homework.app.stu_homework.netService.PeriodHomeworkService;
import com.android.looedu.homework.app.stu_homework.view.PeriodQuestionViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.WordQuestionPojo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class PeriodQuestionPresenter extends BasePresenter {

    private final String TAG = "PeriodQuestionPresenter";

    private PeriodQuestionViewInterface view;
    /**
     * Sent as the homeworkId query; null until setHomeworkId is called.
     */
    private String mHomeworkId;
    /**
     * Created once and refilled in place, so getPeriodQuestionList returns the same list object
     * after every load.
     */
    private List<WordQuestionPojo> mQuestionList;

    /**
     * Both counts are taken again from each non-empty result in onNext.
     */
    private int objectCount = 0;
    private int subjectCount = 0;

    public PeriodQuestionPresenter(PeriodQuestionViewInterface view) {
        this.view = view;

        mQuestionList = new ArrayList<>();
    }

    public void setHomeworkId(String homeworkId){
        mHomeworkId = homeworkId;
    }



    /**
     * 获取问题
     */
    public void getPeriodQuestionDetail(){
        view.showDialog();
        addSubscription(PeriodHomeworkService.getInstance().getPeriodHomeworkDetail(mHomeworkId,getPeriodDetailSubscriber()));
    }

    private Subscriber<List<WordQuestionPojo>> getPeriodDetailSubscriber() {
        return new Subscriber<List<WordQuestionPojo>>() {
            @Override
            public void onCompleted() {
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                // On error the list keeps its earlier contents and the view is still told to show
                // the detail.
                view.showPeriodHomeworkDetail();
            }

            @Override
            public void onNext(List<WordQuestionPojo> wordQuestionPojos) {
                if (wordQuestionPojos != null && wordQuestionPojos.size() > 0){
                    mQuestionList.clear();
                    mQuestionList.addAll(wordQuestionPojos);
                    // Counts restart at zero so a reload does not add to the previous totals. Null
                    // entries are skipped and each kind goes through both checks on its own, so
                    // the two counts need not add up to the list size.
                    objectCount = 0;
                    subjectCount = 0;

                    int count = wordQuestionPojos.size();
                    for (int i=0; i<count; i++){
                        WordQuestionPojo pojo = wordQuestionPojos.get(i);
                        if (pojo != null){
                            String kind = pojo.getKind();

                            if (BaseContents.isObjectQuestion(kind)){
                                objectCount ++;
                            }

                            if (BaseContents.isSubjectQuestion(kind)){
                                subjectCount ++;
                            }
                        }
                    }

                }else {
                    // A null or empty result clears the list but leaves both counts from the
                    // previous load.
                    mQuestionList.clear();
                }
                view.showPeriodHomeworkDetail();
            }
        };
    }


    /**
     * Returns the live list, which the next load clears and refills.
     */
    public List<WordQuestionPojo> getPeriodQuestionList(){
        return mQuestionList;
    }


    public int getObjectCount() {
        return objectCount;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

}
