/*
 * Shows an image through a matrix built in two parts: baseMatrix fits the drawable centred in the
 * view, and suppMatrix holds the user's zoom and pan, applied after it in view pixels. Touch
 * events go to a ScaleGestureDetector and a GestureDetector, whose callbacks change suppMatrix
 * through the gestures object. Each change ends in apply, which pulls the image back into the
 * view, sets the combined matrix and reports the displayed rectangle. flingStep plays a fling as a
 * run of drags, one per frame, and fit refits and unzooms on a new drawable or view size.
 */
package com.garvotia.zoomview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * An ImageView that shows its image through a Matrix: fitted at first, scaled by a pinch, panned by
 * a drag and a fling, and kept centred or edge to edge with the view.
 */
public class ZoomView extends ImageView {

    /**
     * Limits on suppMatrix's scale alone: 1 is the fitted size, 3 is three times it.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final OverScroller scroller;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    private OnScaleChangedListener scaleChangedListener;
    private OnMatrixChangedListener matrixChangedListener;
    private OnSingleFlingListener singleFlingListener;

    private final OnGestureListener gestures = new OnGestureListener() {
        @Override
        public void onDrag(float dx, float dy) {
            suppMatrix.postTranslate(dx, dy);
            apply();
        }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
            RectF rect = displayRect();
            // The scroller works in scroll offsets, the negated left and top of the image, so the
            // velocities are negated too. Each range ends where the image's far edge meets the
            // view's, and is 0 along an axis the image fits into.
            scroller.fling(Math.round(-rect.left), Math.round(-rect.top),
                    Math.round(-velocityX), Math.round(-velocityY),
                    0, Math.max(0, Math.round(rect.width()) - getWidth()),
                    0, Math.max(0, Math.round(rect.height()) - getHeight()));
            postOnAnimation(flingStep);
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float[] values = new float[9];
            suppMatrix.getValues(values);
            // This stays the true zoom because suppMatrix only ever scales uniformly and
            // translates.
            float scale = values[Matrix.MSCALE_X];
            // At scale 2.5 a factor of 1.5 becomes min(3 / 2.5, 1.5) = 1.2, landing exactly on 3.
            scaleFactor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, scaleFactor));
            // At a limit the factor clamps to exactly 1; returning spares the listener a change
            // that did nothing.
            if (scaleFactor == 1f) {
                return;
            }
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            if (scaleChangedListener != null) {
                scaleChangedListener.onScaleChange(scaleFactor, focusX, focusY);
            }
            apply();
        }
    };

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                RectF rect = displayRect();
                // Drags by the gap between the scroller's target and the current position, so the
                // fling gets the same bounding as a finger drag; it reposts until the scroller is
                // done.
                gestures.onDrag(-scroller.getCurrX() - rect.left, -scroller.getCurrY() - rect.top);
                postOnAnimation(this);
            }
        }
    };

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The matrix scale type is what makes ImageView draw with setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        gestures.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Ignored during a pinch so two moving fingers only zoom; distanceX is the
                // previous position minus the current one, hence the negation.
                if (!scaleDetector.isInProgress()) {
                    gestures.onDrag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A set listener that returns true takes the fling instead.
                if (singleFlingListener == null || !singleFlingListener.onFling(e1, e2, velocityX, velocityY)) {
                    gestures.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RectF rect = displayRect();
                if (rect.contains(e.getX(), e.getY())) {
                    if (photoTapListener != null) {
                        // Given as fractions of the displayed image: with it at (0, 50, 300, 250),
                        // a tap at (150, 100) gives 0.5 and 0.25.
                        photoTapListener.onPhotoTap(ZoomView.this,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    }
                } else if (outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(ZoomView.this);
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangedListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangedListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        singleFlingListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling; the next flingStep then finds the scroller
            // finished and stops reposting.
            scroller.forceFinished(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A 60x40 drawable in a 300x300 view is scaled by 5 to 300x200 and placed at top 50.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        apply();
    }

    private void apply() {
        RectF rect = displayRect();
        // Bounding comes before the matrix is set, and the listener gets the rectangle recomputed
        // after that shift.
        suppMatrix.postTranslate(bound(rect.left, rect.right, getWidth()), bound(rect.top, rect.bottom, getHeight()));
        setImageMatrix(drawMatrix());
        if (matrixChangedListener != null) {
            matrixChangedListener.onMatrixChanged(displayRect());
        }
    }

    private static float bound(float start, float end, int size) {
        // Where the image fits along this axis it is centred: an extent of 200 in 300, starting at
        // 40, moves by 50 - 40 = 10.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // Where the image is larger than the view, any gap is closed: a left edge at 10 moves by
        // -10, and a right edge at 250 in 300 moves by 50.
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    private Matrix drawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF displayRect() {
        Drawable drawable = getDrawable();
        RectF rect = drawable == null ? new RectF()
                : new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix().mapRect(rect);
        return rect;
    }
}
