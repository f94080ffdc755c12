package com.garvotia.zoomview;

import android.view.MotionEvent;

/**
 * Callback given both fling MotionEvents and the x and y velocities, returning a boolean.
 */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
