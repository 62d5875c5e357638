/*
 * Connects MapActivity's view fields to the views under a given root and sends clicks on the
 * detail panel and the four ratio filter buttons to onViewClicked. The constructor looks up each
 * view and keeps the clickable ones in its own fields. unbind later clears the activity's fields
 * and detaches those listeners, and it may run only once.
 */
package com.ixnetec.partybuilding.module.community.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.ixnetec.partybuilding.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * The fields view2131296859 to view2131296864 hold the clickable views found in the constructor
   * so that unbind can detach their listeners.
   */
  private View view2131296859;

  private View view2131296867;

  private View view2131296857;

  private View view2131296862;

  private View view2131296864;

  /**
   * Every lookup is required: a missing view or one of another type throws, with the field named
   * in the message, so the layout must contain all these ids.
   */
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mTvRight'", TextView.class);
    // The detail panel is both the mLayout field and a click source, so it is found once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.map_detail_layout, "field 'mLayout' and method 'onViewClicked'");
    target.mLayout = Utils.castView(view, R.id.map_detail_layout, "field 'mLayout'", LinearLayout.class);
    view2131296867 = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores rapid repeat clicks,
    // and then reach onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.map_name, "field 'mTvName'", TextView.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.map_partyMemberCount, "field 'mTvMember'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.map_activeCount, "field 'mTvActive'", TextView.class);
    target.mTvTrend = Utils.findRequiredViewAsType(source, R.id.map_trendCount, "field 'mTvTrend'", TextView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.map_activityCount, "field 'mTvActivity'", TextView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.map_activeCount_first_image, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.map_activeCount_second_image, "field 'mTvSecond'", TextView.class);
    target.mTvThird = Utils.findRequiredViewAsType(source, R.id.map_activeCount_third_image, "field 'mTvThird'", TextView.class);
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.map_activeCount_four_image, "field 'mTvFour'", TextView.class);
    // The four filter buttons have no field in the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.map_activeCount_first, "method 'onViewClicked'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_activeCount_second, "method 'onViewClicked'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_activeCount_third, "method 'onViewClicked'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_activeCount_four, "method 'onViewClicked'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.mToolBar = null;
    target.mLayoutRight = null;
    target.mTvRight = null;
    target.mLayout = null;
    target.mTvName = null;
    target.mTvMember = null;
    target.mTvActive = null;
    target.mTvTrend = null;
    target.mTvActivity = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mTvThird = null;
    target.mTvFour = null;

    // Listeners are removed from the kept views so that they no longer call into the activity.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;

    this.target = null;
  }
}
