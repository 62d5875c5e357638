/*
 * Walks the transfer screens. A secretary files a transfer by picking a member from the branch
 * tree and again from a search, picks the target branch and gives a reason, then sees the transfer
 * listed as pending. A receiving secretary passes a pending transfer with an opinion. A refused
 * transfer reopens so it can be filed again. Each picker's choice reaches the add screen through
 * answer. Lists live in fragments, so the helpers find the visible fragment and the tests await
 * views before reading them. Details rebuilt from the same intent show the saved state.
 */
package com.ixnetec.partybuilding.module.affairs.shift;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.Backend.type;
import static com.ixnetec.partybuilding.module.affairs.Screens.answer;
import static com.ixnetec.partybuilding.module.affairs.Screens.clickRow;
import static com.ixnetec.partybuilding.module.affairs.Screens.count;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.shift.add.ShiftAddActivity;
import com.ixnetec.partybuilding.module.affairs.shift.detail.ShiftDetailActivity;
import com.ixnetec.partybuilding.module.affairs.shift.member.ShiftMemberActivity;
import com.ixnetec.partybuilding.module.affairs.shift.partyorg.PartyOrgListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 组织转接: filing a transfer and reviewing one, through the stand-in server. */
@RunWith(AppTestRunner.class)
public class ShiftTest {
    @Rule
    public final Backend backend = new Backend();

    /** The list on the ViewPager's current page. */
    private static RecyclerView page(ShiftActivity shift) {
        ViewPager pager = shift.findViewById(R.id.viewPager);
        // page takes the list from the fragment that current returns. current's get throws
        // NoSuchElementException when no fragment is both visible and has a view.
        return ShiftTest.<ShiftFragment>current(shift, pager).getView().findViewById(R.id.RecyclerView);
    }

