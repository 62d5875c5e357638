package com.ixnetec.partybuilding.module.affairs;

import static com.ixnetec.partybuilding.Backend.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.robolectric.Robolectric;

/** Opening the affairs screens as their callers do, and reading their lists, for the tests. */
public final class Screens {
    private Screens() {
    }

    /** The screen of that type that the activity starts next, opened with the intent it is started with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Lays the screen out, as a frame on the device would. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    /** The list's row at the position, once the rows have come and been laid out. */
    public static View row(Activity activity, RecyclerView list, int position) throws Exception {
        await(() -> {
            layout(activity);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's row at the position, as a user does. */
    public static void clickRow(Activity activity, RecyclerView list, int position) throws Exception {
        row(activity, list, position).performClick();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Hands the activity the result of the screen it started for one, as that screen does when it finishes. */
    public static void answer(Activity from, Activity answered) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
