/*
 * Callback that reports a scale factor together with the focus point it applies around.
 */
package com.garvotia.zoomview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
