/*
 * Drives MapActivity on the AMap 2D map. Before the activity resumes, the test installs its own
 * LocationSource, then pushes one location through the listener the map hands it. It then reads
 * the branches shown as markers that carry a MapInfo object. Taps on the activity-count filters,
 * the branch chooser popup and the detail layout are checked against the marker names, the popup's
 * rows and the started BranchHomePageActivity.
 */
package com.ixnetec.partybuilding.module.community.map;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.module.community.Rows.row;
import static com.ixnetec.partybuilding.module.community.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.map.bean.MapInfo;
import com.ixnetec.partybuilding.module.life.branchpage.BranchHomePageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The party-building map (党建地图) on the real AMap 2D map. The device's position comes from a
 * location source the test plays, as the phone's location service would.
 */
@RunWith(AppTestRunner.class)
public class MapTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Collects the organisation names of the markers now on screen. Markers whose object is not a
     * MapInfo are skipped by the instanceof check.
     */
    private static List<String> branchesOnTheMap(AMap map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getObject() instanceof MapInfo) names.add(((MapInfo) marker.getObject()).getOrg().getName());
        }
        return names;
    }

    @Test
    public void theBranchesAroundTheDeviceShowFilterByActivityAndOpenTheirHomePage() throws Exception {
        // Only create() runs here, so the location source and the my-location flag are set between
        // create and start.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).create();
        MapActivity activity = controller.get();
        AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // A one-element array lets the anonymous LocationSource pass the listener out to the test,
        // because a captured local must be effectively final.
        LocationSource.OnLocationChangedListener[] device = new LocationSource.OnLocationChangedListener[1];
        map.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                device[0] = listener;
            }

            @Override
            public void deactivate() {
            }
        });
        // Enabling my-location makes the map use the source set just above.
        map.setMyLocationEnabled(true);
        controller.start().resume().visible();
        Location here = new Location("gps");
        here.setLatitude(39.92);
        here.setLongitude(116.41);
        // activate must have run by now, during enabling or resuming; otherwise device[0] is still
        // null. The fix becomes the device position, and the wait lasts until two branches near it
        // appear as markers.
        device[0].onLocationChanged(here);
        await(() -> branchesOnTheMap(map).size() == 2);

        // Each filter narrows the markers to a single branch: the first filter keeps one branch,
        // the fourth keeps the other.
        click(activity, R.id.map_activeCount_first);
        assertEquals(java.util.Collections.singletonList("第一党支部"), branchesOnTheMap(map));
        click(activity, R.id.map_activeCount_four);
        assertEquals(java.util.Collections.singletonList("第二党支部"), branchesOnTheMap(map));

        // right_layout opens the branch chooser as a PopupWindow, which is found through the
        // application's shadow. Picking a row fills the name and party-member-count views.
        click(activity, R.id.right_layout);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = pop.getContentView().findViewById(R.id.recyclerView);
        assertEquals(2, choices.getAdapter().getItemCount());
        assertEquals("示例机关第一党支部", text(row(choices, 0), R.id.map_pop_title));
        row(choices, 0).performClick();
        assertEquals("第一党支部", text(activity.getWindow().getDecorView(), R.id.map_name));
        assertEquals("25", text(activity.getWindow().getDecorView(), R.id.map_partyMemberCount));

        // map_detail_layout opens the selected branch's home page with orgAdId as a string. The
        // fourth filter's image stays visible after the popup selection.
        click(activity, R.id.map_detail_layout);
        Intent branch = shadowOf(activity).getNextStartedActivity();
        assertEquals(BranchHomePageActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("11", branch.getExtras().getString("orgAdId"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_activeCount_four_image).getVisibility());
    }
}
