package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Posts a submit form field, supplied through the parameter called subject, to the social-media
 * script; the raw response goes to the callback.
 */
public interface LinkAPI {

    @POST("/backend.example/RDS/android/socialmedia.php")
    @FormUrlEncoded
    void insertUser(
            @Field("submit") Object subject,
            Callback<Response> callback);


}
