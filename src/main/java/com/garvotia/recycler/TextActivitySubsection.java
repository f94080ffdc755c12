/*
 * Shows the picture at the "imageBackUrl" extra above the "imageName" text on creation.
 */
package com.garvotia.recycler;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garvotia.R;

/**
 * Shows the image at "imageBackUrl" with the text of the "imageName" extra below it.
 */
public class TextActivitySubsection extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // The image key differs from ImageActivitySubsection's "imageUrl"; a missing image leaves
        // the view empty and toasts "No Image", as AppTest checks.
        UrlImage.show(findViewById(R.id.imageView), getIntent().getStringExtra("imageBackUrl"));
        ((TextView) findViewById(R.id.textView)).setText(getIntent().getStringExtra("imageName"));
    }
}
