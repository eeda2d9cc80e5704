package aunt.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import aunt.server.AuntServer;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.view.Switch;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host for the README's start command: the phone that runs the app. It starts the
 * replacement server, points the app at it, starts the manifest's launcher Activity under
 * Robolectric and then reads a user's actions from standard input, one a line (the README's
 * "Start" lists them: tap X, type X TEXT, back, wait MS, ...). X is a view's id name or its
 * text. After each action it prints the screen's text; screenshots go to target/screens/.
 */
public final class StartApp {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (System.getProperty("aunt.server") == null) {
            AuntServer server = AuntServer.start(0);
            System.setProperty("aunt.server", server.baseUrl());
        }
        System.out.println("server: " + System.getProperty("aunt.server"));
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone's session, run as one Robolectric test so the app has its Android host. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "zh-rCN")
    public static final class Phone {

        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
        private int toastsSeen;
        /** The text of the last SMS the app opened the phone's composer with. */
        private String composed;
        private final Map<WebView, String> pages = new HashMap<>();

        @Test
        public void run() throws Exception {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Robolectric.setupContentProvider(SmsStore.class, "sms");
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            main.setClassName(app, launchers.get(0).activityInfo.name);
            launch(main, null);
            settle(1500);
            print();
            shot("start");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null && !stack.isEmpty()) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                if (line.equals("quit")) {
                    break;
                }
                try {
                    act(line);
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                settle(line.startsWith("wait") ? 0 : 1500);
                print();
            }
            shot("last");
        }

