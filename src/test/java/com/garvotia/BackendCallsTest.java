/*
 * Checks Retrofit interfaces against the local Backend server through TestApp.call. Each call must
 * reach a path the server answers, with the form fields it needs, and get that path's JSON back. A
 * second test round-trips each data model through a Parcel.
 */
package com.garvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvotia.constants.Constants;
import com.garvotia.datamodels.DataModelHome;
import com.garvotia.datamodels.DataModelSubSection;
import com.garvotia.datamodels.DataModelVideo;
import com.garvotia.retrofit.AboutUsAPI;
import com.garvotia.retrofit.ContactAPI;
import com.garvotia.retrofit.ImeiAPI;
import com.garvotia.retrofit.LinkAPI;
import com.garvotia.retrofit.SignupAPI;
import com.garvotia.retrofit.VideoAPI;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit.RestAdapter;

@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    @Test
    public void eachCallReachesItsPathWithItsFieldsAndGetsTheBackendsAnswer() throws Exception {
        TestApp.start();
        // Built the same way as in MainActivity, so the calls use the app's endpoint.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(Constants.ROOT_URL).build();
        assertTrue(TestApp.call(callback -> adapter.create(AboutUsAPI.class).insertUser("submit", callback))
                .contains("\"title\":\"About Garvotia\""));
        assertTrue(TestApp.call(callback -> adapter.create(ContactAPI.class).insertUser("submit", callback))
                .contains("\"address\":\"12 Market Street\""));
        assertTrue(TestApp.call(callback -> adapter.create(LinkAPI.class).insertUser("submit", callback))
                .contains("\"name\":\"Twitter\",\"url\":\"http://twitter.example/garvotia\""));
        // Signup answers with the three fields it was sent, in name, mobile, email order.
        assertEquals("{\"results\":[{\"name\":\"Ann Lee\",\"mobile\":\"5550101\",\"email\":\"ann@example.org\"}]}",
                TestApp.call(callback -> adapter.create(SignupAPI.class)
                        .insertUser("Ann Lee", "5550101", "ann@example.org", "submit", callback)));
        // A registration id holding quotes and an ampersand survives form encoding and comes back
        // JSON-escaped.
        assertEquals("{\"results\":[{\"mobileid\":\"device-7\",\"registrationid\":\"a \\\"b\\\"&c\"}]}",
                TestApp.call(callback -> adapter.create(ImeiAPI.class)
                        .insertUser("device-7", "a \"b\"&c", "submit", callback)));

        List<DataModelVideo> videos = new Gson().fromJson(
                TestApp.call(callback -> adapter.create(VideoAPI.class).insertUser("submit", callback)),
                DataModelVideo.AppResult.class).getResults();
        // The video rows parse into DataModelVideo; the second one's getters are then checked
        // field by field.
        assertEquals(2, videos.size());
        DataModelVideo video = videos.get(1);
        assertEquals(List.of("2", "http://appcontent.example/content/sample.png",
                        "http://video.example/watch?v=b2", "Campus Tour"),
                List.of(video.getId(), video.getImageUrl(), video.getImageShareUrl(), video.getImageName()));
    }

    @Test
    public void eachModelComesBackWholeFromAParcel() {
        assertWhole(new DataModelHome("1", "g.pdf", "pdf", "Guide"), DataModelHome.CREATOR);
        assertWhole(new DataModelSubSection("21", "a.png", "b.pdf", "Map", "Text", "image"),
                DataModelSubSection.CREATOR);
        assertWhole(new DataModelVideo("5", "v.png", "http://video.example/v", "Film"), DataModelVideo.CREATOR);
    }

    /** Every field of the copy, compared by name, holds the original's value. */
    private static <T extends Parcelable> void assertWhole(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing left the position at the end; rewinding lets createFromParcel read from the
        // start.
        parcel.setDataPosition(0);
        // Comparing Gson's JSON of both objects checks every field without relying on equals; a
        // field written but not read back, or read in a different order, shows up as a difference.
        assertEquals(new Gson().toJson(model), new Gson().toJson(creator.createFromParcel(parcel)));
    }
}
