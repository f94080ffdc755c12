/*
 * Sends name, mobile, email and submit as URL-encoded form fields in a POST to the signup script.
 */
package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface SignupAPI {

    @POST("/backend.example/RDS/android/signup.php")
    @FormUrlEncoded


    void insertUser(
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("submit") String submit,
            Callback<Response> callback);


}
