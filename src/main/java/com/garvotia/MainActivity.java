/*
 * Fetches the home list from the backend when the screen is created and shows it in a vertical
 * RecyclerView, or a short "Loading failed" toast if the call fails. onCreate builds a Retrofit
 * RestAdapter on Constants.ROOT_URL, starts HomeAPI.insertUser with the "submit" argument and
 * returns at once. Later the callback parses the raw answer with Gson into DataModelHome.AppResult
 * and installs a HomeAdapter over a copy of its results.
 */
package com.garvotia;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.garvotia.adapter.HomeAdapter;
import com.garvotia.constants.Constants;
import com.garvotia.datamodels.DataModelHome;
import com.garvotia.retrofit.HomeAPI;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * The home screen: lists HomeAPI's results with HomeAdapter.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Final so the callback can reach it; the list has no adapter, and so shows nothing, until
        // the answer arrives.
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(Constants.ROOT_URL).build();
        HomeAPI api = adapter.create(HomeAPI.class);
        api.insertUser("submit", new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                // The body's bytes are decoded with the platform default charset.
                String json = new String(((TypedByteArray) result.getBody()).getBytes());
                DataModelHome.AppResult appResult = new Gson().fromJson(json, DataModelHome.AppResult.class);
                recyclerView.setAdapter(new HomeAdapter(new ArrayList<>(appResult.getResults()),
                        MainActivity.this));
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(MainActivity.this, "Loading failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
