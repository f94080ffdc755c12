/*
 * Callback for a tap on the photo, given the view and x, y values.
 */
package com.garvotia.zoomview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
