/*
 * Downloads a URL synchronously, decodes it to a Bitmap and puts it in the view, or shows a "No
 * Image" toast on any I/O failure.
 */
package com.garvotia.recycler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from its URL on the calling thread, as the adapters' StrictMode policy permits.
 */
class UrlImage {

    static void show(ImageView view, String url) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null for bytes that are not an image; throwing sends that case to
            // the same toast as a failed download.
            if (bitmap == null) {
                throw new IOException("no image at " + url);
            }
            view.setImageBitmap(bitmap);
        } catch (IOException e) {
            Toast.makeText(view.getContext(), "No Image", Toast.LENGTH_SHORT).show();
        }
    }
}
