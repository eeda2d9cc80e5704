/*
 * Renders rows of TransitRouteAdapter and RoutePlanAdapter from real map-search route objects and
 * reads back their texts and icon resources. row() wraps the given steps in one TransitRouteLine
 * with a distance and a duration, binds it as the only item, and returns the title and description
 * joined by " / ". step() builds a leg of one type with a vehicle title and a station count. The
 * second test binds plan beans by position and checks the description text and the drawable
 * resource each row was built from.
 */
package com.jaldevik.aunt.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.RoutePlanDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RouteAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Distance and duration go in as plain ints; the expected strings show them as kilometres and
     * minutes.
     */
    private String row(int distance, int duration, TransitStep... steps) {
        TransitRouteLine route = new TransitRouteLine(null, null, distance, duration, Arrays.asList(steps));
        View view = new TransitRouteAdapter(context, Collections.singletonList(route)).getView(0, null, parent);
        return ((TextView) view.findViewById(R.id.list_item_routeTitle)).getText() + " / "
                + ((TextView) view.findViewById(R.id.list_item_routeDesc)).getText();
    }

    /**
     * The instruction text is left empty; only the type, the vehicle title and the station count
     * matter to the rows.
     */
    private static TransitStep step(TransitRouteStepType type, String title, int stations) {
        return new TransitStep(type, "", new VehicleInfo(title, stations));
    }

    @Test
    public void routeRowCutsDistanceAndTimeAndCountsOnlyVehicleStops() {
        // 12345 becomes 12.3 km, cut and not rounded, and 1799 becomes 29 minutes (29.98 cut
        // down). Stops are 5 + 4 = 9, because the walking leg's 7 stations are not counted. The
        // title joins only vehicle titles with an arrow.
        assertEquals("B1路→地铁3号线 / 总路程：12.3公里|29分钟|9站", row(12345, 1799,
                step(TransitRouteStepType.WALKING, "步行", 7), step(TransitRouteStepType.BUSLINE, "B1路", 5),
                step(TransitRouteStepType.SUBWAY, "地铁3号线", 4)));
        // A walk-only route gives an empty title, and 999 shows as 0.9 km, not 1.0. 59 seconds
        // gives 0 minutes, with no stops.
        assertEquals(" / 总路程：0.9公里|0分钟|0站", row(999, 59, step(TransitRouteStepType.WALKING, "步行", 3)));
    }

    @Test
    public void stepRowsStartAtTheStartPointAndShowEachStepTypesIcon() {
        // The no-argument bean stands in the first position and must show the start label and
        // start icon; the others carry a step-type ordinal and their own text.
        RoutePlanAdapter adapter = new RoutePlanAdapter(context, Arrays.asList(new RoutePlanDetailBean(),
                new RoutePlanDetailBean(TransitRouteStepType.WALKING.ordinal(), "步行到站"),
                new RoutePlanDetailBean(TransitRouteStepType.BUSLINE.ordinal(), "乘B1路"),
                new RoutePlanDetailBean(TransitRouteStepType.SUBWAY.ordinal(), "乘地铁3号线")));
        int[] icons = { R.drawable.route_start, R.drawable.route_walk, R.drawable.route_bus, R.drawable.route_subway };
        String[] texts = { "起点", "步行到站", "乘B1路", "乘地铁3号线" };
        for (int i = 0; i < 4; i++) {
            View view = adapter.getView(i, null, parent);
            assertEquals(texts[i], ((TextView) view.findViewById(R.id.description)).getText().toString());
            // getCreatedFromResId reports which resource the ImageView's drawable was loaded from,
            // so each row's icon is checked by resource id.
            assertEquals(icons[i], shadowOf(((ImageView) view.findViewById(R.id.type_icon)).getDrawable())
                    .getCreatedFromResId());
        }
    }
}
