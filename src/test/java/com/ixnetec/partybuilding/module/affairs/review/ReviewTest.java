/*
 * Opens the review list, checks its in-progress and ended rows, and goes through the first
 * review's detail to its member list. From there, one member writes and then rereads a
 * self-review, and also grades another member's self-review. A different account is turned away
 * when it tries to review a member who has not written one. All three tests go through
 * openMembers, so the list and detail checks run on every path.
 */
package com.ixnetec.partybuilding.module.affairs.review;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.Backend.type;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.review.comment.UploadCommentActivity;
import com.ixnetec.partybuilding.module.affairs.review.detail.ReviewDetailActivity;
import com.ixnetec.partybuilding.module.affairs.review.object.ObjectListActivity;
import com.ixnetec.partybuilding.module.affairs.review.self.SelfCommentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 民主评议: the reviews, their members, one's self-review and the review of another's. */
@RunWith(AppTestRunner.class)
public class ReviewTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * openMembers asserts the two statuses, the detail's title and its end-date line along the
     * way. A change to either screen therefore fails every test in this class.
     */
    private static ObjectListActivity openMembers() throws Exception {
        ReviewActivity reviews = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        RecyclerView list = reviews.findViewById(R.id.mRecyclerView);
        assertEquals("进行中", text(row(reviews, list, 0), R.id.review_status));
        assertEquals("已结束", text(row(reviews, list, 1), R.id.review_status));
        row(reviews, list, 0).performClick();
        ReviewDetailActivity detail = next(reviews, ReviewDetailActivity.class);
        assertEquals("2019年度民主评议党员", text(detail, R.id.title));
        // The end-date line of this in-progress review reads as a dash.
        assertEquals("结束时间：-", text(detail, R.id.offDate));
        click(detail, R.id.review_object);
        return next(detail, ObjectListActivity.class);
    }

    @Test
    public void memberWritesHisSelfReviewThenReadsIt() throws Exception {
        signIn("zhangwei", "zw123456");
        ObjectListActivity members = openMembers();
        RecyclerView list = members.findViewById(R.id.mRecyclerView);
        //one's own entry comes first
        assertEquals("张伟", text(row(members, list, 0), R.id.name));

        row(members, list, 0).performClick();
        UploadCommentActivity upload = next(members, UploadCommentActivity.class);
        // Submitting with empty text must first raise the 请输入自评内容 toast, before anything is sent.
        click(upload, R.id.submit);
        assertEquals("请输入自评内容", ShadowToast.getTextOfLatestToast());
        type(upload, R.id.edit_submit, "认真履行支部书记职责，带头学习。");
        click(upload, R.id.submit);
        // The upload screen finishes once the self-review is accepted. Waiting for that keeps the
        // next click from running ahead of the save.
        await(upload::isFinishing);

        // With a self-review now stored, clicking the own row again opens the read-only
        // self-review screen instead of the upload screen.
        row(members, list, 0).performClick();
        SelfCommentActivity self = next(members, SelfCommentActivity.class);
        assertEquals("自评", text(self, R.id.tool_title));
        assertEquals("已自评", text(self, R.id.self_hascomment));
        assertEquals("认真履行支部书记职责，带头学习。", text(self, R.id.self_content));
    }

    @Test
    public void memberGradesAnothersSelfReviewAndTheReviewIsListed() throws Exception {
        signIn("zhangwei", "zw123456");
        ObjectListActivity members = openMembers();
        row(members, members.findViewById(R.id.mRecyclerView), 1).performClick();
        SelfCommentActivity other = next(members, SelfCommentActivity.class);
        // Waiting for 未互评 shows that the other member's self-review has loaded before its content
        // is read.
        await(() -> "未互评".equals(text(other, R.id.self_hascomment_hu)));
        assertEquals("互评", text(other, R.id.tool_title));
        assertEquals("一年来认真学习党的理论，按时参加组织生活。", text(other, R.id.self_content));

        // A grade is picked with upload_three before the text is typed. The grade itself is not
        // checked afterwards.
        click(other, R.id.upload_three);
        type(other, R.id.edit_submit, "学习扎实，作风过硬。");
        click(other, R.id.submit);
        await(() -> "已互评".equals(text(other, R.id.self_hascomment_hu)));
        RecyclerView given = other.findViewById(R.id.mRecyclerView);
        // The new review is listed first in the given list. It shows 匿名 rather than the writer's
        // name.
        assertEquals("学习扎实，作风过硬。", text(row(other, given, 0), R.id.item_content));
        assertEquals("匿名", text(row(other, given, 0), R.id.item_name));
    }

    @Test
    public void aMemberWithoutASelfReviewCannotBeReviewedYet() throws Exception {
        // Signed in as the other account, row 1 is a member whose self-review is missing, shown as
        // 未自评.
        signIn("lina", "ln654321");
        ObjectListActivity members = openMembers();
        row(members, members.findViewById(R.id.mRecyclerView), 1).performClick();
        SelfCommentActivity other = next(members, SelfCommentActivity.class);
        await(() -> "未自评".equals(text(other, R.id.self_hascomment)));

        type(other, R.id.edit_submit, "很好");
        click(other, R.id.submit);
        // The submit is refused with a toast asking the user to wait for the self-review, and
        // nothing is sent.
        assertEquals("请耐心等待用户发表自评！", ShadowToast.getTextOfLatestToast());
    }
}
