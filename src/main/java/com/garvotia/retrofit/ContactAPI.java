/*
 * Posts a single form field named submit to the contact-details script; the parameter called
 * subject is what fills that submit field.
 */
package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ContactAPI {

    @POST("/backend.example/RDS/android/contactdetails.php")
    @FormUrlEncoded
    void insertUser(
            @Field("submit") Object subject,
            Callback<Response> callback);


}
