/*
 * Retrofit declaration of the homework endpoints; each returns an RxJava Observable and takes the
 * login token as a token header. The two reads send their ids as query parameters, and a null id
 * is left out of the URL. The submit is a multipart request: each text field is its own
 * RequestBody part, and the pages arrive as one prepared MultipartBody.Part that carries its own
 * part name.
 */
package com.android.looedu.homework.app.stu_homework.netService.api;

import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

public interface HomeworkApi {

    /** A student's homework with their scores; no subjectId lists every subject. */
    @GET("/homework/getStuHomeworkList")
    Observable<List<HomeworkModel>> getStuHomeworkList(
            @Header("token") String token,
            @Query("stuId") String stuId,
            @Query("subjectId") String subjectId);

    /** The pages of an answer sheet that the student has to correct. */
    @GET("/homework/getNeedCorrectPages")
    Observable<List<Integer>> getNeedCorrectPages(
            @Header("token") String token,
            @Query("homeworkClassId") String homeworkClassId,
            @Query("stuId") String stuId);

    /** answers: the answers as JSON; attach: the photographed pages as a zip */
    @Multipart
    @POST("/homework/submitAnswersheet")
    Observable<Boolean> submitAnswersheet(
            @Header("token") String token,
            @Part("homeworkId") RequestBody homeworkId,
            @Part("homeworkClassId") RequestBody homeworkClassId,
            @Part("stuId") RequestBody stuId,
            @Part("answers") RequestBody answers,
            @Part MultipartBody.Part attach);
}
