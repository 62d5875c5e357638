/*
 * Shows organisations as markers on an AMap map, with a sliding detail panel for the one tapped.
 * Until the first response arrives, each location update asks the presenter for points in a box
 * around the device. updateList keeps only type-2 organisations in mList and draws them, each with
 * an icon chosen from the ratio of active count to total people count. The filter buttons redraw
 * mList limited to one ratio band through clearMarkers, and the popup list adds and selects one
 * organisation's marker. isShow, height and posIndex track the panel across map taps, marker taps
 * and filtering, and mapView follows the activity's lifecycle.
 */
package com.ixnetec.partybuilding.module.community.map;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.community.map.bean.MapInfo;
import com.ixnetec.partybuilding.module.life.branchpage.BranchHomePageActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PointAnimationUtil;
import com.ixnetec.partybuilding.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MapActivity extends ZnzbActivity<IMapContract.IMapPresenter>
        implements IMapContract.IMapView,AMap.OnMarkerClickListener {

    @BindView(R.id.map_detail_layout)
    LinearLayout mLayout;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.right_layout)
    FrameLayout mLayoutRight;
    @BindView(R.id.right_text)
    TextView mTvRight;

    @BindView(R.id.map_name)
    TextView mTvName;
    @BindView(R.id.map_partyMemberCount)
    TextView mTvMember;
    @BindView(R.id.map_activeCount)
    TextView mTvActive;
    @BindView(R.id.map_trendCount)
    TextView mTvTrend;
    @BindView(R.id.map_activityCount)
    TextView mTvActivity;
    @BindView(R.id.map_activeCount_first_image)
    TextView mTvFirst;
    @BindView(R.id.map_activeCount_second_image)
    TextView mTvSecond;
    @BindView(R.id.map_activeCount_third_image)
    TextView mTvThird;
    @BindView(R.id.map_activeCount_four_image)
    TextView mTvFour;

    private AMap aMap;
    //定位后是否加载附近的坐标点
    private boolean isLocation = true;
    /**
     * Type-2 organisations from the first response; the filter popup shows this list and every
     * redraw in clearMarkers starts from it.
     */
    private List<MapInfo> mList = new ArrayList<>();
    /**
     * Icons for the ratio bands 0, above 0 to 10, above 10 to 20, above 20 to 30 and above 30;
     * selectBitmap marks the tapped marker.
     */
    private BitmapDescriptor min_min_bitmap;
    private BitmapDescriptor min_bitmap;
    private BitmapDescriptor mid_bitmap;
    private BitmapDescriptor max_bitmap;
    private BitmapDescriptor max_max_Bitmap;
    private BitmapDescriptor selectBitmap;
    //是否显示坐标点详情
    private boolean isShow = false;
    /**
     * Distance the detail panel slides, toolbar height plus panel height, set in
     * onWindowFocusChanged and 0 before that.
     */
    private int height;
    private MapInfo showInfo;
    /**
     * Number parsed from the last selected marker's id; -1 means nothing has been selected yet.
     */
    private int posIndex = -1;
    private Bundle mSavedState;
    /**
     * Markers added by addMarkersToMap and showPop, kept so clearMarkers can remove them.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is kept for initViewAndData, which creates the map view before init().
        mSavedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "党建地图", true);
        mLayoutRight.setVisibility(View.VISIBLE);
        mTvRight.setText("全部");
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        mTvFirst.setVisibility(View.INVISIBLE);
        mTvSecond.setVisibility(View.INVISIBLE);
        mTvThird.setVisibility(View.INVISIBLE);
        mTvFour.setVisibility(View.VISIBLE);
        // mapView must receive onCreate before init calls getMap; the state saved in onCreate is
        // passed on here.
        mapView.onCreate(mSavedState);
        init();
        // The icons are loaded after init registers the listeners; only addMarkersToMap, showPop
        // and onMarkerClick read them.
        min_min_bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_min_min_icon);
        min_bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_min_icon);
        mid_bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_mid_icon);
        max_bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_max_icon);
        max_max_Bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_max_max_icon);
        selectBitmap= BitmapDescriptorFactory
                .fromResource(R.drawable.map_select_icon);

    }
    /**
     * 初始化AMap对象
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The location dot refreshes every 2000 ms, and its stroke and accuracy circle are fully
        // transparent (alpha 0), so no circle is visible.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes an open panel by sliding it up by height.
                if(isShow){
                    PointAnimationUtil.startTranslationY(mLayout, -height);
                    isShow = false;
                }
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (isLocation) {
                    // lat holds the longitude and lon the latitude, so the text holds
                    // longitude,latitude pairs: first 0.2 degrees west and north, then 0.2 east
                    // and south. Longitude 120.5 and latitude 30.5 give about
                    // 120.3,30.7&120.7,30.3, and double arithmetic may add trailing digits.
                    double lat = location.getLongitude();
                    double lon = location.getLatitude();
                    String header = lat - 0.2 + "," + (lon + 0.2) + "&" + (lat + 0.2) + "," + (lon - 0.2);
                    // The Base64 text goes out with 3 as the second argument; MapModule passes
                    // both on to mapList.
                    String baseStr = Base64.encodeToString(header.getBytes(),
                            Base64.DEFAULT);
                    mPresenter.loadData(baseStr,3);
                }
            }
        });
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured here because view heights are not known while initViewAndData runs; it is
        // recomputed on every focus change.
        height = mToolBar.getHeight()+mLayout.getHeight();
    }
    //显示筛选弹框
    private void showPop(View v){
        // Each pick adds another marker at that organisation, with the default marker at hue 210
        // and period 1. It selects the marker through onMarkerClick as if tapped and centres the
        // camera there; position indexes mList, the list the popup is given.
        PopWindowUtil.showMapPop(this, mList, v, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                LatLng latLng = new LatLng(mList.get(position).getLat(), mList.get(position).getLon());
                //标记
                MarkerOptions markerOption = new MarkerOptions().icon(
                        BitmapDescriptorFactory.defaultMarker(210)).period(1)
                        .position(latLng).draggable(true);
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(mList.get(position));
                mMarkers.add(marker);
                onMarkerClick(marker);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        });
    }
    /**
     * 添加标记点
     * @param latLng
     * @param mapInfo
     */
    private void addMarkersToMap(LatLng latLng, MapInfo mapInfo, int max, int min) {
        // ff is the active share in whole percent, because the division is done in int before
        // widening: 7 active of 30 people gives 700 / 30 = 23, stored as 23.0. No active people or
        // no people gives 0.
        float ff = 0.0f;
        if(mapInfo.getActiveCount() != 0 && mapInfo.getTotalPeopleCount() != 0){
            int dd = mapInfo.getActiveCount()*100;
            ff = dd / mapInfo.getTotalPeopleCount();
        }
        if(mapInfo.getTotalPeopleCount() == 0){
            ff = 0.0f;
        }
        // Only ratios in [min, max) are drawn, except that with max 100 a ratio of exactly 100 is
        // drawn too.
        if(ff < min || (ff >= max && max != 100)){
            return;
        }
        // 23 falls in the band above 20 to 30 and gets max_bitmap. The bands end at 10, 20 and 30,
        // but the filters stop just below those values, so the filter for 10 to under 20 draws a
        // ratio of 10 with min_bitmap.
        BitmapDescriptor bitmapDescriptor = ff == 0?min_min_bitmap:
                (ff > 0 && ff <= 10?min_bitmap:
                        (ff > 10 && ff <= 20?mid_bitmap:(ff > 20 && ff <= 30?max_bitmap:max_max_Bitmap)));
        // The second icon call replaces the default marker. Period 1 is how onMarkerClick
        // recognises data markers, and the MapInfo object supplies the detail panel.
        MarkerOptions markerOption = new MarkerOptions().icon(
                BitmapDescriptorFactory.defaultMarker(210)).icon(bitmapDescriptor).period(1)
                .position(latLng).draggable(true);
        Marker marker = aMap.addMarker(markerOption);
        marker.setObject(mapInfo);
        mMarkers.add(marker);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets the same resume, pause, save and destroy calls as the activity.
        if (null != mapView) {
            mapView.onResume();
        }
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {
            mapView.onSaveInstanceState(outState);
        }
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }
    @Override
    protected IMapContract.IMapPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, so a later
        // loadData reaches both.
        MapPresenter presenter = new MapPresenter();
        presenter.setModule(new MapModule());
        presenter.onAttachView(this);
        return presenter;
    }
    @Override
    protected void readyStartPresenter() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The id is taken to be "Marker" followed by digits, so "Marker12" gives 12; any other
        // form makes parseInt throw NumberFormatException.
        final String id = marker.getId();
        final MapInfo info = (MapInfo)marker.getObject();
        showInfo = info;
        int newIndex = Integer.parseInt(id.replace("Marker", "").trim());
        //恢复屏幕上标记点的图标
        List<Marker> markerList =  aMap.getMapScreenMarkers();
        // Only markers now on screen are reset, using the same bands as addMarkersToMap, so an
        // earlier selected marker that is off screen keeps selectBitmap.
        for (int i = 0; i < markerList.size(); i++) {
            Marker m = markerList.get(i);
            if(m.getPeriod() == 1){
                MapInfo obj = (MapInfo) m.getObject();
                float ff = 0.0f;
                if(obj.getActiveCount() != 0 && obj.getTotalPeopleCount() != 0){
                    int dd = obj.getActiveCount()*100;
                    ff = dd / obj.getTotalPeopleCount();
                }
                if(obj.getTotalPeopleCount() == 0){
                    ff = 0.0f;
                }
                BitmapDescriptor bitmapDescriptor = ff == 0?min_min_bitmap:
                        (ff > 0 && ff <= 10?min_bitmap:
                                (ff > 10 && ff <= 20?mid_bitmap:(ff > 20 && ff <= 30?max_bitmap:max_max_Bitmap)));
                m.setIcon(bitmapDescriptor);
            }

        }
        //设置点击后的地图图标
        if(marker.getPeriod() == 1){
            marker.setIcon(selectBitmap);
        }else {
            // A marker without period 1 only closes an open panel.
            if(isShow){
                PointAnimationUtil.startTranslationY(mLayout, -height);
                isShow = false;
            }
            return false;
        }
        // Tapping the same marker again while the panel is open leaves it as it is; the icon has
        // still been set to the selected one.
        if(posIndex == newIndex && isShow){
            return false;
        }
        // When the panel is open for another marker, it slides up first; the new values are
        // written and the panel slides down 500 ms later, and isShow stays false during that
        // delay.
        if(isShow){
            PointAnimationUtil.startTranslationY(mLayout,-height);
            isShow = false;
            AppUtil.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvMember.setText(""+info.getPartyMemberCount());
                    mTvActive.setText(""+info.getActiveCount());
                    mTvTrend.setText(""+info.getTrendCount());
                    mTvActivity.setText(""+info.getActivityCount());
                    mTvName.setText(info.getOrg().getName());
                    PointAnimationUtil.startTranslationY(mLayout, height);
                    isShow = true;
                }
            }, 500);
        }else {
            mTvMember.setText(""+info.getPartyMemberCount());
            mTvActive.setText(""+info.getActiveCount());
            mTvTrend.setText(""+info.getTrendCount());
            mTvActivity.setText(""+info.getActivityCount());
            mTvName.setText(info.getOrg().getName());
            PointAnimationUtil.startTranslationY(mLayout, height);
            isShow = true;
        }
        posIndex  = newIndex;
        // Returning false leaves AMap's own marker-click handling in place.
        return false;
    }

    @Override
    public void updateList(List<MapInfo> list) {
        // Only the first response is used; it stops later location updates from requesting again.
        if(!isLocation){
            return;
        }
        isLocation = false;
        // Entries with no org or with an org type other than 2 are neither drawn nor listed. The
        // range 100 to 0 draws every kept entry whatever its ratio.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getOrg() != null){
                if(list.get(i).getOrg().getType() == 2){
                    addMarkersToMap(new LatLng(list.get(i).getLat(),list.get(i).getLon()),
                            list.get(i),100,0);
                    mList.add(list.get(i));
                }
            }
        }
    }

    public void onViewClicked(View view) {
        // Each filter button closes an open panel, redraws one band and shows only its own
        // indicator: first keeps ratios from 30 up (max 100 keeps higher values too), second 20 to
        // under 30, third 10 to under 20, four 0 to under 10.
        switch (view.getId()) {
            case R.id.map_activeCount_first:
                if(isShow){
                    PointAnimationUtil.startTranslationY(mLayout,-height);
                    isShow = false;
                }
                clearMarkers(100,30);
                mTvFirst.setVisibility(View.VISIBLE);
                mTvSecond.setVisibility(View.INVISIBLE);
                mTvThird.setVisibility(View.INVISIBLE);
                mTvFour.setVisibility(View.INVISIBLE);
                break;
            case R.id.map_activeCount_second:
                if(isShow){
                    PointAnimationUtil.startTranslationY(mLayout, -height);
                    isShow = false;
                }
                clearMarkers(30,20);
                mTvFirst.setVisibility(View.INVISIBLE);
                mTvSecond.setVisibility(View.VISIBLE);
                mTvThird.setVisibility(View.INVISIBLE);
                mTvFour.setVisibility(View.INVISIBLE);
                break;
            case R.id.map_activeCount_third:
                if(isShow){
                    PointAnimationUtil.startTranslationY(mLayout, -height);
                    isShow = false;
                }
                clearMarkers(20,10);
                mTvFirst.setVisibility(View.INVISIBLE);
                mTvSecond.setVisibility(View.INVISIBLE);
                mTvThird.setVisibility(View.VISIBLE);
                mTvFour.setVisibility(View.INVISIBLE);
                break;
            case R.id.map_activeCount_four:
                if(isShow){
                    PointAnimationUtil.startTranslationY(mLayout,-height);
                    isShow = false;
                }
                clearMarkers(10,0);
                mTvFirst.setVisibility(View.INVISIBLE);
                mTvSecond.setVisibility(View.INVISIBLE);
                mTvThird.setVisibility(View.INVISIBLE);
                mTvFour.setVisibility(View.VISIBLE);
                break;
            case R.id.map_detail_layout:
                // Opens the branch page of the last tapped organisation; with no org the bundle is
                // sent empty, and with no tap nothing opens.
                if(showInfo != null){
                    Bundle bd = new Bundle();
                    if(showInfo.getOrg() != null){
                        bd.putString("orgAdId", showInfo.getOrg().getId());
                        bd.putString("title", showInfo.getOrg().getFullName());
                    }
                    IntentUtils.startActivity(this, BranchHomePageActivity.class, bd);
                }
                break;
        }
    }
    /**
     * Removes every data marker, then redraws all of mList limited to ratios in [min, max), with
     * max 100 keeping higher values as well; the arguments come as max, then min.
     */
    private void clearMarkers(int max,int min){
        // mMarkers holds every marker carrying a MapInfo, including those off screen.
        for (int i = 0; i < mMarkers.size(); i++) {
            Marker m = mMarkers.get(i);
            if(m.getObject() instanceof  MapInfo){
                m.remove();
            }
        }
        mMarkers.clear();
        aMap.invalidate();
        for (int i = 0; i < mList.size(); i++) {
            addMarkersToMap(new LatLng(mList.get(i).getLat(), mList.get(i).getLon()),
                    mList.get(i), max, min);
        }
    }

}
