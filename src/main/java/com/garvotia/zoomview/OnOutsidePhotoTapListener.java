/*
 * Callback for a tap on the ImageView that falls outside the photo.
 */
package com.garvotia.zoomview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
