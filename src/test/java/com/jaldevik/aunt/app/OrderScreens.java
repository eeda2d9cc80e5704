/*
 * Test helpers that act on views by their visible text and swap the app's server. all walks the
 * view tree depth first, parent before children, skipping any view that is not VISIBLE together
 * with everything under it; shows and tap build on it. ownServer and shared are used as a pair:
 * ownServer starts a server on an edited copy of the seed data and points the aunt.server property
 * at it, and shared stops that server and points back at the common TestServer.
 */
package com.jaldevik.aunt.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import aunt.server.AuntServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The order tests' user: finds views by their text, taps them, and runs a server of its own. */
public final class OrderScreens {

    /**
     * The server started by ownServer, or null while the shared one is in use.
     */
    private static AuntServer own;

    private OrderScreens() {
    }

    /** Every shown TextView under root whose text is text. */
    public static List<TextView> all(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        // The whole text must match exactly, so a label with extra spaces or more words is not
        // found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    public static boolean shows(View root, String text) {
        return !all(root, text).isEmpty();
    }

    /** Taps the text as a finger would: the nearest view under it that takes clicks. */
    public static void tap(View root, String text) {
        // The first match in tree order is used; with no match, get(0) throws
        // IndexOutOfBoundsException.
        View view = all(root, text).get(0);
        // Climbs the parents until one has a click listener, so tapping a label inside a clickable
        // row clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Points the app at a new server whose data file is the seed after edit, until shared(). */
    public static void ownServer(Consumer<JsonObject> edit) throws Exception {
        // The seed file is read fresh on each call, so one test's edits never reach the next.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json")))
                .getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("orders", ".json");
        Files.writeString(file, data.toString());
        // The data-path property is set just around AuntServer.start and cleared right after it,
        // while aunt.server stays pointed at the new server until shared() runs.
        System.setProperty("aunt.server.data", file.toString());
        own = AuntServer.start(0);
        System.clearProperty("aunt.server.data");
        System.setProperty("aunt.server", own.baseUrl());
    }

    /** Back to the server the other tests share. */
    public static void shared() throws Exception {
        if (own != null) {
            own.stop();
            own = null;
        }
        // TestServer.start() supplies the shared server whose base URL is restored.
        System.setProperty("aunt.server", TestServer.start().baseUrl());
    }
}
