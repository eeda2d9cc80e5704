/*
 * Checks that the location delivered at start sets the current city, the path type and the
 * districts that AddressActivity lists. startIn waits until the new MainActivity has written the
 * expected city into AuntApplication.currentCity. A Beijing fix must give pathType -1, both in
 * ServerConfig and in the preferences. A Guangzhou fix must give pathType 1.
 */
package com.jaldevik.aunt.app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.AddressActivity;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.config.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest extends ServerTest {

    /** Starts the main screen with the phone at lat,lng in city; waits for the fix to arrive. */
    private static MainActivity startIn(String lat, String lng, String city) {
        placePhone(lat, lng, city);
        // Cleared first so the wait below passes only on a value written by this start, not one
        // left by an earlier test or the previous startIn.
        AuntApplication.currentCity = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> city.equals(AuntApplication.currentCity));
        return main;
    }

    @Test
    public void locationAtStartSetsTheCityWhoseDistrictsTheAddressChoiceOffers() {
        MainActivity main = startIn("39.9087", "116.3975", "北京市");
        assertEquals(-1, ServerConfig.pathType);
        // 0 is only the fallback for a missing key, so -1 shows that the value was saved.
        assertEquals(-1, PreferencesHelper.get(main, "pathType", 0));
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertEquals("北京市", ((TextView) address.findViewById(R.id.title_txt)).getText().toString());
        // Item 2 of the district list must come back as the address extra, joined to the city, as
        // 北京市海淀区.
        shadowOf((ListView) address.findViewById(R.id.address_list)).performItemClick(2);
        assertEquals("北京市海淀区", shadowOf(address).getResultIntent().getStringExtra("address"));

        // A second start in another city must replace the city and change pathType; its activity
        // is not needed.
        startIn("23.1291", "113.2644", "广州市");
        assertEquals(1, ServerConfig.pathType);
    }
}
