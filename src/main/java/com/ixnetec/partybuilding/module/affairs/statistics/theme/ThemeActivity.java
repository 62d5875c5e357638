/*
 * Hosts a SanContentFragment in the container, under a toolbar whose left area works as a back
 * button and whose right area is hidden. The activity has no presenter: initPresenter returns null
 * and readyStartPresenter does nothing, so all content loading is left to the fragment.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.theme;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.fragment.SanContentFragment;

public class ThemeActivity extends ZnzbActivity<ZnzbActivityPresenter>{
    FrameLayout mLayoutLeft;
    FrameLayout mLayoutRight;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_statistics_theme;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        mLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // INVISIBLE hides the right area but still keeps its space in the layout, which GONE would
        // not do.
        mLayoutRight.setVisibility(View.INVISIBLE);
        FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
        // The fragment is built with the argument "4" and replaces whatever the container holds.
        // commit schedules the change instead of running it at once.
        SanContentFragment fragment = SanContentFragment.instance("4");
        fragmentTransaction.replace(R.id.container,fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }
}
