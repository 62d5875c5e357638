/*
 * Walks the online-test flow for a signed-in member. openFirstTest opens the list and the first
 * test's detail screen. handIn starts the test, taps the chosen option positions question by
 * question, and checks the answer sheet, the leave prompt and the submit prompt. take then waits
 * for the answer screen to finish and builds the result screen. Each screen is built by hand from
 * the intent the previous one started, because Robolectric records started activities instead of
 * launching them. The tests cover scoring and analysis, a result closed early, points and the
 * attempt limit, and an id the server does not know.
 */
package com.ixnetec.partybuilding.module.community.test;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.test.analysis.AnalysisActivity;
import com.ixnetec.partybuilding.module.community.test.answer.TestAnswerActivity;
import com.ixnetec.partybuilding.module.community.test.detail.TestDetailActivity;
import com.ixnetec.partybuilding.module.community.test.record.TestRecordActivity;
import com.ixnetec.partybuilding.module.community.test.result.TestResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Online tests (在线测试): list, detail, answering, scoring by the stand-in, result, analysis, record. */
@RunWith(AppTestRunner.class)
public class OnlineTestTest {
    @Rule
    public final Backend backend = new Backend();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next intent the activity started, or returns null when it started none; the last
     * test relies on that null.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first test's detail screen, opened from the list's 参加. */
    private static TestDetailActivity openFirstTest() throws Exception {
        // Each call builds a new list screen, so every attempt begins from a fresh detail screen.
        OnlineTestActivity list = Robolectric.buildActivity(OnlineTestActivity.class).setup().get();
        RecyclerView tests = list.findViewById(R.id.mRecyclerView);
        await(() -> tests.getChildCount() == 2);
        assertEquals("党章党规知识测试", ((TextView) tests.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        tests.getChildAt(0).findViewById(R.id.tv_join).performClick();
        TestDetailActivity detail = Robolectric.buildActivity(TestDetailActivity.class, started(list)).setup().get();
        // The detail screen loads asynchronously. A total of 4 questions shows it has arrived, and
        // handIn's "n/4" counters assume that total.
        await(() -> text(detail, R.id.tv_question_total).equals("总题数：4"));
        return detail;
    }

    /** Starts the test, picks per question the options at the given positions and hands it in: the result. */
    private static TestResultActivity take(TestDetailActivity detail, int[]... choices) throws Exception {
        // handIn returns after the submission is confirmed. Waiting on isFinishing covers the
        // server round trip, so the result intent exists when started() reads it.
        TestAnswerActivity answer = handIn(detail, choices);
        await(answer::isFinishing);
        return Robolectric.buildActivity(TestResultActivity.class, started(answer)).setup().get();
    }

    private static TestAnswerActivity handIn(TestDetailActivity detail, int[]... choices) throws Exception {
        click(detail, R.id.test_start);
        TestAnswerActivity answer = Robolectric.buildActivity(TestAnswerActivity.class, started(detail)).setup().get();
        // choices holds one array per question, in order. Fewer than four arrays leave the later
        // questions untouched, and an empty array moves on without picking anything.
        for (int q = 0; q < choices.length; q++) {
            // The counter for question q reads (q+1)/4, so the second question shows 2/4. The wait
            // also makes sure the options list exists before it is read.
            String number = (q + 1) + "/4";
            await(() -> text(answer, R.id.tv_number).equals(number) && answer.findViewById(R.id.recyclerView) != null);
            RecyclerView options = answer.findViewById(R.id.recyclerView);
            for (int choice : choices[q]) {
                // Options are tapped by laid-out position, so the wait makes sure enough rows are
                // bound. For a multiple-choice question every listed position is tapped, in the
                // order given.
                await(() -> options.getChildCount() > choice);
                options.getChildAt(choice).findViewById(R.id.item_tv_answer).performClick();
            }
            click(answer, R.id.tv_next);
        }
        // the answer sheet marks the answered questions and jumps to a tapped one
        click(answer, R.id.tv_number);
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        await(() -> sheet.getChildCount() == 4);
        for (int q = 0; q < 4; q++) {
            // A question counts as answered only when an array was given for it and that array
            // holds a position. For {0},{0,1},{1},{} the first three cells are selected and the
            // fourth is not.
            boolean answered = q < choices.length && choices[q].length > 0;
            assertEquals(answered, sheet.getChildAt(q).findViewById(R.id.tv_question_number).isSelected());
        }
        // Tapping the first cell jumps back to question one, so the counter returns to 1/4.
        sheet.getChildAt(0).performClick();
        assertEquals("1/4", text(answer, R.id.tv_number));

        // leaving asks first; 继续答题 stays
        answer.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("未完成测试，确定放弃吗？", ((TextView) leave.findViewById(R.id.dialog_content)).getText().toString());
        // In this dialog dialog_sure keeps the member answering: the dialog closes and the screen
        // does not finish.
        leave.findViewById(R.id.dialog_sure).performClick();
        assertFalse(leave.isShowing() || answer.isFinishing());

        click(answer, R.id.tv_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要交卷吗？", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        // On the submit prompt dialog_cancel is the button that hands the test in; callers then
        // wait for the answer screen to finish.
        confirm.findViewById(R.id.dialog_cancel).performClick();
        return answer;
    }

    @Test
    public void takingATestScoresItAndShowsTheAnalysis() throws Exception {
        signIn("lina", "ln654321");
        TestDetailActivity detail = openFirstTest();
        assertEquals("满分：100分", text(detail, R.id.tv_question_score));
        assertEquals("限时：30分钟", text(detail, R.id.tv_question_limit));

        // single, multiple, judgement right; the essay is left open
        TestResultActivity result = take(detail, new int[]{0}, new int[]{0, 1}, new int[]{1}, new int[]{});
        // The open essay does not lower the score: the result reads 100, with three questions
        // completed on the first attempt and 5 points earned.
        assertEquals("100分", text(result, R.id.result_score));
        assertEquals("完成题数：3题", text(result, R.id.result_complete));
        assertEquals("考试次数：第1次", text(result, R.id.result_times));
        assertEquals("本次考试获得积分：5分", text(result, R.id.result_get_score));

        RecyclerView cells = result.findViewById(R.id.recyclerView);
        await(() -> cells.getChildCount() == 4);
        // Tapping the second cell opens the analysis at 2/4. There the second option is selected
        // and shows its mark icon, and the third shows none.
        cells.getChildAt(1).findViewById(R.id.tv_question_number).performClick();
        AnalysisActivity analysis = Robolectric.buildActivity(AnalysisActivity.class, started(result)).setup().get();
        await(() -> analysis.findViewById(R.id.test_analysis) != null);
        assertEquals("2/4", text(analysis, R.id.tv_number));
        assertEquals("多选题", text(analysis, R.id.tv_type));
        assertEquals("答题解析：三会一课和民主评议党员都是党的组织生活制度。", text(analysis, R.id.test_analysis));
        RecyclerView options = analysis.findViewById(R.id.recyclerView);
        await(() -> options.getChildCount() == 3);
        assertTrue(options.getChildAt(1).isSelected());
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.item_iv).getVisibility());
        assertEquals(View.GONE, options.getChildAt(2).findViewById(R.id.item_iv).getVisibility());
    }

    @Test
    public void aResultLeftBeforeItsPointsPopupShowsNone() throws Exception {
        signIn("lina", "ln654321");
        TestAnswerActivity answer = handIn(openFirstTest(), new int[]{0}, new int[]{0, 1}, new int[]{1});
        await(answer::isFinishing);
        // The result screen is created and torn down at once, then the main looper runs on for two
        // seconds. The check is that no popup window was shown after the screen was gone.
        Robolectric.buildActivity(TestResultActivity.class, started(answer)).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void onlyExactAnswersScorePointsComeOnceTheRecordKeepsTheBestAndTheLimitHolds() throws Exception {
        signIn("lina", "ln654321");
        // wrong single choice, half of the multiple choice, right judgement
        TestResultActivity first = take(openFirstTest(), new int[]{1}, new int[]{0}, new int[]{1});
        assertEquals("30分", text(first, R.id.result_score));
        // The first attempt earns 5 points. The second earns 0 although it scores higher at 70.
        assertEquals("本次考试获得积分：5分", text(first, R.id.result_get_score));

        TestDetailActivity detail = openFirstTest();
        // Here the multiple-choice options are tapped in the reverse order, {1, 0}.
        TestResultActivity second = take(detail, new int[]{0}, new int[]{1, 0}, new int[]{0});
        assertEquals("70分", text(second, R.id.result_score));
        assertEquals("本次考试获得积分：0分", text(second, R.id.result_get_score));

        // The record is opened from the detail screen of the second attempt. It lists both
        // attempts, reports 70 as the best score, and puts the 70 attempt in the first row.
        click(detail, R.id.test_record);
        TestRecordActivity record = Robolectric.buildActivity(TestRecordActivity.class, started(detail)).setup().get();
        RecyclerView attempts = record.findViewById(R.id.recyclerView);
        await(() -> attempts.getChildCount() == 2);
        assertEquals("2次", text(record, R.id.record_times));
        assertEquals("最高得分：70分", text(record, R.id.record_high));
        assertEquals("李娜", text(record, R.id.record_name));
        assertEquals("70分", ((TextView) attempts.getChildAt(0).findViewById(R.id.tv_score)).getText().toString());

        // two attempts are all this test allows
        TestAnswerActivity third = handIn(openFirstTest(), new int[]{0});
        await(() -> "已达到测试次数上限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(third.isFinishing());
    }

    @Test
    public void aTestThatCannotBeLoadedIgnoresStartAndRecord() throws Exception {
        signIn("lina", "ln654321");
        // A plain Activity supplies the context for an intent carrying id 999, which the server
        // has no test for, so the detail screen shows a toast.
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), TestDetailActivity.class).putExtra("id", 999);
        TestDetailActivity detail = Robolectric.buildActivity(TestDetailActivity.class, intent).setup().get();
        await(() -> "测试不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no test loaded, start and record start nothing, so started() returns null.
        click(detail, R.id.test_start);
        click(detail, R.id.test_record);
        assertNull(started(detail));
    }
}
