/*
 * Wires HomeFragment's view fields to the inflated home layout and releases them again.
 * ButterKnife finds this class by its name when HomeFragment calls ButterKnife.bind(this,
 * rootView). It then runs bind, which fills the nineteen fields, and later unbind, which clears
 * them. Each field takes one find-then-cast step, so adding a view to the fragment means adding a
 * pair here and a matching null in unbind.
 */
package com.norretro.menmenbao.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.norretro.menmenbao.R;

/**
 * Declared against T extends HomeFragment, so a subclass of HomeFragment is bound through the same
 * code. The fields it writes must stay non-private in HomeFragment and share its package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails at bind time.
   * The error message names the field, as the third argument shows. castView then converts the
   * plain View to the field's declared type, such as ViewPager, CircleIndicator or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup. It only carries each found view into the cast
    // on the next line.
    view = finder.findRequiredView(source, R.id.id_viewpager_banner, "field 'mViewpagerBanners'");
    target.mViewpagerBanners = finder.castView(view, R.id.id_viewpager_banner, "field 'mViewpagerBanners'");
    view = finder.findRequiredView(source, R.id.home_repair, "field 'mRepair'");
    target.mRepair = finder.castView(view, R.id.home_repair, "field 'mRepair'");
    view = finder.findRequiredView(source, R.id.home_mall, "field 'mMall'");
    target.mMall = finder.castView(view, R.id.home_mall, "field 'mMall'");
    view = finder.findRequiredView(source, R.id.home_tingting, "field 'mTing'");
    target.mTing = finder.castView(view, R.id.home_tingting, "field 'mTing'");
    view = finder.findRequiredView(source, R.id.home_chat, "field 'mChat'");
    target.mChat = finder.castView(view, R.id.home_chat, "field 'mChat'");
    view = finder.findRequiredView(source, R.id.home_gonggao, "field 'mGongGao'");
    target.mGongGao = finder.castView(view, R.id.home_gonggao, "field 'mGongGao'");
    view = finder.findRequiredView(source, R.id.id_banner_indicator, "field 'mViewPagerBannerIndicators'");
    target.mViewPagerBannerIndicators = finder.castView(view, R.id.id_banner_indicator, "field 'mViewPagerBannerIndicators'");
    view = finder.findRequiredView(source, R.id.main_title_name, "field 'mTitleName'");
    target.mTitleName = finder.castView(view, R.id.main_title_name, "field 'mTitleName'");
    view = finder.findRequiredView(source, R.id.zxing_btn, "field 'mZxing'");
    target.mZxing = finder.castView(view, R.id.zxing_btn, "field 'mZxing'");
    view = finder.findRequiredView(source, R.id.weather_humidity, "field 'mHumidity'");
    target.mHumidity = finder.castView(view, R.id.weather_humidity, "field 'mHumidity'");
    view = finder.findRequiredView(source, R.id.weather_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.weather_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.weather_temperature, "field 'mTemperature'");
    target.mTemperature = finder.castView(view, R.id.weather_temperature, "field 'mTemperature'");
    view = finder.findRequiredView(source, R.id.weather_wind, "field 'mPower'");
    target.mPower = finder.castView(view, R.id.weather_wind, "field 'mPower'");
    view = finder.findRequiredView(source, R.id.home_one, "field 'mTopOne'");
    target.mTopOne = finder.castView(view, R.id.home_one, "field 'mTopOne'");
    view = finder.findRequiredView(source, R.id.home_two, "field 'mTopTwo'");
    target.mTopTwo = finder.castView(view, R.id.home_two, "field 'mTopTwo'");
    view = finder.findRequiredView(source, R.id.home_three, "field 'mTopThree'");
    target.mTopThree = finder.castView(view, R.id.home_three, "field 'mTopThree'");
    view = finder.findRequiredView(source, R.id.home_four, "field 'mTopFour'");
    target.mTopFour = finder.castView(view, R.id.home_four, "field 'mTopFour'");
    view = finder.findRequiredView(source, R.id.weather_ll, "field 'mWeatherLl'");
    target.mWeatherLl = finder.castView(view, R.id.weather_ll, "field 'mWeatherLl'");
    view = finder.findRequiredView(source, R.id.main_title_houseNo, "field 'mHouseNo'");
    target.mHouseNo = finder.castView(view, R.id.main_title_houseNo, "field 'mHouseNo'");
  }

  /**
   * Sets the same nineteen fields back to null. After this the fragment holds no references into
   * the old view tree. Any later use of these fields before the next bind would hit null.
   */
  @Override public void unbind(T target) {
    target.mViewpagerBanners = null;
    target.mRepair = null;
    target.mMall = null;
    target.mTing = null;
    target.mChat = null;
    target.mGongGao = null;
    target.mViewPagerBannerIndicators = null;
    target.mTitleName = null;
    target.mZxing = null;
    target.mHumidity = null;
    target.mStatus = null;
    target.mTemperature = null;
    target.mPower = null;
    target.mTopOne = null;
    target.mTopTwo = null;
    target.mTopThree = null;
    target.mTopFour = null;
    target.mWeatherLl = null;
    target.mHouseNo = null;
  }
}
