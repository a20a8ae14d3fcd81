package com.android.looedu.homework.app.stu_homework.netService.api;

import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import rx.Observable;

public interface HomeworkApi {

    /** A student's homework with their scores; no subjectId lists every subject. */
    @GET("/homework/getStuHomeworkList")
    Observable<List<HomeworkModel>> getStuHomeworkList(
            @Header("token") String token,
            @Query("stuId") String stuId,
            @Query("subjectId") String subjectId);
}
