/*
 * Sends one student's homework requests. Each call builds a HomeworkApi for the current base URL,
 * adds App.userModel's token, applies RxUtil's scheduler transformer and subscribes the caller's
 * Subscriber. It returns the Subscription so presenters can keep it. App.userModel must already be
 * set, which a login through LoginSubscriber does, before any method runs.
 */
package com.android.looedu.homework.app.stu_homework.netService;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.netService.api.HomeworkApi;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.model.HomeworkModel;
import com.android.looedu.homework_lib.netBase.RetrofitClient;
import com.android.looedu.homework_lib.util.RxUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

/**
 * The students' homework.
 */
public class HomeworkService {

    private static HomeworkService instance;

    public static synchronized HomeworkService getInstance() {
        if (instance == null) {
            instance = new HomeworkService();
        }
        return instance;
    }

    /**
     * Built anew on every request, so a change to BaseContents' base URL applies from the next
     * call on.
     */
    private static HomeworkApi api() {
        return RetrofitClient.create(BaseContents.getBaseUrl(), HomeworkApi.class);
    }

    /**
     * Retrofit drops null query values, so a null subjectId leaves the parameter out of the
     * request.
     */
    public Subscription getStuHomeworkList(String stuId, String subjectId, Subscriber<List<HomeworkModel>> subscriber) {
        return api().getStuHomeworkList(App.userModel.getToken(), stuId, subjectId)
                .compose(RxUtil.<List<HomeworkModel>>rxSchedulerHelper()).subscribe(subscriber);
    }

    public Subscription getNeedCorrectPages(String homeworkClassId, String stuId, Subscriber<List<Integer>> subscriber) {
        return api().getNeedCorrectPages(App.userModel.getToken(), homeworkClassId, stuId)
                .compose(RxUtil.<List<Integer>>rxSchedulerHelper()).subscribe(subscriber);
    }

    /**
     * Each text field goes as a text/plain UTF-8 part. The file goes as a part named attach, with
     * its own file name and the zip type. attach must not be null, because its name is read first.
     */
    public Subscription submitAnswersheet(String homeworkId, String homeworkClassId, String stuId, String answersJson,
                                          File attach, Subscriber<Boolean> subscriber) {
        MediaType text = MediaType.parse("text/plain; charset=utf-8");
        MultipartBody.Part zip = MultipartBody.Part.createFormData("attach", attach.getName(),
                RequestBody.create(MediaType.parse("application/zip"), attach));
        return api().submitAnswersheet(App.userModel.getToken(), RequestBody.create(text, homeworkId),
                RequestBody.create(text, homeworkClassId), RequestBody.create(text, stuId),
                RequestBody.create(text, answersJson), zip)
                .compose(RxUtil.<Boolean>rxSchedulerHelper()).subscribe(subscriber);
    }
}
