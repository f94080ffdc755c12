/*
 * Walks the app from the home screen against the local Backend server. Each row title is clicked
 * and its result printed, and every screen it starts that has a list is walked in turn, one indent
 * deeper.
 */
package com.garvotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The README's start, not in the test suite: prints the home titles and what each row opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestApp.start();
        tapEachRow(Robolectric.buildActivity(MainActivity.class).setup().get(), "");
    }

    private static void tapEachRow(Activity list, String indent) throws Exception {
        for (TextView title : TestApp.titles(list)) {
            // Clearing toasts first means the printed toast is one this click raised, or null.
            ShadowToast.reset();
            title.performClick();
            // getNextStartedActivity removes the intent it returns, so each click sees only its
            // own.
            Intent intent = shadowOf(list).getNextStartedActivity();
            System.out.println(indent + title.getText() + " -> " + (intent == null
                    ? "toast " + ShadowToast.getTextOfLatestToast()
                    : intent.getComponent().getShortClassName() + " " + intent.getExtras()));
            if (intent != null) {
                Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // Only list screens recurse; the PDF, text and image screens end the walk.
                if (screen.findViewById(R.id.recyclerView) != null) {
                    tapEachRow(screen, indent + "    ");
                }
            }
        }
    }
}
