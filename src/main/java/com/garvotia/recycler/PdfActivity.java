/*
 * Hands the "imageBackUrl" extra to the layout's WebView on creation; PdfActivitySubSection
 * inherits this unchanged.
 */
package com.garvotia.recycler;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.garvotia.R;

/**
 * Shows the PDF at the "imageBackUrl" extra in a WebView.
 */
public class PdfActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        WebView webView = findViewById(R.id.webView);
        // AppTest checks this through the URL the WebView was last asked to load.
        webView.loadUrl(getIntent().getStringExtra("imageBackUrl"));
    }
}
