/*
 * Captures what the test process prints and reads it back: listen wraps System.out so every
 * println(String) line is stored as well as shown, and code, received and count search those
 * stored lines. logIn drives the login screen with a phone number and the code the server printed,
 * while mainOf skips the login by storing keys directly. listen must run before the lines are
 * printed, or there is nothing to find.
 */
package com.jaldevik.aunt.app;

import android.app.Application;
import android.widget.EditText;

import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The worker's phone: reads the codes the replacement server prints as sent, and logs in with them. */
public final class SmsInbox {

    /**
     * Every access locks this list, since lines can be added from whichever thread prints while a
     * test reads them.
     */
    private static final List<String> lines = new ArrayList<>();
    private static boolean listening;

    private SmsInbox() {
    }

    public static synchronized void listen() {
        // The flag makes repeated calls wrap System.out only once, so each line is stored once.
        if (!listening) {
            listening = true;
            // Autoflush is on, and only the println(String) overload is overridden, so other print
            // calls are shown but not stored.
            System.setOut(new PrintStream(System.out, true) {
                @Override
                public void println(String x) {
                    synchronized (lines) {
                        lines.add(x);
                    }
                    super.println(x);
                }
            });
        }
    }

    /** The last code sent to phone by way ("短信" or "语音"), or null. */
    public static String code(String way, String phone) {
        String mark = "[" + way + "验证码] " + phone + " ";
        synchronized (lines) {
            // Searches newest first, so after several codes to the same phone the latest one wins.
            // Example: the line "[短信验证码] 13800138000 4821" with way 短信 and that phone gives
            // "4821".
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lines.get(i).startsWith(mark)) {
                    return lines.get(i).substring(mark.length());
                }
            }
        }
        return null;
    }

    public static boolean received(String request) {
        synchronized (lines) {
            // The space after the request name keeps a name from matching a longer one that starts
            // with it.
            return lines.stream().anyMatch(l -> l.startsWith("[server] " + request + " "));
        }
    }

    /** How many printed lines start with start. */
    public static long count(String start) {
        synchronized (lines) {
            return lines.stream().filter(l -> l.startsWith(start)).count();
        }
    }

    public static void clear() {
        synchronized (lines) {
            lines.clear();
        }
    }

    /** Types phone, asks for a code, types the code the server sent and logs in. */
    public static void logIn(MainActivity main, String phone) {
        // Clearing first leaves only this attempt's lines, so code() cannot return a code from an
        // earlier login.
        clear();
        ((EditText) main.findViewById(R.id.login_phone_edit)).setText(phone);
        // Counting toasts before the tap lets the wait below end once the code request has
        // answered with a new toast.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.get_code_text).performClick();
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
        ((EditText) main.findViewById(R.id.code_edit)).setText(code("短信", phone));
        main.findViewById(R.id.login_layout).performClick();
        // The login counts as done once auntInfoBean is stored in ObjectPrefs.
        TestServer.await(() -> ObjectPrefs.getObject("auntInfoBean", main) != null);
    }

    /**
     * The main screen of worker auntId, logged in from the stored keys; this week's work-status
     * prompt counts as seen, so it opens nothing.
     */
    public static MainActivity mainOf(String auntId) {
        Application app = RuntimeEnvironment.getApplication();
        AuntApplication.getInstance(app);
        AuntApplication.saveLogin(auntId, "token", "王秀兰");
        Calendar now = Calendar.getInstance();
        // Week and year come from the same Calendar, so the stored pair matches the current week.
        PreferencesHelper.put(app, "week", now.get(Calendar.WEEK_OF_YEAR));
        PreferencesHelper.put(app, "year", now.get(Calendar.YEAR));
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Logs the seeded worker in again on both sides, as the other tests expect. */
    public static void logInTheSeededWorker() {
        // onLogout runs first, then a fresh MainActivity is built for logIn to use.
        AuntApplication.onLogout(RuntimeEnvironment.getApplication());
        logIn(Robolectric.buildActivity(MainActivity.class).setup().get(), "13800138000");
    }
}
