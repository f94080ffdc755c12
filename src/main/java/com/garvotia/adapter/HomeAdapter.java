package com.garvotia.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garvotia.R;
import com.garvotia.datamodels.DataModelHome;
import com.garvotia.recycler.PdfActivity;
import com.garvotia.recycler.SubSectionActivity;

import java.util.ArrayList;

/**
 * Shows DataModelHome items as cards. Tapping a title opens PdfActivity for "pdf" items and
 * SubSectionActivity for every other item, passing the same two extras either way.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private ArrayList<DataModelHome> dataModels = new ArrayList<>();
    Context ctx;
    String Type;
    ProgressDialog mProgressDialog;
    String type;

    public HomeAdapter(ArrayList<DataModelHome> dataModels, Context ctx) {
        this.dataModels = dataModels;
        this.ctx = ctx;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvhometitle, tvhometitle2;
        ArrayList<DataModelHome> dataModels = new ArrayList<>();
        Context ctx;


        /**
         * Holds the two title views from card_view_home, along with the adapter's list and
         * context.
         */
        public MyViewHolder(View itemView, Context ctx, ArrayList<DataModelHome> dataModels) {
            super(itemView);
            this.dataModels = dataModels;
            this.ctx = ctx;

            this.tvhometitle = itemView.findViewById(R.id.tvhometitle);
            this.tvhometitle2 = itemView.findViewById(R.id.tvhometitle2);
        }
    }


    @Override
    public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_home, parent, false);
        if( Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy=new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        return new MyViewHolder(view,ctx,dataModels);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {

        final DataModelHome dataModel = dataModels.get(listPosition);

        mProgressDialog = new ProgressDialog(ctx);
        // Set progressdialog message
        mProgressDialog.setMessage("Loading........");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Set progressdialog cancelable true or false
        mProgressDialog.setCancelable(true);

        type = dataModel.getType();


        holder.tvhometitle.setText(dataModel.getImageName());
        // tvhometitle2 stays hidden and only carries the item type for the click handler
        if (type.equals("pdf")) {
            holder.tvhometitle2.setText("Pdf");
            holder.tvhometitle2.setVisibility(View.INVISIBLE);

        } else if (type.equals("nopdf")) {
            holder.tvhometitle2.setText("No Pdf");
            holder.tvhometitle2.setVisibility(View.INVISIBLE);

        }else {
            holder.tvhometitle2.setText("");
            Toast.makeText(ctx, "No Data", Toast.LENGTH_SHORT).show();
        }

        // The target is chosen from the hidden label's text, not from dataModel, so any label
        // other than exactly "Pdf" opens SubSectionActivity.
        holder.tvhometitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tvhometitle2.getText().toString().equals("Pdf")) {
                    Intent intent = new Intent(ctx, PdfActivity.class);
                    // "imageBackUrl" receives the host-prefixed URL from getImageUrl(), not the
                    // stored path; "imageId" receives the raw id.
                    intent.putExtra("imageBackUrl", dataModel.getImageUrl());
                    intent.putExtra("imageId", dataModel.getId());
                    ctx.startActivity(intent);

                } else {
                    Intent intent = new Intent(ctx, SubSectionActivity.class);
                    intent.putExtra("imageBackUrl", dataModel.getImageUrl());
                    intent.putExtra("imageId", dataModel.getId());
                    ctx.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModels.size();
    }


}
