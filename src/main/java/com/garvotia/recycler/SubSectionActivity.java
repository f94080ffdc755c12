/*
 * Fetches one section's rows and lists them the way MainActivity lists the home rows, but with
 * SubSectionAPI, DataModelSubSection and SubSectionAdapter. The "imageId" extra set by the caller
 * is sent as the first argument of insertUser, ahead of "submit". On success the answer's results
 * become the adapter's list once the callback runs; a failure only shows a toast and leaves the
 * list empty.
 */
package com.garvotia.recycler;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.garvotia.R;
import com.garvotia.adapter.SubSectionAdapter;
import com.garvotia.constants.Constants;
import com.garvotia.datamodels.DataModelSubSection;
import com.garvotia.retrofit.SubSectionAPI;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Lists the sub-sections of the home item whose id is the "imageId" extra.
 */
public class SubSectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the home layout, so the list has the recyclerView id that AppStart and
        // TestApp.titles look for.
        setContentView(R.layout.activity_main);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(Constants.ROOT_URL).build();
        SubSectionAPI api = adapter.create(SubSectionAPI.class);
        // With id "2", AppTest expects four rows back.
        api.insertUser(getIntent().getStringExtra("imageId"), "submit", new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                String json = new String(((TypedByteArray) result.getBody()).getBytes());
                DataModelSubSection.AppResult appResult = new Gson().fromJson(json, DataModelSubSection.AppResult.class);
                recyclerView.setAdapter(new SubSectionAdapter(new ArrayList<>(appResult.getResults()),
                        SubSectionActivity.this));
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(SubSectionActivity.this, "Loading failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
