/*
 * Retrofit interface that posts a form-encoded submit field to the pdf script and passes the
 * unparsed response to the callback.
 */
package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface HomeAPI {

    @POST("/backend.example/RDS/android/pdf.php")
    @FormUrlEncoded
    void insertUser(
            @Field("submit") Object submit,
            Callback<Response> callback);


}
