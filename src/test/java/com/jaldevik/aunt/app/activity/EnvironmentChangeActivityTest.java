/*
 * Checks that picking a server environment stores its type in preferences, and that a new
 * MainActivity loads that type into ServerConfig.pathType. The chooser then marks the stored
 * choice. pathType is static and shared by all tests in the JVM, so it is reset after each test.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.config.ServerConfig;
import com.jaldevik.aunt.app.util.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentChangeActivityTest extends ServerTest {

    @After
    public void firstServerAgain() {
        // Puts the shared static back to type 1, the type whose row 0 is marked on a first open.
        ServerConfig.pathType = 1;
    }

    /**
     * Returns the index of the first laid-out row whose icon was created from R.drawable.selected,
     * or -1 if no row is marked. Only child views are scanned, not adapter positions.
     */
    private static int marked(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.env_item_icon);
            if (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.selected) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void chosenServerIsStoredAndUsedOnTheNextStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.login_envir_choose_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        EnvironmentChangeActivity env = Robolectric.buildActivity(EnvironmentChangeActivity.class, next)
                .setup().get();
        ListView list = env.findViewById(R.id.environmentListView);
        assertEquals(3, list.getChildCount());
        assertEquals(0, marked(list));

        list.getChildAt(1).performClick();
        assertTrue(env.isFinishing());
        // Rows map to types one higher than their index: tapping row 1 stores type 2.
        assertEquals(2, PreferencesHelper.get(env, "PATH_CONFIG_TYPE", 0));

        // Overwrites the static value so that the next check proves MainActivity read type 2 back
        // from preferences.
        ServerConfig.pathType = 1;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, ServerConfig.pathType);
        EnvironmentChangeActivity again = Robolectric.buildActivity(EnvironmentChangeActivity.class).setup().get();
        // With type 2 stored, a chooser opened without extras marks row 1.
        assertEquals(1, marked(again.findViewById(R.id.environmentListView)));
    }
}
