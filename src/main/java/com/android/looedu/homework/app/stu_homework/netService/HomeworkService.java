package com.android.looedu.homework.app.stu_homework.netService;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.netService.api.HomeworkApi;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.model.HomeworkModel;
import com.android.looedu.homework_lib.netBase.RetrofitClient;
import com.android.looedu.homework_lib.util.RxUtil;

import java.util.List;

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

    private static HomeworkApi api() {
        return RetrofitClient.create(BaseContents.getBaseUrl(), HomeworkApi.class);
    }

    public Subscription getStuHomeworkList(String stuId, String subjectId, Subscriber<List<HomeworkModel>> subscriber) {
        return api().getStuHomeworkList(App.userModel.getToken(), stuId, subjectId)
                .compose(RxUtil.<List<HomeworkModel>>rxSchedulerHelper()).subscribe(subscriber);
    }
}
