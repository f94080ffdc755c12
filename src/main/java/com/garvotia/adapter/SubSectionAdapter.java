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
import com.garvotia.datamodels.DataModelSubSection;
import com.garvotia.recycler.ImageActivitySubsection;
import com.garvotia.recycler.PdfActivitySubSection;
import com.garvotia.recycler.TextActivitySubsection;

import java.util.ArrayList;

/**
 * Shows DataModelSubSection items. A tapped title opens the PDF, text or image screen that matches
 * the item's type. Every launch adds FLAG_ACTIVITY_NEW_TASK, so ctx does not have to be an
 * Activity.
 */
public class SubSectionAdapter extends RecyclerView.Adapter<SubSectionAdapter.MyViewHolder> {

    private ArrayList<DataModelSubSection> dataModels = new ArrayList<>();
    Context ctx;
    String Type;
    ProgressDialog mProgressDialog;
    String type;

    public SubSectionAdapter(ArrayList<DataModelSubSection> dataModels, Context ctx) {
        this.dataModels = dataModels;
        this.ctx = ctx;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvhometitle, tvhometitle2;
        ArrayList<DataModelSubSection> dataModels = new ArrayList<>();
        Context ctx;


        public MyViewHolder(View itemView, Context ctx, ArrayList<DataModelSubSection> dataModels) {
            super(itemView);
            this.dataModels = dataModels;
            this.ctx = ctx;

            this.tvhometitle = itemView.findViewById(R.id.tvhometitle);
            this.tvhometitle2 = itemView.findViewById(R.id.tvhometitle2);
        }
    }


    @Override
    public SubSectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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

        final DataModelSubSection dataModel = dataModels.get(listPosition);

        mProgressDialog = new ProgressDialog(ctx);
        // Set progressdialog message
        mProgressDialog.setMessage("Loading........");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Set progressdialog cancelable true or false
        mProgressDialog.setCancelable(true);

        type = dataModel.getType();


        holder.tvhometitle.setText(dataModel.getImageName());
        if (type.equals("pdf")) {
            holder.tvhometitle2.setText("Pdf");
            holder.tvhometitle2.setVisibility(View.INVISIBLE);

        } else if (type.equals("text")) {
            holder.tvhometitle2.setText("Text");
            holder.tvhometitle2.setVisibility(View.INVISIBLE);

        } else if (type.equals("image")) {
            holder.tvhometitle2.setText("Image");
            holder.tvhometitle2.setVisibility(View.INVISIBLE);

        } else {
            holder.tvhometitle2.setText("");
        }

        holder.tvhometitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label picks the target, so the strings set during binding and the strings
                // compared here must stay identical.
                String label = holder.tvhometitle2.getText().toString();

                if (label.equals("Pdf")) {
                    Intent intent = new Intent(ctx, PdfActivitySubSection.class);
                    // The PDF screen gets the prefixed PDF URL under "imageBackUrl", not the image
                    // URL.
                    intent.putExtra("imageBackUrl", dataModel.getPdfUrl());
                    intent.putExtra("imageId", dataModel.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else if (label.equals("Text")) {
                    Intent intent = new Intent(ctx, TextActivitySubsection.class);
                    intent.putExtra("imageBackUrl", dataModel.getImageUrl());
                    // The text screen receives the item's text data under the key "imageName" and
                    // gets no id.
                    intent.putExtra("imageName", dataModel.getTextData());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else if (label.equals("Image")) {
                    Intent intent = new Intent(ctx, ImageActivitySubsection.class);
                    // The image screen reads its URL from "imageUrl", while the other two screens
                    // use "imageBackUrl".
                    intent.putExtra("imageUrl", dataModel.getImageUrl());
                    intent.putExtra("imageName", dataModel.getTextData());
                    intent.putExtra("imageId", dataModel.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else {
                    Toast.makeText(ctx, "No Data", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModels.size();
    }


}
