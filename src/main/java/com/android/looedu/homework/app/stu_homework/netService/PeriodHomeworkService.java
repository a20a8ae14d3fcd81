/*
 * Fetches 周清 and 月清 homework and their questions for a student. Each call builds a
 * PeriodHomeworkApi on the current base URL and sends App.userModel's token, so a login must come
 * first. The result passes through RxUtil's scheduler transformer to the caller's Subscriber, and
 * the returned Subscription lets the caller unsubscribe.
 */
package com.android.looedu.homework.app.stu_homework.netService;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.netService.api.PeriodHomeworkApi;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.model.PeriodHomeworkPojo;
import com.android.looedu.homework_lib.model.WordQuestionPojo;
import com.android.looedu.homework_lib.netBase.RetrofitClient;
import com.android.looedu.homework_lib.util.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class PeriodHomeworkService {

    private static PeriodHomeworkService instance;

    public static synchronized PeriodHomeworkService getInstance() {
        if (instance == null) {
            instance = new PeriodHomeworkService();
        }
        return instance;
    }

    /**
     * Built per request from BaseContents' base URL, so each call uses the server set at that
     * moment.
     */
    private static PeriodHomeworkApi api() {
        return RetrofitClient.create(BaseContents.getBaseUrl(), PeriodHomeworkApi.class);
    }

    /** homeworkType: "1" 周清, "2" 月清; a null subjectId lists every subject */
    public Subscription getPeriodHomeworkList(String stuId, String subjectId, String homeworkType,
                                              Subscriber<List<PeriodHomeworkPojo>> subscriber) {
        return api().getPeriodHomeworkList(App.userModel.getToken(), stuId, subjectId, homeworkType)
                .compose(RxUtil.<List<PeriodHomeworkPojo>>rxSchedulerHelper()).subscribe(subscriber);
    }

    /**
     * Needs only the homework id; no student is sent.
     */
    public Subscription getPeriodHomeworkDetail(String homeworkId, Subscriber<List<WordQuestionPojo>> subscriber) {
        return api().getPeriodHomeworkDetail(App.userModel.getToken(), homeworkId)
                .compose(RxUtil.<List<WordQuestionPojo>>rxSchedulerHelper()).subscribe(subscriber);
    }
}