    @SuppressWarnings("unchecked")
    private static <T> T current(ShiftActivity shift, ViewPager pager) {
        // Picks the first attached fragment whose user visible hint is set and whose view exists.
        // ViewPager sets that hint on the page it shows, so after setCurrentItem(2) this finds the
        // third page. T is inferred by the caller, so a wrong type fails only where the result is
        // used.
        return (T) shift.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint() && f.getView() != null).findFirst().get();
    }

    @Test
    public void secretaryFilesAMembersTransferToAnotherBranch() throws Exception {
        signInAs("zhangwei", "zw123456");
        ShiftActivity shift = Robolectric.buildActivity(ShiftActivity.class).setup().visible().get();
        assertEquals("新增转接", text(shift, R.id.right_text));
        await(() -> page(shift) != null);
        // The first page starts empty, so the single row after filing is the new transfer.
        assertEquals(0, count(page(shift)));
        click(shift, R.id.right_layout);
        ShiftAddActivity add = next(shift, ShiftAddActivity.class);
        click(add, R.id.right_layout);
        // The add screen's right button opens a page whose content must include the review-order
        // text.
        assertTrue(Backend.page(shadowOf(add).getNextStartedActivity().getStringExtra("url")).contains("转入支部书记先后审核"));

        click(add, R.id.shift_choose_member);
        ShiftMemberActivity member = next(add, ShiftMemberActivity.class);
        // The member picker is ready when exactly one fragment exists and has a view. Row 0 is the
        // 下属机构 header and row 1 is the branch.
        await(() -> member.getSupportFragmentManager().getFragments().size() == 1
                && member.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView branches = member.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.RecyclerView);
        assertEquals("下属机构", text(row(member, branches, 0), R.id.name));
        assertEquals("第一党支部", text(row(member, branches, 1), R.id.name));
        clickRow(member, branches, 1);
        // Clicking the branch replaces the fragment with that branch's members, so the fragment is
        // fetched afresh inside the wait.
        await(() -> {
            View level = member.getSupportFragmentManager().getFragments().get(0).getView();
            return level != null && count(level.findViewById(R.id.RecyclerView)) > 0;
        });
        // the branch's members but the signed-in secretary
        RecyclerView people = member.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.RecyclerView);
        // lina holds the row index of 李娜 and stays -1 if no row names her.
        int lina = -1;
        for (int i = 0; i < count(people); i++) {
            assertTrue(!"张伟".equals(text(row(member, people, i), R.id.name)));
            if ("李娜".equals(text(row(member, people, i), R.id.name))) lina = i;
        }
        clickRow(member, people, lina);
        click(member, R.id.right_layout);
        // After answer, the add screen shows the picked member and her branch.
        answer(add, member);
        assertEquals("李娜", text(add, R.id.shift_name));
        assertEquals("所在支部：第一党支部", text(add, R.id.shift_party_org));
        // picked again from a search, the member is filed by id as well
        click(add, R.id.shift_choose_member);
        ShiftMemberActivity search = next(add, ShiftMemberActivity.class);
        type(search, R.id.edit_framework, "李娜");
        click(search, R.id.search_framework);
        // The search fragment carries id -1. Waiting for it and its view ensures the rows are
        // search hits, with row 1 being the hit after the header.
        await(() -> search.getSupportFragmentManager().getFragments().get(0).getArguments().getInt("id") == -1
                && search.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView hits = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.RecyclerView);
        assertEquals("李娜", text(row(search, hits, 1), R.id.name));
        clickRow(search, hits, 1);
        click(search, R.id.right_layout);
        answer(add, search);
        assertEquals("李娜", text(add, R.id.shift_name));

        click(add, R.id.shift_choose);
        PartyOrgListActivity orgs = next(add, PartyOrgListActivity.class);
        await(() -> orgs.getSupportFragmentManager().getFragments().size() == 1
                && orgs.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView targets = orgs.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.RecyclerView);
        assertEquals("第二党支部", text(row(orgs, targets, 1), R.id.framework_branch));
        // The branch name view is clicked rather than the row, and the picker finishes at once.
        row(orgs, targets, 1).findViewById(R.id.framework_branch).performClick();
        assertTrue(orgs.isFinishing());
        answer(add, orgs);
        assertEquals("示例机关第二党支部", text(add, R.id.shift_party));

        click(add, R.id.tv_submit);
        // An empty reason is refused with a toast before anything is filed.
        assertEquals("请输入事由说明", ShadowToast.getTextOfLatestToast());
        type(add, R.id.shift_edit, "工作调动到财务处");
        click(add, R.id.tv_submit);
        await(add::isFinishing);
        // The add screen's result is handed to the list screen, after which the new pending row
        // appears there.
        answer(shift, add);
        await(() -> count(page(shift)) == 1);
        assertEquals("李娜", text(row(shift, page(shift), 0), R.id.name));
        assertEquals("待审核", text(row(shift, page(shift), 0), R.id.status));
    }

    @Test
    public void receivingSecretaryPassesATransferWithAnOpinion() throws Exception {
        signInAs("zhangwei", "zw123456");
        ShiftActivity shift = Robolectric.buildActivity(ShiftActivity.class).setup().visible().get();
        ViewPager pager = shift.findViewById(R.id.viewPager);
        // Page 2 holds the transfers awaiting this secretary's review, with 陈刚's as its only row.
        pager.setCurrentItem(2);
        await(() -> page(shift) != null && count(page(shift)) == 1);
        assertEquals("陈刚", text(row(shift, page(shift), 0), R.id.name));
        clickRow(shift, page(shift), 0);

        ShiftDetailActivity detail = next(shift, ShiftDetailActivity.class);
        await(() -> detail.findViewById(R.id.shift_content).getVisibility() == View.VISIBLE);
        assertEquals("待审核", text(detail, R.id.shift_top_state));
        assertEquals("工作调动", text(detail, R.id.shift_desr));
        click(detail, R.id.right_layout);
        assertTrue(Backend.page(shadowOf(detail).getNextStartedActivity().getStringExtra("url")).contains("转入支部书记先后审核"));
        // The sending side's earlier opinion is shown as 同意转出, and the review controls are shown.
        assertEquals("审核意见：同意转出", text(detail, R.id.shift_state));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.shift_refuse_layout).getVisibility());

        click(detail, R.id.shift_pass);
        // Passing without an opinion is refused with a toast.
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.shift_edit_refuse, "同意接收");
        click(detail, R.id.shift_pass);
        await(detail::isFinishing);
        // Once the transfer is passed, the detail finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(detail).getResultCode());

        // reopened, the transfer is through and nobody may review it again
        ShiftDetailActivity again = Robolectric.buildActivity(ShiftDetailActivity.class, detail.getIntent()).setup().get();
        // A detail rebuilt from the same intent reads the new state, 审核通过, and hides the review
        // controls.
        await(() -> "审核通过".equals(text(again, R.id.shift_top_state)));
        assertEquals(View.GONE, again.findViewById(R.id.shift_refuse_layout).getVisibility());
    }

    @Test
    public void aRefusedTransferCanBeFiledAgainBySecretaries() throws Exception {
        signInAs("zhangwei", "zw123456");
        // The detail is opened straight from a shiftUserId extra of 201, without going through the
        // list.
        android.content.Intent open = new android.content.Intent().putExtra("shiftUserId", "201");
        ShiftDetailActivity detail = Robolectric.buildActivity(ShiftDetailActivity.class, open).setup().get();
        await(() -> detail.findViewById(R.id.shift_refuse_layout).getVisibility() == View.VISIBLE);
        type(detail, R.id.shift_edit_refuse, "材料不全");
        // The transfer is refused with 材料不全 as the opinion.
        click(detail, R.id.shift_refuse);
        await(detail::isFinishing);

        ShiftDetailActivity refused = Robolectric.buildActivity(ShiftDetailActivity.class, open).setup().get();
        // Reopened from the same intent, the transfer shows 审核驳回 and the refusal opinion, and no
        // review controls.
        await(() -> "审核驳回".equals(text(refused, R.id.shift_top_state)));
        assertEquals("审核意见：材料不全", text(refused, R.id.shift_state));
        assertEquals(View.GONE, refused.findViewById(R.id.shift_refuse_layout).getVisibility());
        // tv_reset reopens the form for filing: the reason box is shown and the branch picker is
        // enabled again.
        click(refused, R.id.tv_reset);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.shift_edit).getVisibility());
        assertTrue(refused.findViewById(R.id.shift_choose).isEnabled());
    }
}
