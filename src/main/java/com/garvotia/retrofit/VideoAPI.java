/*
 * Posts a submit form field to the youtube script; unlike the other interfaces here, its path
 * starts with the media.example segment.
 */
package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface VideoAPI {

    @POST("/media.example/RDS/android/youtube.php")
    @FormUrlEncoded
    void insertUser(
            @Field("submit") Object submit,
            Callback<Response> callback);


}
