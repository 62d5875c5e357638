/*
 * Hosts the five main tabs as fragments inside R.id.content and switches between them when
 * MainBottomView reports a tap. Fragments are created lazily, cached in a SparseArray by tab
 * index, and after the first one they are hidden and shown rather than replaced, so each tab keeps
 * its state. The activity also handles push start or stop by login state, the welcome point
 * animation, the double-back exit, and permission and activity results, which it hands to the
 * cached tab fragments by index.
 */
package com.ixnetec.partybuilding.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.ixnetec.common.mvp.fragment.BaseFragment;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.AffairsFragment;
import com.ixnetec.partybuilding.module.community.CommunityFragment;
import com.ixnetec.partybuilding.module.community.cardList.CardListActivity;
import com.ixnetec.partybuilding.module.index.HomeFragment;
import com.ixnetec.partybuilding.module.life.LifeFragment;
import com.ixnetec.partybuilding.module.mine.MineFragment;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PointAnimationUtil;

import java.util.List;
import java.util.UUID;

/**
 * 主平台 首页、红色学堂、党务、党建圈、我的
 */
public class MainActivity extends ZnzbActivity<IZnzbActivityContract.IZnzbActivityPresenter> {

    /**
     * These fields have no access modifier so that MainActivity_ViewBinding, in the same package,
     * can assign them after the layout is inflated.
     */
    MainBottomView bottomView;
    RelativeLayout mLayout;
    ImageView mGuideHome;
    ImageView mGuideCom;
    ImageView mGuideMine;
    LinearLayout mLayoutPoint;
    TextView mTvPoint;
    /**
     * The array order defines every tab index used here and in MainBottomView: 0 home, 1
     * community, 2 affairs, 3 life, 4 mine. MainBottomView reads this array from its constructor
     * during layout inflation, which works because field initializers run when the activity is
     * constructed.
     */
    public final MainBottomItem[] mainBottomItems = new MainBottomItem[]{
            new MainBottomItem(R.drawable.home_selector, "首页", HomeFragment.class),
            new MainBottomItem(R.drawable.community_selector, "红色学堂", CommunityFragment.class),
            new MainBottomItem(R.drawable.dangwu_selector, "党务", AffairsFragment.class),
            new MainBottomItem(R.drawable.life_selector, "党建圈", LifeFragment.class),
            new MainBottomItem(R.drawable.mine_selector, "我的", MineFragment.class)};
    //退出时间
    private long exitTime;

    /**
     * Keyed by tab index; an entry exists only once that tab has been opened.
     */
    private SparseArray<BaseFragment> fragments = new SparseArray<>();

    // 仅在首次创建时返回新的 fragment，已存在时返回 null
    private BaseFragment getFragment(int position) {
        // The caller gets the fragment only on first creation, so setCurTabToIndex ignores the
        // return value and reads the cache instead.
        BaseFragment fragment = null;
        try {
            if (fragments.get(position) == null) {
                // newInstance needs a public no-argument constructor; on failure the stack trace
                // is printed, nothing is cached and null is returned.
                fragment = (BaseFragment) mainBottomItems[position].getObj().newInstance();
                fragments.put(position, fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected IZnzbActivityContract.IZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    public void setCurTabToIndex(int position) {
        // The index must be read before setCurTabSelect, which overwrites it with the new
        // position.
        int lastIndex = bottomView.getCurIndex();
        bottomView.setCurTabSelect(position);
        // The bottom bar is updated even when the position is unchanged, which is how the startup
        // call to index 0 marks the first tab as selected.
        if (lastIndex == position) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragments.get(position) == null) {
            getFragment(position);
        }
        // A tab's first visit adds its fragment to the container, and later visits only show it;
        // the previous tab is hidden in both cases.
        if (!fragments.get(position).isAdded()) {
            fragmentTransaction.hide(fragments.get(lastIndex)).add(R.id.content, fragments.get(position));
        } else {
            fragmentTransaction.hide(fragments.get(lastIndex)).show(fragments.get(position));
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        // This gives the app a random UUID string as its uid the first time none is stored.
        if (StringUtils.isEmpty(Constant.getUid())) {
            Constant.setUid(UUID.randomUUID().toString());
        }
        // Push is resumed for a logged-in user and stopped otherwise, calling stopPush only when
        // push is still running.
        if (Constant.isIsLogin()) {//登录状态
            JPushInterface.resumePush(this);
        } else {
            if (!JPushInterface.isPushStopped(this)) {
                JPushInterface.stopPush(this);
            }
        }
        // The parameter is the launching Intent; a non-zero "point" extra, for example 5, sets the
        // text to "5" and starts the point animation.
        Bundle bundle = savedInstanceState.getExtras();
        if (bundle != null) {
            int point = bundle.getInt("point", 0);
            if (point != 0) {
                mTvPoint.setText(point + "");
                PointAnimationUtil.startAnimation(mLayoutPoint);
            }
        }
        bottomView.measure(0, 0);

        // Fragment 0 goes in with replace; the following setCurTabToIndex(0) finds curIndex
        // already 0, so it only selects the tab and returns before starting a second transaction.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, getFragment(0));
        fragmentTransaction.commitAllowingStateLoss();
        setCurTabToIndex(0);
        requestPermissions(400, R.array.basic_runtime_permissions);

    }

    //退出点击键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. For example, a press at t=10000 with exitTime
            // 0 shows the toast and sets exitTime to 10000, and a press at t=11500 (1500 ms later)
            // finishes and exits the process.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序",
                        Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never closes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void getCameraPermissions() {
        requestPermissions(200, R.array.sdCard_camera_runtime_permissions);
    }

    public void getLocationPermissions() {
        requestPermissions(300, R.array.map_runtime_permissions);
    }
    public void getPermissions() {
        requestPermissions(100, R.array.map_runtime_permissions);
    }
    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> list) {
        super.requestPermissionSucceed(requestCode, list);
        // Each request code routes to the fragment that asked: 200 and 300 go to the community tab
        // at index 1, and 100 goes to the home tab at index 0. Code 400, the startup request, has
        // no case here.
        switch (requestCode) {
            case 200:
                ((CommunityFragment) fragments.get(1)).permissionsResult();
                break;
            case 300:
                ((CommunityFragment) fragments.get(1)).premissionsMap();
                break;
            case 100:
                ((HomeFragment) fragments.get(0)).premissionsMap();
            default:
                break;
        }
    }

    public void homeRefresh() {
        ((HomeFragment) fragments.get(0)).initRefreshLayout();
    }

    public void communitityRefresh() {
        ((CommunityFragment) fragments.get(1)).initRefreshLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful publish result is forwarded to the life tab at index 3, which may not have
        // received it directly.
        if (requestCode == LifeFragment.REQUEST_PUBLISH && resultCode == RESULT_OK) {
            fragments.get(3).onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == MineFragment.REQUEST_INTEGRAL_GUIDE && resultCode == RESULT_OK && data != null) {
            // The extra selects where to go: 0 opens home, 1 opens community, 2 opens community
            // and also starts CardListActivity, and 3 opens the life tab. A missing extra gives
            // -1, and that value and any other leave the tab unchanged.
            int position = data.getIntExtra("index", -1);
            if (position == 0) {
                setCurTabToIndex(0);
            } else if (position == 1) {
                setCurTabToIndex(1);
            } else if (position == 2) {
                setCurTabToIndex(1);
                IntentUtils.startActivity(this, CardListActivity.class, null);
            } else if (position == 3) {
                setCurTabToIndex(3);
            }
        }
    }

}
