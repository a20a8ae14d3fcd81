/*
 * Retrofit declaration of the wrong-question book endpoints. Both send the token as a header and
 * the student id as a query, and answer RxJava Observables.
 */
package com.android.looedu.homework.app.stu_homework.netService.api;

import com.android.looedu.homework_lib.model.WrongQuestionBookPojo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import rx.Observable;

public interface WrongQuestionBookApi {

    /** 是否购买了错题本 */
    @GET("/wrongQuestionBook/isBuy")
    Observable<Boolean> checkIsBuy(@Header("token") String token, @Query("stuId") String stuId);

    /** An empty subjectId lists every subject. */
    @GET("/wrongQuestionBook/list")
    Observable<List<WrongQuestionBookPojo>> getWrongQuestionBookList(
            @Header("token") String token,
            @Query("stuId") String stuId,
            @Query("subjectId") String subjectId);
}
