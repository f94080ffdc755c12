/*
 * Helpers shared by the Robolectric tests. start points the JVM's HTTP traffic at a Backend server
 * and must run before a screen is built. await and call turn Retrofit's asynchronous callbacks
 * into a blocking result by running the main looper. titles lays out an activity's list and
 * collects its row titles, and assertOpens checks what a click starts.
 */
package com.garvotia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import backend.Backend;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/** Points the app at the backend replacement, in this JVM or on -Dbackend.port, and drives its lists. */
public final class TestApp {

    /**
     * One server per JVM, created on the first start and reused by every later test.
     */
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        Integer port = Integer.getInteger("backend.port");
        if (port == null) {
            // Reused if already running; port 0 lets the system pick a free port, which is read
            // back on the next line.
            server = server == null ? Backend.start(0) : server;
            port = server.getAddress().getPort();
        }
        // JVM-wide proxy properties send plain-HTTP connections that use the default proxy
        // settings, such as UrlImage's download, to the server whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until the value is there. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (value.get() == null) {
            assertEquals("timed out", true, System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Idling runs whatever is queued on the main looper, Retrofit's callbacks included,
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    /** Makes a Retrofit call and gives the body of its answer. */
    public static String call(Consumer<Callback<Response>> call) throws Exception {
        // A one-slot array lets the later callback hand back either the body string or the
        // RetrofitError.
        Object[] answer = new Object[1];
        call.accept(new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                answer[0] = new String(((TypedByteArray) result.getBody()).getBytes());
            }

            @Override
            public void failure(RetrofitError error) {
                answer[0] = error;
            }
        });
        if (await(() -> answer[0]) instanceof RetrofitError) {
            throw (RetrofitError) answer[0];
        }
        return (String) answer[0];
    }

    /** Waits for the activity's list, lays it out and gives the title view of each row. */
    public static List<TextView> titles(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(list::getAdapter);
        // Measuring and laying out at 480x800 makes the RecyclerView create views only for the
        // rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<TextView> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(list.getChildAt(i).findViewById(R.id.tvhometitle));
        }
        return titles;
    }

    /** Taps a title and checks the screen that it starts and its extras: key, value, ... */
    public static void assertOpens(TextView title, Activity from, Class<?> screen, String... extras) {
        title.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Throws NullPointerException if the click started nothing; extras must come in key, value
        // pairs, and an odd count fails on the missing value.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }
}
