/*
 * Home screen fragment of a community app. It shows a rotating advert banner, weather for the
 * bound community, service tiles and a QR scan button. onResume and onHiddenChanged start two HTTP
 * requests, and their results come back through onSuccess/onFail keyed by request codes 5 (bound
 * communities), 9 (adverts) and 51 (weather). The community result sets isBind, which decides
 * whether tile touches open a service or a bind dialog. A daemon Timer posts banner-advance
 * messages to a weakly referenced Handler, and onDestroy tears both down. onCreate also requests a
 * SIP SDK access token.
 */
package com.norretro.menmenbao.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import chat.ChatActivity;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sipphone.sdk.access.WebApiConstants;
import com.sipphone.sdk.access.WebReponse;
import com.sipphone.sdk.access.WebUserApi;
import com.norretro.menmenbao.R;
import com.norretro.menmenbao.adapter.BannerViewPagerAdapter;
import com.norretro.menmenbao.android.CaptureActivity;
import com.norretro.menmenbao.base.BaseFragment;
import com.norretro.menmenbao.http.HttpRequestHome;
import com.norretro.menmenbao.http.HttpRequestWeather;
import com.norretro.menmenbao.interf.ScrollViewListener;
import com.norretro.menmenbao.model.HomeAdvert;
import com.norretro.menmenbao.model.User;
import com.norretro.menmenbao.model.VillageBindInfo;
import com.norretro.menmenbao.ui.activity.BindAreaListInfoActivity;
import com.norretro.menmenbao.ui.activity.MainActivity;
import com.norretro.menmenbao.ui.activity.MallActivity;
import com.norretro.menmenbao.ui.activity.RepairActivity;
import com.norretro.menmenbao.ui.activity.ServiceActivity;
import com.norretro.menmenbao.utils.Logger;
import com.norretro.menmenbao.utils.SharePreferenceUtil;
import com.norretro.menmenbao.utils.Toaster;
import com.norretro.menmenbao.utils.UserInfo;
import com.norretro.menmenbao.utils.XUtil;
import com.norretro.menmenbao.view.BindAreaDialog;
import com.norretro.menmenbao.view.MyScrollview;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment extends BaseFragment implements View.OnTouchListener, View.OnClickListener
        , ScrollViewListener, WebUserApi.onAccessTokenListener {
    /**
     * App key handed to WebUserApi.accessToken in loginSip, together with the user's login name.
     */
    private static final String UUID="YOUR_SIP_APP_KEY";

    /**
     * Message code that HomeHandler handles by advancing the banner one page.
     */
    private static final int MSG_CHANGE_BANNER = 0x0100;
    /**
     * Request code that ties the CaptureActivity launch to its result in onActivityResult.
     */
    private static final int SCANNING_REQUEST_CODE = 0x0200;
    @Bind(R.id.id_viewpager_banner)
    ViewPager mViewpagerBanners;
    @Bind(R.id.home_repair)
    ImageView mRepair;
    @Bind(R.id.home_mall)
    ImageView mMall;
    @Bind(R.id.home_tingting)
    ImageView mTing;
    @Bind(R.id.home_chat)
    ImageView mChat;
    @Bind(R.id.home_gonggao)
    ImageView mGongGao;
    @Bind(R.id.id_banner_indicator)
    CircleIndicator mViewPagerBannerIndicators;
    @Bind(R.id.main_title_name)
    TextView mTitleName;
    @Bind(R.id.zxing_btn)
    ImageButton mZxing;
    @Bind(R.id.weather_humidity)
    TextView mHumidity;
    @Bind(R.id.weather_status)
    TextView mStatus;
    @Bind(R.id.weather_temperature)
    TextView mTemperature;
    @Bind(R.id.weather_wind)
    TextView mPower;
    @Bind(R.id.home_one)
    ImageView mTopOne;
    @Bind(R.id.home_two)
    ImageView mTopTwo;
    @Bind(R.id.home_three)
    ImageView mTopThree;
    @Bind(R.id.home_four)
    ImageView mTopFour;
    @Bind(R.id.weather_ll)
    LinearLayout mWeatherLl;
    @Bind(R.id.main_title_houseNo)
    TextView mHouseNo;

    /**
     * Filled by a request-code-5 result. It is also passed whole to BindAreaListInfoActivity, so
     * it stays null until that request succeeds.
     */
    private List<VillageBindInfo> mVillageBindInfos;
    /**
     * Either the server's advert list or the one-item default list. HomeHandler takes the banner
     * count for its modulo from this field.
     */
    private List<HomeAdvert> mHomeAdvertList;

    private View rootView;

    /**
     * True only while the latest community list has an entry flagged as default. onTouch checks it
     * on every tile release.
     */
    private boolean isBind = false;

    /**
     * Created once, on the first initBanner call, and reused across later banner rebuilds.
     */
    private Timer mTimer;
    private HomeHandler mHandler;
    /**
     * The host activity, seen through CallBackListener. It is told which community is the default
     * binding.
     */
    private CallBackListener mCallBackListener;

    public interface CallBackListener {
        void callBack(Object... objects);
    }

    /**
     * 静态内部类，防止handler 引用造成的activity 内存泄露
     */
    private static class HomeHandler extends Handler {
        private WeakReference<HomeFragment> reference = null;

        public HomeHandler(HomeFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        /**
         * Runs on the thread that created the handler, which is the main thread here
         * (onCreateView). That lets it touch the ViewPager even though the Timer thread sends the
         * messages.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference.get() == null) {
                Logger.e(getClass().getName() + "--reference.get is null,return");
            } else {
                switch (msg.what) {
                    case MSG_CHANGE_BANNER:
                        // getChildCount counts the pager's attached page views, not adapter items.
                        // A single-banner pager is left still.
                        if (reference.get().mViewpagerBanners.getChildCount() > 1) {
                            // Wraps around the advert count. Example: three adverts at page 2
                            // gives (2 + 1) % 3 = 0, back to the first banner.
                            reference.get().mViewpagerBanners.setCurrentItem((reference.get().mViewpagerBanners.getCurrentItem() + 1) % reference.get().mHomeAdvertList.size());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * One TimerTask instance for the fragment's lifetime. A TimerTask can be scheduled only once,
     * which is why initBanner schedules it only when mTimer is still null.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            // onDestroy may null mHandler before it cancels the timer
            HomeHandler handler = mHandler;
            if (handler != null) {
                handler.sendEmptyMessage(MSG_CHANGE_BANNER);
            }
        }
    };

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Only a MainActivity host is accepted, and any other host throws. The cast to
        // CallBackListener then relies on MainActivity implementing that interface.
        if (activity instanceof MainActivity){
            mCallBackListener = (CallBackListener) activity;
        } else {
            throw new IllegalArgumentException("activity must implements CallBackListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SIP login starts before any view exists. It only needs the attached activity as a
        // context.
        loginSip();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are fetched again on every resume, so bind or unbind changes made in other
        // screens show up on return.
        getHomeAdvertList();
        getBindArea();
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before any banner can start the Timer. That way the task's first run finds a
        // live handler.
        mHandler = new HomeHandler(this);
        rootView = inflater.inflate(R.layout.fragment_homes, null);
        // Must come before initView, because initView reads the fields that this call fills.
        ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void initView(View view) {
        mZxing.setOnClickListener(this);
        mTitleName.setOnClickListener(this);
        mRepair.setOnTouchListener(this);
        mMall.setOnTouchListener(this);
        mTing.setOnTouchListener(this);
        mChat.setOnTouchListener(this);
        mGongGao.setOnTouchListener(this);

        initTopImage();
    }

    private void initTopImage() {
        // Sizes the four top icons as a quarter of the screen width minus 30 dp through
        // XUtil.dip2px. Example: on a 1080 px wide screen the quarter is 270 px before that
        // subtraction. The result is a square.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 4;
        width = width - XUtil.dip2px(getActivity(), 30);
        // One LayoutParams object is shared by all four icons, so they get the same size, rule and
        // 10 px top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.home_one_tv);
        params.topMargin = 10;
        mTopOne.setLayoutParams(params);
        mTopTwo.setLayoutParams(params);
        mTopThree.setLayoutParams(params);
        mTopFour.setLayoutParams(params);

        mTopOne.setOnClickListener(this);
        mTopTwo.setOnClickListener(this);
        mTopThree.setOnClickListener(this);
        mTopFour.setOnClickListener(this);
    }

    /**
     * Fallback banner list with one advert. It sets only a relative image path and leaves the
     * click URL unset.
     */
    public List<HomeAdvert> getDefaultBanners() {
        List<HomeAdvert> list = new ArrayList<>();
        HomeAdvert banner1 = new HomeAdvert();
        banner1.setImg("wechat/image/Ad.jpg");
        list.add(banner1);
        return list;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getHomeAdvertList();
            getBindArea();
        }
    }

    /**
     * isFromNet chooses the source. With true, mHomeAdvertList must already hold the server list
     * and each image uses its complete URL. With false, the list is replaced by the default and
     * each image path is prefixed with a fixed host.
     */
    private void initBanner(boolean isFromNet) {
        if (!isFromNet)
            mHomeAdvertList = getDefaultBanners();

        List<SimpleDraweeView> imageViews = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (final HomeAdvert advert : mHomeAdvertList) {
            SimpleDraweeView imageView = new SimpleDraweeView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            imageView.setHierarchy(hierarchy);

            // urls stays index-aligned with imageViews, because both get exactly one entry per
            // advert.
            urls.add(advert.getUrl());
            if (isFromNet) {
                Uri uri = Uri.parse(advert.getCompleteImgUrl());
                Logger.e(uri.toString() + "----");
                imageView.setImageURI(uri);
            } else {
                Uri uri = Uri.parse("http://community.example/front/" + advert.getImg());
                imageView.setImageURI(uri);
            }

            // Each banner's click opens ServiceActivity with that advert's URL as "target". The
            // default banner's URL is unset, so it passes whatever getUrl returns.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ServiceActivity.class);
                    intent.putExtra("target", advert.getUrl());
                    getActivity().startActivity(intent);
                }
            });
            imageViews.add(imageView);
        }
        // A new adapter is built on every call. Each resume or unhide that returns adverts
        // therefore rebuilds every banner page.
        mViewpagerBanners.setAdapter(new BannerViewPagerAdapter(getActivity(), imageViews, urls));
        mViewPagerBannerIndicators.setViewPager(mViewpagerBanners);
        if (mTimer == null) {
            // A daemon timer (true), so it won't keep the process alive. It first fires after 1000
            // ms and then every 3000 ms.
            mTimer = new Timer(true);
            mTimer.schedule(task, 1000, 3000);
        }
    }

    public void startToKeyActivitys() {
        Intent intent = new Intent(getActivity(), BindAreaListInfoActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs the list to be Serializable. It passes null if the community request has
        // not yet succeeded.
        bundle.putSerializable("data", (Serializable) mVillageBindInfos);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The tile ImageViews get only this touch listener. It darkens the tile on press and
        // restores it on move, release and any other action, such as cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.e("action down");
                XUtil.changeLight((ImageView) v, -80);
                break;
            case MotionEvent.ACTION_MOVE:
                XUtil.changeLight((ImageView) v, 0);
                break;
            case MotionEvent.ACTION_UP:
                // The target is chosen on release only. An unbound user gets BindAreaDialog
                // instead of any service screen.
                if (isBind) {
                    Intent intent = null;
                    switch (v.getId()) {
                        case R.id.home_chat:
                            intent = new Intent(getActivity(), ChatActivity.class);
                            break;
                        case R.id.home_repair:
                            intent = new Intent(getActivity(), RepairActivity.class);
                            break;

                        case R.id.home_gonggao:
                            intent = new Intent(getActivity(), ServiceActivity.class);
                            intent.putExtra("target", "https://community.example/front/notice/gotoList.do?"
                                    + XUtil.getAppendWebUrlParams());
                            break;
                        case R.id.home_mall:
                            intent = new Intent(getActivity(), MallActivity.class);
                            break;
                        case R.id.home_tingting:
                            intent = new Intent(getActivity(), ServiceActivity.class);
                            intent.putExtra("target", "https://community.example/front/songPlay/gotoSongPlayMainPage.do?"
                                    + XUtil.getAppendWebUrlParams());
                            break;
                        default:
                            break;
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else {
                    BindAreaDialog bindAreaDialog = new BindAreaDialog(getActivity());
                    bindAreaDialog.showDialog();
                }
                XUtil.changeLight((ImageView) v, 0);
                break;
            default:
                XUtil.changeLight((ImageView) v, 0);
                break;
        }
        // Returning true consumes every event, so these tiles never get an ordinary click
        // callback.
        return true;
    }

    private void toBindArea() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ServiceActivity.class);
        intent.putExtra("target", "https://community.example/front/address/memberCommunityOwnerLinks.do?" + XUtil.getAppendWebUrlParams());
        startActivity(intent);
    }

    /**
     * 获取天气信息
     */
    private void getWeather(String cityName) {
        // The result comes back as request code 51 to onSuccess, with this fragment as the
        // listener.
        HttpRequestWeather http = new HttpRequestWeather(getActivity(), this);
        http.requestStart(cityName);
    }

    @Override
    public void onClick(View v) {
        // The title opens the community-binding web page, and the scan button opens
        // CaptureActivity for a result. Any other view that clicks here, such as the four top
        // icons, only shows a toast.
        switch (v.getId()) {
            case R.id.main_title_name:
                toBindArea();
                break;
            case R.id.zxing_btn:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, SCANNING_REQUEST_CODE);
                break;
            default:
                Toaster.showShort(getActivity(), "正在开发中!");
                break;
        }
    }

    @Override
    public void onPreAccessToken() {
        Logger.e("---全视通开始登录");
    }

    @Override
    public void onPostAccessToken(WebReponse webReponse) {
        // The SDK's token reply is only logged, as its status code or an empty-reply message.
        // Nothing here depends on the login succeeding.
        Logger.e(webReponse != null ? webReponse.getStatusCode() + "------------------->全视通" : "错误空置");
    }

    @Override
    public void onScrollChanged(MyScrollview scrollview, int dx, int dy, int oldx, int oldy) {

    }

    /**
     * 获取绑定的小区信息
     */
    private void getBindArea() {
        // Needs a logged-in user in UserInfo, because getMembersPkno is called on it directly.
        User user = UserInfo.getInstance().getUser();
        HttpRequestHome http = new HttpRequestHome(getActivity(), this);
        http.getBindArea(user.getMembersPkno());
    }

    /**
     * 获取广告列表
     */
    private void getHomeAdvertList() {
        HttpRequestHome http = new HttpRequestHome(getActivity(), this);
        http.getAdvertList();
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        // Code 5 is the bound-community list. isBind is reset first, and the first entry whose
        // default flag is "Y" sets the title, house number, weather and host state, then stops the
        // loop.
        if (requestCode == 5) {
            isBind = false;
            mVillageBindInfos = (List<VillageBindInfo>) object;
            if (mVillageBindInfos.size() > 0) {
                for (VillageBindInfo info : mVillageBindInfos) {
                    Logger.e(info.getBaseInfo().getIsdefaultFlag() + "----");
                    if (info.getBaseInfo().getIsdefaultFlag().equals("Y")) {
                        mTitleName.setText(info.getSysCommunity().getCommunityName());
                        if (info.getSysCommunity().getCityName() != null) {
                            // When the community has no city name, a fixed city is used for the
                            // weather request instead.
                            getWeather(info.getSysCommunity().getCityName());
                        } else {
                            getWeather("重庆市");
                        }
                        //注册默认绑定小区信息
                        mCallBackListener.callBack(info);
                        // The default community's key is saved to shared preferences, so other
                        // screens can read it without the list.
                        SharePreferenceUtil.put("communityPkno", info.getSysCommunity().getCommunityPkno());
                        String houseNo = info.getSysHouseOwner().getHouseNo();
                        mHouseNo.setText(houseNo + "房");
                        mWeatherLl.setVisibility(View.VISIBLE);
                        ((MainActivity) getActivity()).setIsBind(true);
                        isBind = true;
                        break;
                    }
                }
            }
            // isBind is worked out anew from each list, so a default that was unbound since asks to
            // bind again.
            if (!isBind) {
                getWeather("重庆市");
                mTitleName.setText(getResources().getString(R.string.bind_area));
                mHouseNo.setText("");
                mWeatherLl.setVisibility(View.GONE);
                ((MainActivity) getActivity()).setIsBind(false);
            }
        } else if (requestCode == 9) {
            // Code 9 carries the advert list. An empty or missing list falls back to the single default
            // banner.
            mHomeAdvertList = (List<HomeAdvert>) object;
            Logger.e("mHomeAdvertList---->" + mHomeAdvertList);
            // A non-null, non-empty list uses server images. Otherwise the list is cleared and the
            // default banner is shown, because initBanner(false) replaces the field anyway.
            if (mHomeAdvertList != null && mHomeAdvertList.size() > 0) {
                initBanner(true);
            } else {
                if (mHomeAdvertList != null)
                    mHomeAdvertList.clear();
                initBanner(false);
            }
        } else if (requestCode == 51) {
            // Code 51 is the weather reply as a fastjson object. The raw strings get "%" and "°C"
            // appended for display.
            JSONObject jsonObject = (JSONObject) object;
            String humidity = jsonObject.getString("humidity");
            String temperature = jsonObject.getString("temperature");
            String info = jsonObject.getString("info");
            String power = jsonObject.getString("power");
            mHumidity.setText(humidity + "%");
            mPower.setText(power);
            mStatus.setText(info);
            mTemperature.setText(temperature + "°C");
            Logger.e(jsonObject.getString("temperature") + "-------------->");
        }
    }

    @Override
    public void onFail(int requestCode, Object erroMsg) {
        // A failed community request resets only the title. isBind and the weather row keep their
        // earlier state.
        if (requestCode == 5) {
            mTitleName.setText(getResources().getString(R.string.bind_area));
        } else if (requestCode == 9) {
            initBanner(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNING_REQUEST_CODE:
                // Acts only on a successful scan that returned data. The "result" extra holds the
                // decoded text.
                if (resultCode == Activity.RESULT_OK&&data!=null) {
                    String content = data.getStringExtra("result");
                    if (content.contains("housePkno")) {
                        // Takes everything after the first '='. Example: "housePkno=123" gives
                        // "123". The value is then URI-encoded into the bind page URL together
                        // with the member key.
                        String housePkno = content.substring(content.indexOf("=")+1,content.length());
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ServiceActivity.class);
                        intent.putExtra("target", "https://community.example/front/qrBindToHouse/gotoQrBind.do?"
                                + XUtil.getAppendWebUrlParams()+"&housePkno="+Uri.encode(housePkno)+"&memPkno="
                                +UserInfo.getInstance().getUser().getMembersPkno());
                        startActivity(intent);
                    }else
                        Toaster.showShort(getActivity(),"不是有效房屋二维码!");
                    Logger.e(content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {

            // Clearing the weak reference makes any message still queued log and return instead of
            // touching views.
            mHandler.reference.clear();
            // The TimerTask reads this field each run, so a run after this point sends nothing.
            mHandler = null;
        }
        if (rootView != null) {
            rootView = null;
        }
        if (mTimer != null) {
            // Cancelling both stops future runs. The mTimer null check skips this when no banner
            // was ever shown.
            mTimer.cancel();
            task.cancel();
        }
    }

    private void loginSip() {
        // The SDK server address is set before the API object is created and the token is
        // requested.
        WebApiConstants.setHttpServer("http://203.0.113.10");
        WebUserApi mWebUserApi = new WebUserApi(getActivity());
        mWebUserApi.setOnAccessTokenListener(this);
        // Replies come back through onPreAccessToken and onPostAccessToken, which were registered
        // on the line before.
        mWebUserApi.accessToken(UUID,
                UserInfo.getInstance().getUser().getLoginName());
    }
}
