/*
 * Robolectric tests that drive the ZoomView in the image screen with synthetic touch events. They
 * read the results through its matrix listener, which records every displayed rectangle in rects.
 */
package com.garvotia;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garvotia.recycler.ImageActivitySubsection;
import com.garvotia.zoomview.ZoomView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZoomViewTest {

    private ZoomView zoomView;
    private final List<RectF> rects = new ArrayList<>();

    /** Opens the image screen on the backend's 60x40 PNG and lays its ZoomView out at 300x300. */
    @Before
    public void openImageScreen() throws Exception {
        TestApp.start();
        zoomView = Robolectric.buildActivity(ImageActivitySubsection.class, new Intent()
                .putExtra("imageUrl", "http://appcontent.example/content/sample.png")).setup().get()
                .findViewById(R.id.imageView);
        // Set before layout so that the fit done by onSizeChanged is recorded too.
        zoomView.setOnMatrixChangeListener(rects::add);
        int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        zoomView.measure(size, size);
        zoomView.layout(0, 0, 300, 300);
    }

    @Test
    public void tapsInsideAndOutsideTheImageReachTheirListeners() {
        // The 60x40 image fitted into 300x300 is scaled by 5 to 300x200 and centred vertically.
        assertEquals(new RectF(0, 50, 300, 250), last());
        List<Float> tap = new ArrayList<>();
        ImageView[] outside = new ImageView[1];
        zoomView.setOnPhotoTapListener((view, x, y) -> tap.addAll(List.of(x, y)));
        zoomView.setOnOutsidePhotoTapListener(view -> outside[0] = view);

        touch(ACTION_DOWN, 150, 100);
        touch(ACTION_UP, 150, 100);
        // The tap at (150, 100) is (150 - 0) / 300 across and (100 - 50) / 200 down the displayed
        // image.
        assertEquals(List.of(0.5f, 0.25f), tap);
        touch(ACTION_DOWN, 150, 20);
        touch(ACTION_UP, 150, 20);
        assertSame(zoomView, outside[0]);
        // y 20 lies above the image's top at 50, so only the outside listener hears it.
        assertEquals(2, tap.size());
    }

    @Test
    public void aPinchScalesAboutItsFocusAndADragPansTheZoomedImage() {
        float[] scale = {1};
        zoomView.setOnScaleChangeListener((factor, focusX, focusY) -> scale[0] *= factor);
        touch(ACTION_DOWN, 60, 150);
        // The second finger goes down 90 either side of the centre, so the span grows from 180 to
        // 290 over the moves while the focus stays at (150, 150).
        pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 90);
        for (int half = 100; half <= 145; half += 15) {
            pinch(ACTION_MOVE, half);
        }
        pinch(MotionEvent.ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 145);
        touch(ACTION_UP, 5, 150);
        // The product of the reported factors is checked only loosely, not as exactly 290 / 180.
        assertTrue(scale[0] > 1.2f);
        RectF zoomed = last();
        assertEquals(300 * scale[0], zoomed.width(), 0.1f);
        // With the focus at the centre, the fitted 300-wide image grows about x = 150, so its left
        // edge is 150 minus 150 times the scale; because it is now wider than the view, bound
        // leaves it there.
        assertEquals(150 - 150 * scale[0], zoomed.left, 0.1f);

        touch(ACTION_DOWN, 150, 150);
        touch(ACTION_MOVE, 130, 150);
        touch(ACTION_MOVE, 120, 150);
        // Moving the finger 30 to the left pans the zoomed image by the same 30 and leaves its top
        // alone.
        assertEquals(zoomed.left - 30, last().left, 0.1f);
        assertEquals(zoomed.top, last().top, 0.1f);
    }

    private RectF last() {
        return rects.get(rects.size() - 1);
    }

    private void touch(int action, float x, float y) {
        zoomView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Two fingers at half either side of the centre. */
    private void pinch(int action, float half) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 150 + (i == 0 ? -half : half);
            coords[i].y = 150;
        }
        // Pointer ids 0 and 1, with the pointer index shifted into the action, mark the second
        // finger going down or up.
        zoomView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
    }
}
