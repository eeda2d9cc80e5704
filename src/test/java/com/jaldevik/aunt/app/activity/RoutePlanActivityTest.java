/*
 * Follows route planning from the work tab's location row. A placed phone position leads to a
 * transit search, then the route list, then the chosen route's steps, and finally the order
 * address map that draws that route. fromHomeAddressRow places the phone, logs in, waits for the
 * worker info and the work tab, then taps the row; next checks the started activity's class and
 * builds it. The chosen route moves between screens through the static
 * AuntApplication.pendingRouteLine, so the @After hook clears it to keep one test's route out of
 * the next.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.util.ObjectPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanActivityTest extends ServerTest {

    @After
    public void noRouteLine() {
        AuntApplication.pendingRouteLine = null;
    }

    private static RoutePlanActivity fromHomeAddressRow(String lat, String lng, String city) {
        placePhone(lat, lng, city);
        MainActivity main = SmsInbox.mainOf("10001");
        // The work tab needs the stored worker info, so the tap waits until the login reply has
        // saved it.
        TestServer.await(() -> ObjectPrefs.getObject("auntInfoBean", main) != null);
        main.findViewById(R.id.workTabRadio).performClick();
        // The location row exists only after the work tab's fragment view is inflated, so its
        // lookup is awaited.
        TestServer.await(() -> main.findViewById(R.id.lbs_layout) != null);
        main.findViewById(R.id.lbs_layout).performClick();
        return next(main, RoutePlanActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static BaiduMap map(Fragment fragment) {
        return ((MapView) fragment.getView().findViewById(R.id.bmapView)).getMap();
    }

    /**
     * Looks up a list row by child index. Only rows that are laid out count as children, which is
     * enough for these short lists.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void routesFromMyPositionThenStepsThenTheAddressWithTheChosenRoute() {
        RoutePlanActivity plan = fromHomeAddressRow("23.1291", "113.2644", "广州市");
        ListView routes = plan.findViewById(R.id.listView);
        // This position yields exactly one transit route, whose title and summary are read from
        // the first row.
        TestServer.await(() -> routes.getChildCount() == 1);
        assertEquals("公交车", text(routes, 0, R.id.list_item_routeTitle));
        assertEquals("总路程：6.6公里|19分钟|6站", text(routes, 0, R.id.list_item_routeDesc));
        // The mini map fragment must show the placed latitude as my location, compared within
        // 1e-9.
        assertEquals(23.1291, map(plan.getSupportFragmentManager().findFragmentByTag("miniMapFragment"))
                .getMyLocationData().latitude, 1e-9);

        shadowOf(routes).performItemClick(0);
        // The route is captured before the detail opens, so the route drawn on the address map can
        // be checked as the very same object.
        Object chosen = AuntApplication.pendingRouteLine;
        RoutePlanDetailActivity detail = next(plan, RoutePlanDetailActivity.class);
        ListView steps = detail.findViewById(R.id.routeDetailListView);
        assertEquals(2, steps.getChildCount());
        assertEquals("起点", text(steps, 0, R.id.description));
        assertEquals("乘公交车从起点到终点", text(steps, 1, R.id.description));

        detail.findViewById(R.id.rightText).performClick();
        OrderAddressActivity address = next(detail, OrderAddressActivity.class);
        assertEquals("广州市天河区天河北路100号",
                ((TextView) address.findViewById(R.id.tvClientAdds)).getText().toString());
        BaiduMap map = map(address.getSupportFragmentManager().findFragmentById(R.id.fl_route_map));
        // The address map sets my-location data once it is ready, so the route and marker counts
        // are read only after that wait.
        TestServer.await(() -> map.getMyLocationData() != null);
        assertEquals(1, map.getRoutes().size());
        assertSame(chosen, map.getRoutes().get(0));
        // only the start marker at my position: the overlay adds no end markers
        assertEquals(113.2644, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(1, map.getMarkers().size());
    }

    @Test
    public void transitSearchThatFindsNothingSaysSo() {
        // A position in another city gets no transit result: the not-found toast appears and the
        // list never receives an adapter.
        RoutePlanActivity plan = fromHomeAddressRow("39.9087", "116.3975", "北京市");
        TestServer.await(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((ListView) plan.findViewById(R.id.listView)).getAdapter());
    }
}
