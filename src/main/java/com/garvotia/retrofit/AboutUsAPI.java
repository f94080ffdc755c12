/*
 * Retrofit interface that posts one form-encoded field named submit to the about-us script and
 * hands the raw response to a callback.
 */
package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface AboutUsAPI {

    @POST("/backend.example/RDS/android/about_us.php")
    @FormUrlEncoded
    void insertUser(
            @Field("submit") Object submit,
            Callback<Response> callback);


}
