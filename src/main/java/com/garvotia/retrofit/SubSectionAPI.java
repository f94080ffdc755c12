/*
 * Posts an id field and a submit field, form-encoded, to the section-subsection script; the raw
 * response arrives through the callback.
 */
package com.garvotia.retrofit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface SubSectionAPI {

    @POST("/backend.example/RDS/android/section_subsection.php")
    @FormUrlEncoded
    void insertUser(
            @Field("id") String id,
            @Field("submit") Object submit,
            Callback<Response> callback);


}
