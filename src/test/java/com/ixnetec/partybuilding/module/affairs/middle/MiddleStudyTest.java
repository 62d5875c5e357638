/*
 * Drives the meeting list opened with type 4 as a signed-in secretary. It checks that the plan row
 * sits above the study rows, then follows one study into its detail screen and on to its list of
 * people. Each screen is reached from the one before through next. The detail is read only once
 * its layout turns visible, because its fields fill in after loading.
 */
package com.ixnetec.partybuilding.module.affairs.middle;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.person.SessionsPersonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 中心组学习 and the other meeting lists that the affairs tab opens by type. */
@RunWith(AppTestRunner.class)
public class MiddleStudyTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void studyListPutsThePlanFirstAndAStudyNamesItsObservers() throws Exception {
        signIn("zhangwei", "zw123456");
        // The list screen takes its heading and its meeting type from these extras. The detail
        // later shows the title 中心组学习 as its toolbar title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiddleStudyActivity.class)
                .putExtra("title", "中心组学习").putExtra("type", 4);
        MiddleStudyActivity activity = Robolectric.buildActivity(MiddleStudyActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);

        assertEquals("2019年度中心组学习计划", text(row(activity, list, 0), R.id.item_title));
        assertEquals("中心组第三次集中学习", text(row(activity, list, 1), R.id.item_title));
        // Row 1 is clicked rather than row 0 because row 0 is the plan, and the observers button
        // is checked only for a study.
        row(activity, list, 1).performClick();
        SessionsDetailActivity detail = next(activity, SessionsDetailActivity.class);
        // await polls until the layout is visible. Reading place or agenda text earlier would see
        // views that are not filled yet.
        await(() -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals("中心组学习", text(detail, R.id.tool_title));
        assertEquals("学习地点：三楼会议室", text(detail, R.id.place));
        // For this type the agenda button reads 列席人员, and clicking it opens the people screen
        // rather than an agenda.
        assertEquals("列席人员", text(detail, R.id.agenda));
        click(detail, R.id.agenda);
        SessionsPersonActivity observers = next(detail, SessionsPersonActivity.class);
        RecyclerView people = observers.findViewById(R.id.mRecyclerView);
        assertEquals("列席人员", text(observers, R.id.tool_title));
        assertEquals("李娜", text(row(observers, people, 0), R.id.name));
        // Exactly one observer is expected, so any extra listed person fails the test here.
        assertEquals(1, people.getAdapter().getItemCount());
    }
}
