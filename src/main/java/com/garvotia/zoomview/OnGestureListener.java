/*
 * Package-private callbacks for drag offsets, fling start points and velocities, and scale factors
 * around a focus point.
 */
package com.garvotia.zoomview;

 interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);
}
