/*
 * Opens the placeholder screen straight from an intent with a "title" extra, with no sign-in or
 * backend, and checks that the toolbar shows that title.
 */
package com.ixnetec.partybuilding.module.affairs.buildmeeting;

import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The placeholder page of the affairs tab's unbuilt entries. */
@RunWith(AppTestRunner.class)
public class BuildMeetingTest {
    @Test
    public void placeholderShowsTheEntrysTitle() {
        // The title is carried only in the intent extra, so the toolbar text must come from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildMeetingActivity.class).putExtra("title", "党费缴纳");
        BuildMeetingActivity activity = Robolectric.buildActivity(BuildMeetingActivity.class, intent).setup().get();

        assertEquals("党费缴纳", text(activity, R.id.tool_title));
    }
}
