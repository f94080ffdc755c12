/*
 * Robolectric tests of the app's screens against the local Backend server that TestApp.start
 * points them at before each test. They cover the home list's titles and targets, a section's rows
 * and the screen each row type opens, and what the leaf screens show from their extras.
 */
package com.garvotia;

import static com.garvotia.TestApp.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvotia.recycler.ImageActivitySubsection;
import com.garvotia.recycler.PdfActivity;
import com.garvotia.recycler.PdfActivitySubSection;
import com.garvotia.recycler.SubSectionActivity;
import com.garvotia.recycler.TextActivitySubsection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Prefix of the content URLs the backend rows carry; the Backend server serves them from its
     * content folder.
     */
    private static final String CONTENT = "http://appcontent.example/content/";

    @Before
    public void startBackend() throws Exception {
        TestApp.start();
    }

    @Test
    public void homeShowsEachRowsTitleAndOpensItsScreen() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TextView> titles = TestApp.titles(home);
        assertEquals(List.of("Visitor Guide", "Departments", "Video Library"),
                titles.stream().map(title -> title.getText().toString()).toList());
        // Loading the home list is expected to have raised a "No Data" toast before any click.
        assertEquals("No Data", ShadowToast.getTextOfLatestToast());

        assertOpens(titles.get(0), home, PdfActivity.class, "imageBackUrl", CONTENT + "guide.pdf", "imageId", "1");
        assertOpens(titles.get(1), home, SubSectionActivity.class,
                "imageBackUrl", CONTENT + "sample.png", "imageId", "2");

        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Rebinding the first visible row to position 2 makes its title open that item's section,
        // showing that the click follows the bound position rather than the view.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 2);
        assertOpens(titles.get(0), home, SubSectionActivity.class, "imageId", "3");
    }

    @Test
    public void subSectionListsItsSectionAndOpensTheScreenOfEachType() throws Exception {
        Activity list = Robolectric.buildActivity(SubSectionActivity.class,
                new Intent().putExtra("imageId", "2")).setup().get();
        List<TextView> titles = TestApp.titles(list);
        // Section "2" has four rows; the first three open a PDF, a text and an image screen, each
        // with its own extras.
        assertEquals(4, titles.size());
        assertOpens(titles.get(0), list, PdfActivitySubSection.class,
                "imageBackUrl", CONTENT + "guide.pdf", "imageId", "21");
        assertOpens(titles.get(1), list, TextActivitySubsection.class,
                "imageBackUrl", CONTENT + "sample.png", "imageName", "Open daily from nine to five");
        assertOpens(titles.get(2), list, ImageActivitySubsection.class,
                "imageUrl", CONTENT + "sample.png", "imageName", "Map of the campus", "imageId", "23");

        titles.get(3).performClick();
        // The fourth row opens nothing and shows "No Data" instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("No Data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachScreenShowsWhatItsExtrasName() {
        Activity pdf = Robolectric.buildActivity(PdfActivity.class,
                new Intent().putExtra("imageBackUrl", CONTENT + "guide.pdf")).setup().get();
        // The shadow WebView records the URL it was asked to load.
        assertEquals(CONTENT + "guide.pdf", shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());

        assertShows(Robolectric.buildActivity(TextActivitySubsection.class, new Intent()
                .putExtra("imageBackUrl", CONTENT + "sample.png").putExtra("imageName", "Open daily")).setup().get(),
                "Open daily");
        assertShows(Robolectric.buildActivity(ImageActivitySubsection.class, new Intent()
                .putExtra("imageUrl", CONTENT + "sample.png").putExtra("imageName", "Campus Map")).setup().get(),
                "Campus Map");

        // A path the server does not have gets a 404, which ends in the "No Image" toast.
        Robolectric.buildActivity(TextActivitySubsection.class,
                new Intent().putExtra("imageBackUrl", CONTENT + "missing.png")).setup();
        assertEquals("No Image", ShadowToast.getTextOfLatestToast());
    }

    private static void assertShows(Activity screen, String text) {
        // setImageBitmap wraps the bitmap in a BitmapDrawable, which this cast relies on.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The server's sample.png decodes to 60 by 40, so this proves the screen holds the
        // downloaded bitmap.
        assertEquals(List.of(60, 40), List.of(bitmap.getWidth(), bitmap.getHeight()));
        assertEquals(text, ((TextView) screen.findViewById(R.id.textView)).getText().toString());
    }
}
