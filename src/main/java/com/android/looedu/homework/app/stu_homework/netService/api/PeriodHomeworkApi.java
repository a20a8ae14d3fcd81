/*
 * Declares the Retrofit endpoints for periodic homework: one returns a student's period homework
 * list filtered by subject and homework type, the other returns the questions of one homework.
 * Both send the login token as a header and emit through an RxJava Observable. A null subjectId is
 * left out of the query string by Retrofit.
 */
package com.android.looedu.homework.app.stu_homework.netService.api;

import com.android.looedu.homework_lib.model.PeriodHomeworkPojo;
import com.android.looedu.homework_lib.model.WordQuestionPojo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface PeriodHomeworkApi {
    /**
     * 获取定期强化作业列表
     * @param token
     * @param stuId
     * @param subjectId
     * @param homeworkType
     * @return
     */
    @GET("/periodHomework/getPeriodHomeworkListByStu")
    Observable<List<PeriodHomeworkPojo>> getPeriodHomeworkList(
            @Header("token") String token,
            @Query("stuId") String stuId,
            @Query("subjectId") String subjectId,
            @Query("homeworkType") String homeworkType
            );

    /**
     * Only the homework id goes into the query, so it alone picks the question list.
     */
    @GET("/periodHomework/getPeriodHomeworkDetailByStu")
    Observable<List<WordQuestionPojo>> getPeriodHomeworkDetail(
            @Header("token") String token,
            @Query("homeworkId") String homeworkId
    );
}
