/*
 * Shows the picture named by the "imageUrl" extra and the "imageName" text as soon as the screen
 * is created.
 */
package com.garvotia.recycler;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garvotia.R;

/**
 * Shows the image at "imageUrl" in a ZoomView, captioned with the "imageName" extra.
 */
public class ImageActivitySubsection extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // UrlImage downloads on this thread, so creation waits for the image or for its "No Image"
        // toast.
        UrlImage.show(findViewById(R.id.imageView), getIntent().getStringExtra("imageUrl"));
        ((TextView) findViewById(R.id.textView)).setText(getIntent().getStringExtra("imageName"));
    }
}