        private void act(String line) throws Exception {
            String[] words = line.split("\\s+", 3);
            String verb = words[0];
            switch (verb) {
                case "tap":
                    View view = find(rest(line, 1));
                    while (!view.isClickable() && !(view.getParent() instanceof AdapterView)
                            && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else if (view.isClickable() && view.isEnabled()) {
                        view.performClick();
                    } else {
                        System.out.println("(not clickable now)");
                    }
                    break;
                case "enter":
                    TextView field = (TextView) find(words[1]);
                    int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    field.onEditorAction(action == 0 ? EditorInfo.IME_ACTION_DONE : action);
                    break;
                case "swipe":
                    String dir = words.length > 2 ? words[2] : "down";
                    Finger.swipe(find(words[1]), dir.equals("right") ? 1 : dir.equals("left") ? -1 : 0,
                            dir.equals("down") ? 1 : dir.equals("up") ? -1 : 0);
                    break;
                case "longtap":
                    find(rest(line, 1)).performLongClick();
                    break;
                case "type":
                    ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                    break;
                case "item":
                    AdapterView<?> list = (AdapterView<?>) find(words[1]);
                    int position = Integer.parseInt(words[2]);
                    View child = list.getChildAt(position - list.getFirstVisiblePosition());
                    if (child == null) {
                        // Scrolled onto the screen first, as a finger would.
                        list.setSelection(position);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        child = list.getChildAt(position - list.getFirstVisiblePosition());
                    }
                    // A row with its own click listener takes the touch itself, as on a phone.
                    if (!child.performClick()) {
                        list.performItemClick(child, position, list.getItemIdAtPosition(position));
                    }
                    break;
                case "back":
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.onBackPressed();
                    } else if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    } else {
                        // The phone's back key: the top screen's onKeyDown, then onKeyUp.
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                    break;
                case "wait":
                    long ms = Long.parseLong(words[1]);
                    for (long done = 0, step; done < ms; done += step) {
                        step = Math.min(100, ms - done);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                        Thread.sleep(step);
                        follow();
                    }
                    break;
                case "sms":
                    SmsStore.add(RuntimeEnvironment.getApplication(), "inbox", rest(line, 1));
                    break;
                case "send":
                    SmsStore.add(RuntimeEnvironment.getApplication(), "sent", composed);
                    System.out.println("[sms sent] " + composed);
                    break;
                case "hangup":
                    callState(TelephonyManager.CALL_STATE_IDLE);
                    break;
                case "push":
                    Application phone = RuntimeEnvironment.getApplication();
                    phone.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION)
                            .putExtra(XGPushBaseReceiver.EXTRA_TITLE, words[1])
                            .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, words.length > 2 ? words[2] : null));
                    shadowOf(Looper.getMainLooper()).idle();
                    Notification note = shadowOf((NotificationManager) phone.getSystemService(Context.NOTIFICATION_SERVICE))
                            .getNotification(AuntApplication.notificationId);
                    System.out.println("[notification] " + note.extras.getCharSequence(Notification.EXTRA_TITLE) + " (tapped)");
                    note.contentIntent.send();
                    break;
                case "screen":
                    break;
                case "shot":
                    shot(words.length > 1 ? words[1] : "screen");
                    break;
                default:
                    System.out.println("? tap X | enter X | longtap X | swipe X up|down|left|right | type X text | item LIST N | back | wait MS | sms TEXT | send | hangup | push TITLE JSON | screen | shot NAME | quit");
            }
        }

        private static String rest(String line, int words) {
            return line.split("\\s+", words + 1)[words];
        }

        private Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        private void launch(Intent intent, Activity from) throws ClassNotFoundException {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (from != null) {
                ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
                if (request != null) {
                    requests.put(from, request);
                }
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
        }

        /** The phone's line: a call the app dials goes off-hook until the user hangs up. */
        private static void callState(int state) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
            System.out.println("[phone] " + (state == TelephonyManager.CALL_STATE_IDLE ? "idle" : "off-hook"));
        }

        /** Opens what the app started and closes what it finished, as the phone's system does. */
        private void follow() throws ClassNotFoundException {
            Application app = RuntimeEnvironment.getApplication();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null
                        || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                    System.out.println("[intent] " + next);
                    if (Intent.ACTION_CALL.equals(next.getAction())) {
                        callState(TelephonyManager.CALL_STATE_OFFHOOK);
                    }
                    if (next.hasExtra("sms_body")) {
                        composed = next.getStringExtra("sms_body");
                    }
                    continue;
                }
                launch(next, stack.isEmpty() ? null : top());
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) {
                    continue;
                }
                ActivityController<? extends Activity> closing = stack.remove(i);
                if (i > 0 && i == stack.size()) {
                    Activity below = stack.get(i - 1).get();
                    ShadowActivity.IntentForResult request = requests.remove(below);
                    if (request != null) {
                        shadowOf(below).receiveResult(request.intent,
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    stack.get(i - 1).restart().resume();
                }
                closing.pause().stop().destroy();
            }
            if (!stack.isEmpty()) {
                web(top().getWindow().getDecorView());
            }
        }

        /**
         * The phone's browser engine: a page a WebView was told to load is fetched (from the
         * replacement server only) and its title and end reported to the screen's clients.
         */
        private void web(View view) {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    web(((ViewGroup) view).getChildAt(i));
                }
            }
            if (!(view instanceof WebView)) {
                return;
            }
            WebView webView = (WebView) view;
            String url = shadowOf(webView).getLastLoadedUrl();
            // A URL equal to the one last seen for this WebView is skipped, so loading the same
            // page again gives no second onPageFinished, as a real WebView would.
            if (url == null || url.equals(pages.put(webView, url))) {
                return;
            }
            String server = System.getProperty("aunt.server").replaceFirst("^(https?://[^/]+/).*", "$1");
            // Pages outside the replacement server are never fetched and get neither
            // onReceivedTitle nor onPageFinished, whereas a real WebView loads any URL it is
            // given.
            if (!url.startsWith(server)) {
                System.out.println("[web] " + url + " (not the replacement server: not fetched)");
                return;
            }
            String html;
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } catch (java.io.IOException e) {
                System.out.println("[web] " + url + " " + e);
                return;
            }
            java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
            String name = title.find() ? title.group(1) : "";
            System.out.println("[web] " + url + " " + html.replaceAll("<title>.*?</title>", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            if (shadowOf(webView).getWebChromeClient() != null) {
                shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, name);
            }
            if (shadowOf(webView).getWebViewClient() != null) {
                shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
            }
        }

        /** Lets the server's answers arrive while the phone's clock moves with real time. */
        private void settle(long realMs) throws Exception {
            long end = System.currentTimeMillis() + realMs;
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                follow();
                Thread.sleep(20);
            } while (System.currentTimeMillis() < end && !stack.isEmpty());
        }

        private List<View> roots() {
            List<View> roots = new ArrayList<>();
            if (!stack.isEmpty()) {
                roots.add(top().getWindow().getDecorView());
            }
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                roots.add(0, popup.getContentView());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
            return roots;
        }

        private View find(String key) {
            for (boolean byText : new boolean[] {false, true}) {
                for (View root : roots()) {
                    View found = find(root, key, byText);
                    if (found != null) {
                        return found;
                    }
                }
            }
            throw new IllegalArgumentException("no view " + key);
        }

        private View find(View view, String key, boolean byText) {
            if (!view.isShown()) {
                return null;
            }
            if (byText ? view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText()).trim())
                    : key.equals(idName(view))) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = find(group.getChildAt(i), key, byText);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static String idName(View view) {
            if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) {
                return null;
            }
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }

        private void print() {
            if (stack.isEmpty()) {
                System.out.println("== the app has closed ==");
                return;
            }
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                // Robolectric keeps the text of the latest toast only.
                String text = toastsSeen == toasts.size() - 1 ? ShadowToast.getTextOfLatestToast() : "";
                System.out.println("[toast] " + text.trim().replace('\n', ' '));
            }
            System.out.println("== " + top().getClass().getSimpleName() + " ==");
            StringBuilder out = new StringBuilder();
            for (View root : roots()) {
                collect(root, out, "");
                out.append("--\n");
            }
            System.out.print(out);
        }

        private void collect(View view, StringBuilder out, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = idName(view);
            if (view instanceof Switch) {
                out.append(indent).append(((Switch) view).isChecked() ? "(x) " : "( ) ").append("[").append(id).append("]\n");
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String shown = String.valueOf(text.getText());
                if (view instanceof EditText) {
                    out.append(indent).append('{').append(id).append(": ").append(shown);
                    if (shown.isEmpty() && text.getHint() != null) {
                        out.append("(").append(text.getHint()).append(")");
                    }
                    out.append("}\n");
                } else if (!shown.trim().isEmpty() || view instanceof CompoundButton) {
                    out.append(indent);
                    if (view instanceof CompoundButton) {
                        out.append(((CompoundButton) view).isChecked() ? "(x) " : "( ) ");
                    }
                    out.append(shown.trim().replace('\n', ' '));
                    if (id != null) {
                        out.append("  [").append(id).append(']');
                    }
                    out.append('\n');
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                String inner = indent;
                if (view instanceof AdapterView && id != null) {
                    out.append(indent).append("list [").append(id).append("] of ")
                            .append(((AdapterView<?>) view).getCount()).append('\n');
                    inner = indent + "  ";
                }
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), out, inner);
                }
            }
        }

        private void shot(String name) throws Exception {
            if (stack.isEmpty()) {
                return;
            }
            View root = roots().get(0);
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("aunt.screens", "target/screens"), name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("[screenshot] " + file.getPath());
        }
    }
}
