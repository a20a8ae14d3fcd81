/*
 * Asks about the current student's wrong-question books: whether the book was bought, and the list
 * of books by subject. Neither method takes a student. Both read App.getCurrentStudentId() and
 * App.userModel's token at call time, so switching the current student changes what the next call
 * asks for. Each request is built on the current base URL and goes through RxUtil's scheduler
 * transformer to the caller's Subscriber.
 */
package com.android.looedu.homework.app.stu_homework.netService;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.netService.api.WrongQuestionBookApi;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.model.WrongQuestionBookPojo;
import com.android.looedu.homework_lib.netBase.RetrofitClient;
import com.android.looedu.homework_lib.util.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * The current student's wrong-question books.
 */
public class WrongQuestionBookService {

    private static WrongQuestionBookService instance;

    public static synchronized WrongQuestionBookService getInstance() {
        if (instance == null) {
            instance = new WrongQuestionBookService();
        }
        return instance;
    }

    private static WrongQuestionBookApi api() {
        return RetrofitClient.create(BaseContents.getBaseUrl(), WrongQuestionBookApi.class);
    }

    public Subscription checkIsBuyWrongQuestionBook(Subscriber<Boolean> subscriber) {
        return api().checkIsBuy(App.userModel.getToken(), App.getCurrentStudentId())
                .compose(RxUtil.<Boolean>rxSchedulerHelper()).subscribe(subscriber);
    }

    public Subscription getWrongQuestionBookList(String subjectId, Subscriber<List<WrongQuestionBookPojo>> subscriber) {
        return api().getWrongQuestionBookList(App.userModel.getToken(), App.getCurrentStudentId(), subjectId)
                .compose(RxUtil.<List<WrongQuestionBookPojo>>rxSchedulerHelper()).subscribe(subscriber);
    }
}
