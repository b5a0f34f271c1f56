package com.prinenix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cricapi.CricapiServer;
import cricapi.Route;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: runs the app against the stand-ins in stubs/ as the host would, and lets the main
 * looper and the network run until the screen settles.
 */
final class StandIns {

    private StandIns() {
    }

    /** Starts the cricapi stand-in, routes the app's hosts to it and resets the data files. */
    static void start() {
        Route.install();
        CricapiServer.start();
        System.setProperty("cricapi.data", "stubs/data/matches.json");
        System.setProperty("firebase.data", "stubs/data/firebase.json");
    }

    /** Runs the main looper and the network for the given simulated time. */
    static void settle(long millis) {
        for (long spent = 0; spent < millis; spent += 100) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Settles until the condition holds, failing after 30 s of simulated time. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the screen did not settle");
        }
    }

    /** Opens the app's launcher activity, found from the manifest as the host finds it. */
    static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.prinenix");
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        if (!name.equals(MainActivity.class.getName())) {
            throw new AssertionError("launcher is " + name);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Opens the activity that the given activity started last, as the system would. */
    static <T extends AppCompatActivity> ActivityController<T> follow(AppCompatActivity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + next);
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Copies a sample data file with edits made to it, and points the given property at it. */
    static void edit(String property, String sample, Editor editor) {
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(sample).toPath()),
                    StandardCharsets.UTF_8));
            editor.edit(json);
            File copy = File.createTempFile("standin", ".json");
            copy.deleteOnExit();
            Files.write(copy.toPath(), json.toString(2).getBytes(StandardCharsets.UTF_8));
            System.setProperty(property, copy.getPath());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    interface Editor {
        void edit(JSONObject json) throws Exception;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
