// Stand-in for the Firebase Realtime Database client (the real library is not available): the
// database is a JSON file, watched for edits the way the console would change the live data.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The database is the JSON tree in the file named by the system property "firebase.data"
 * (default "stubs/data/firebase.json", relative to the working directory). A daemon thread polls
 * the file every 200 ms; when it has changed, the tree is re-read and every listener whose
 * location now holds a different value is called again, as the real client does after an edit.
 * Listener calls are posted to the Android main thread.
 */
public class FirebaseDatabase {

    public static final String DATA_PROPERTY = "firebase.data";
    public static final String DEFAULT_DATA = "stubs/data/firebase.json";
    private static final long POLL_MILLIS = 200;

    private static FirebaseDatabase instance;

    private final File file;
    private final List<Registration> registrations = new CopyOnWriteArrayList<Registration>();
    private volatile Object root;
    private volatile boolean closed;
    private long loadedModified = -1;
    private long loadedSize = -1;

    /**
     * The shared instance for the current data file. If "firebase.data" now names another file,
     * the old instance is shut down (its listeners are dropped) and a new one is opened.
     */
    public static synchronized FirebaseDatabase getInstance() {
        File file = new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)).getAbsoluteFile();
        if (instance == null || !instance.file.equals(file)) {
            if (instance != null) {
                instance.closed = true;
                instance.registrations.clear();
            }
            instance = new FirebaseDatabase(file);
        }
        return instance;
    }

    private FirebaseDatabase(File file) {
        this.file = file;
        if (!file.isFile()) {
            System.err.println("FirebaseDatabase stand-in: no data file at " + file + ", database is empty");
        }
        reloadIfChanged();
        Thread poller = new Thread(new Runnable() {
            @Override
            public void run() {
                poll();
            }
        }, "FirebaseDatabase-poller");
        poller.setDaemon(true);
        poller.start();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    void addListener(String[] path, ValueEventListener listener) {
        final Registration registration = new Registration(path, listener);
        registrations.add(registration);
        post(new Runnable() {
            @Override
            public void run() {
                deliver(registration, true);
            }
        });
    }

    void removeListener(String[] path, ValueEventListener listener) {
        for (Registration registration : registrations) {
            if (registration.listener == listener && Arrays.equals(registration.path, path)) {
                registrations.remove(registration);
            }
        }
    }

    private void poll() {
        while (!closed) {
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            if (!closed && reloadIfChanged()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (Registration registration : registrations) {
                            if (registration.delivered) {
                                deliver(registration, false);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Re-reads the file when its modification time or size differs from the loaded one. A file
     * that cannot be parsed (for example while it is being rewritten) keeps the old tree and is
     * tried again on the next poll.
     */
    private synchronized boolean reloadIfChanged() {
        long modified = file.lastModified();
        long size = file.length();
        if (modified == loadedModified && size == loadedSize) {
            return false;
        }
        try {
            root = file.isFile() ? convert(new JSONTokener(
                    new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).nextValue()) : null;
        } catch (IOException | JSONException e) {
            return false;
        }
        loadedModified = modified;
        loadedSize = size;
        return true;
    }

    /** Runs on the main thread. The first call always fires; later ones only on a change. */
    private void deliver(Registration registration, boolean first) {
        if (closed || !registrations.contains(registration)) {
            return;
        }
        Object value = valueAt(root, registration.path);
        if (!first && Objects.equals(value, registration.value)) {
            return;
        }
        registration.delivered = true;
        registration.value = value;
        registration.listener.onDataChange(new DataSnapshot(value));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static String[] splitPath(String path) {
        List<String> keys = new ArrayList<String>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }

    static Object valueAt(Object node, String[] path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /**
     * Converts parsed JSON to the types the real client returns: String, Boolean, Long for
     * integral numbers, Double otherwise, and Map for objects. Arrays are stored as maps keyed
     * "0", "1", ..., as the real database stores them. Nulls and empty objects do not exist.
     */
    private static Object convert(Object json) {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putIfPresent(map, key, convert(object.opt(key)));
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (int i = 0; i < array.length(); i++) {
                putIfPresent(map, Integer.toString(i), convert(array.opt(i)));
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            double number = ((Number) json).doubleValue();
            boolean integral = number == Math.rint(number) && Math.abs(number) < 9.0e18;
            return integral ? (Object) (long) number : (Object) number;
        }
        if (json instanceof String || json instanceof Boolean) {
            return json;
        }
        return null;
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static class Registration {
        final String[] path;
        final ValueEventListener listener;
        boolean delivered;
        Object value;

        Registration(String[] path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
