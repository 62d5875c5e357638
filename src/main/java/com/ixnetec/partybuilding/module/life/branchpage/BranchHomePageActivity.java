/*
 * Branch page: reads orgAdId and title from the extras and shows the branch image. An add or
 * change button appears for a logged-in user whose perms pass IntUtil.isOne with 3 and whose own
 * party org is this branch. Three HeaderViewPagerFragment tabs (members, statistics, branch posts
 * of type 3) are paged inside a HeaderViewPager. readyStartPresenter requests the image,
 * updateInfo records its id and picture, and a picked image is shown at once and then uploaded
 * with that id, a timestamp and a sign.
 */
package com.ixnetec.partybuilding.module.life.branchpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.life.branchpage.number.NumberFragment;
import com.ixnetec.partybuilding.module.life.branchpage.statistics.StatisticsFragment;
import com.ixnetec.partybuilding.module.life.content.LifeContentFragment;
import com.ixnetec.partybuilding.utils.ImagePickUtil;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.view.HeaderViewPager;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 支部主页：支部图片（本支部有推荐权限的管理员可添加或更换），成员、统计、支部动态三个tab。
 * extras：orgAdId 支部id，title 支部名称
 */
public class BranchHomePageActivity extends ZnzbActivity<IBranchHomePageContract.IBranchHomePagePresenter> implements IBranchHomePageContract.IBranchHomePageView {
    /**
     * Request code of the image picker; onActivityResult ignores any other code.
     */
    private static final int REQUEST_IMAGE = 1008;

    private HeaderViewPager mHeaderPager;
    private ImageView mIvImage;
    private TextView mTvUpload;
    private CommonTabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Defaults to empty, so the equality check and the requests still work without extras.
     */
    private String orgAdId = "";
    //当前图片的id，没有图片时为空（上传为添加）
    private String imageId = "";
    private final List<HeaderViewPagerFragment> fragments = new ArrayList<>();

    @Override
    protected IBranchHomePageContract.IBranchHomePagePresenter initPresenter() {
        BranchHomePagePresenter presenter = new BranchHomePagePresenter();
        presenter.setModule(new BranchHomePageModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_branch_home_page;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Fallback title used when the bundle or its title is missing.
        String title = "支部主页";
        if (bundle != null) {
            orgAdId = bundle.getString("orgAdId", "");
            title = bundle.getString("title", title);
        }
        setToolBar(findViewById(R.id.toolBar), title, true);
        mHeaderPager = (HeaderViewPager) findViewById(R.id.branch_header_pager);
        mIvImage = (ImageView) findViewById(R.id.branch_image);
        mTvUpload = (TextView) findViewById(R.id.branch_upload);
        mTabLayout = (CommonTabLayout) findViewById(R.id.branch_tabs);
        mViewPager = (ViewPager) findViewById(R.id.branch_pager);

        //本支部的管理员（推荐权限）可以添加或更换支部图片
        boolean isAdmin = Constant.isIsLogin() && IntUtil.isOne(Constant.getPerms(), 3) && Constant.getUser() != null
                && Constant.getUser().getPartyOrg() != null && orgAdId.equals(Constant.getUser().getPartyOrg().getId());
        // isAdmin needs a login, IntUtil.isOne on the perms with 3, and the user's party org id
        // equal to orgAdId. Everyone else never sees the button, though its click listener is
        // still set.
        mTvUpload.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        mTvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking is limited to one image before the grid opens, since onActivityResult
                // uses only the first item.
                ImagePickUtil.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(BranchHomePageActivity.this, ImageGridActivity.class), REQUEST_IMAGE);
            }
        });

        // This order must match the tab titles below and the pager positions that onPageSelected
        // indexes into.
        fragments.add(NumberFragment.newInstance(orgAdId));
        fragments.add(StatisticsFragment.newInstance(orgAdId));
        fragments.add(LifeContentFragment.newInstance(3, orgAdId));
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("成员"));
        tabs.add(new TabEntity("统计"));
        tabs.add(new TabEntity("支部动态"));
        mTabLayout.setTabData(tabs);
        // An offscreen limit equal to the page count keeps all three fragments alive.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The header scrolls with the first page until a page change replaces the container.
        mHeaderPager.setCurrentScrollableContainer(fragments.get(0));
        // Tab clicks move the pager and page changes move the tab, keeping the two in step.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                mHeaderPager.setCurrentScrollableContainer(fragments.get(position));
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Requests the current image for this branch; the answer arrives in updateInfo.
        mPresenter.getOrgImage(orgAdId);
    }

    @Override
    public void updateInfo(BranchPageInfo info) {
        // With no image, an empty imageId makes the next upload an add.
        if (info == null) {
            imageId = "";
            mTvUpload.setText("添加图片");
        } else {
            // The numeric id is kept as a string for uploadImage, which then changes this image.
            imageId = String.valueOf(info.getId());
            mTvUpload.setText("更换图片");
            ImageLoader.getInstance().loadImage(mIvImage, info.getPic());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request that returns data continues.
        if (requestCode != REQUEST_IMAGE || data == null) return;
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS);
        // Nothing happens for an empty selection or a first item without a path.
        if (images == null || images.isEmpty() || StringUtils.isEmpty(images.get(0).path)) return;
        String path = images.get(0).path;
        // The local file is shown before the upload is sent.
        ImageLoader.getInstance().loadImage(mIvImage, path);
        String userId = Constant.getUserId();
        String time = String.valueOf(System.currentTimeMillis());
        // The sign is ShaUtil.bin2hex over the fixed prefix, the user id and the millisecond time.
        // That same time value is passed to uploadImage next to it.
        String sign = ShaUtil.bin2hex("SIGN_SALT_PLACEHOLDER" + userId + time);
        mPresenter.uploadImage(imageId, userId, Constant.getToken(), time, sign, path);
    }
}
