/*
 * Robolectric tests that build MainActivity and drive it by clicking children of its bottom bar,
 * or by calling onActivityResult and onKeyDown directly. They then check which fragment is
 * visible, which activity was started next, and which popup or toast appeared. Three static
 * helpers are shared: open builds and settles the activity, tab clicks a bottom-bar child, and
 * shown finds an attached fragment by type. After each action the tests idle the main looper
 * before asserting on its outcome.
 */
package com.ixnetec.partybuilding.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnetec.common.mvp.fragment.BaseFragment;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.AffairsFragment;
import com.ixnetec.partybuilding.module.community.CommunityFragment;
import com.ixnetec.partybuilding.module.community.cardList.CardListActivity;
import com.ixnetec.partybuilding.module.community.map.MapActivity;
import com.ixnetec.partybuilding.module.index.HomeFragment;
import com.ixnetec.partybuilding.module.life.LifeFragment;
import com.ixnetec.partybuilding.module.mine.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its bottom bar, the results and permissions it hands to its tabs, and back. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {
    /**
     * As a JUnit rule, a fresh Backend wraps each test method.
     */
    @Rule
    public final Backend backend = new Backend();

    static MainActivity open() {
        // setup() takes the activity through create, start and resume, so it is on screen when
        // returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks queued on the main looper during start-up before any test inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        //the start-up permission request is not a screen the tests look for
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.app_main_bottom_view)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first attached fragment of the type whether hidden or not, so callers check
     * isHidden themselves.
     */
    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Throwing AssertionError makes a missing fragment fail the test rather than return null.
        throw new AssertionError(type.getSimpleName() + " is not there");
    }

    @Test
    public void theBottomBarSwitchesTabsAndKeepsEachTab() {
        MainActivity main = open();
        HomeFragment home = shown(main, HomeFragment.class);
        Class<?>[] tabs = {CommunityFragment.class, AffairsFragment.class, LifeFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // tabs[i] sits at child i + 1 because child 0 is the home tab.
            tab(main, i + 1);
            Fragment fragment = shown(main, tabs[i].asSubclass(Fragment.class));
            assertFalse(fragment.isHidden());
            assertTrue(home.isHidden());
        }
        tab(main, 0);
        assertSame(home, shown(main, HomeFragment.class));
        assertFalse(home.isHidden());
        // Expecting exactly 5 BaseFragment instances after six clicks checks that revisiting a tab
        // reuses its fragment instead of adding another.
        long tabFragments = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseFragment).count();
        assertEquals(5, tabFragments);
    }

    @Test
    public void thePointsGuideSwitchesTabAndOpensCardStudy() {
        MainActivity main = open();
        // The "index" extra is not the bottom-bar position: index 2 brings up CommunityFragment,
        // which is child 1, and also starts CardListActivity.
        main.onActivityResult(10009, Activity.RESULT_OK, new Intent().putExtra("index", 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shown(main, CommunityFragment.class).isHidden());
        assertEquals(CardListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second result with index 3 only checks that LifeFragment becomes visible; no started
        // activity is asserted.
        main.onActivityResult(10009, Activity.RESULT_OK, new Intent().putExtra("index", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(main, LifeFragment.class).isHidden());
    }

    @Test
    public void thePublishResultReachesThePartyCircleWithItsPoints() {
        MainActivity main = open();
        tab(main, 3);
        // The life tab is opened first, then request code 10002 with point 2 must show "2" in the
        // latest popup window's point_text.
        main.onActivityResult(10002, Activity.RESULT_OK, new Intent().putExtra("point", 2));
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow points = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("2", ((TextView) points.getContentView().findViewById(R.id.point_text)).getText().toString());
    }

    @Test
    public void theLocationPermissionOpensTheMapFromTheRedSchool() {
        MainActivity main = open();
        tab(main, 1);
        // Location permissions are granted before the click, so the community tab's map entry goes
        // straight to MapActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.community_entry_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstBackOnlyWarns() {
        MainActivity main = open();
        // The first back press must be consumed, returning true, with a toast shown and the
        // activity left running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
