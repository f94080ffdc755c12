/*
 * Callback that receives a RectF whenever a display matrix changes.
 */
package com.garvotia.zoomview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
