/*
 * Posts a mobile id, a registration id and a submit value as URL-encoded form fields to the
 * user-token script.
 */
package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ImeiAPI {

    @POST("/backend.example/RDS/android/usertoken.php")
    @FormUrlEncoded
    void insertUser(
            @Field("mobileid") String mobileid,
            @Field("registrationid") String registrationid,
            @Field("submit") String submit,
            Callback<Response> callback);


}
