/*
 * Builds the recommend page: it shows a slide banner, site totals, a nearby-brand image, the
 * notice bell and membership entry points, and it checks whether the app needs updating.
 * onActionMethold wires the clicks, sends the first requests and starts location tracking, and
 * each reply lands in its own callback class, which updates the views. The user-info reply stores
 * memberLevel, nickName and mcNumber, which the membership button and banner clicks read. The
 * version reply stores androidVersion and url for the update dialog's buttons. onResume reuses the
 * presenters and requests that onActionMethold creates, so that method must have run first.
 */
package movie.lj.newlinkin.mvp.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.mvp.code.IsInternet;
import movie.lj.newlinkin.mvp.code.JudgeUtil;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.LUserData;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.PeizhiB;
import movie.lj.newlinkin.mvp.model.bean.UserData;
import movie.lj.newlinkin.mvp.model.bean.ZXMessage;
import movie.lj.newlinkin.mvp.presenter.DataCountsPresenter;
import movie.lj.newlinkin.mvp.presenter.KeyDataPresenter;
import movie.lj.newlinkin.mvp.presenter.KeyTDataPresenter;
import movie.lj.newlinkin.mvp.presenter.LUserDataPresenter;
import movie.lj.newlinkin.mvp.presenter.RFBPresenter;
import movie.lj.newlinkin.mvp.presenter.ZXDataPresenter;
import movie.lj.newlinkin.mvp.view.activity.ActivityGeneralize;
import movie.lj.newlinkin.mvp.view.activity.EnterpriseVipActivity;
import movie.lj.newlinkin.mvp.view.activity.InWebActivity;
import movie.lj.newlinkin.mvp.view.activity.InviteFriendsActivity;
import movie.lj.newlinkin.mvp.view.activity.JampActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import movie.lj.newlinkin.mvp.view.activity.MessageActivity;
import movie.lj.newlinkin.mvp.view.activity.MorneyVipActivity;
import movie.lj.newlinkin.mvp.view.activity.UserVipActivity;

/**
 * Serves as the callback for the banner-settings request, because KeyDataPresenter is constructed
 * with this; the other replies go to the inner callback classes.
 */
public class Fragment_Recommend extends BaseViewpagerFragment implements View.OnClickListener, MContant.BackResult<Login<UserData>> {

    /**
     * Slide banner. It is shown or hidden opposite the xd placeholder, depending on network state
     * and on whether any slides came back.
     */
    @BindView(R.id.newImg)
    Banner newImg;

    /**
     * The text is never set; the hint carries the registered-enterprise and member totals from
     * DataCountsCallback.
     */
    @BindView(R.id.mmm_et)
    TextView mm_et;

    @BindView(R.id.li_gys)
    LinearLayout liGys;

    @BindView(R.id.li_cgs)
    LinearLayout liCgs;

    @BindView(R.id.li_fws)
    LinearLayout liFws;

    @BindView(R.id.li_gr)
    LinearLayout liGr;

    /**
     * Membership entry. The screen it opens depends on the login flag and on memberLevel.
     */
    @BindView(R.id.btn_hyx)
    RelativeLayout hy;

    /**
     * Notification bell. MyZxMessage swaps its drawable according to the unread count, and a click
     * opens messages only when logged in.
     */
    @BindView(R.id.ling)
    ImageView ling;

    @BindView(R.id.btn_yq)
    RelativeLayout btnYq;

    /**
     * Placeholder shown instead of the banner when offline or when the settings list is empty.
     */
    @BindView(R.id.bannerXD)
    ImageView xd;

    @BindView(R.id.dt)
    RelativeLayout dt;

    @BindView(R.id.jcfx)
    RelativeLayout jcfx;

    /**
     * Read only for the "IfLogin" flag, which defaults to false, so a missing key counts as logged
     * out.
     */
    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor edit;

    private Intent intent;

    /**
     * Holds one boolean per server version string; true means the user pressed the skip button for
     * that version.
     */
    private SharedPreferences settingsPreferences;

    /**
     * GetUserInfo request. It is built once and sent again on every onResume.
     */
    private JsonObject object;

    /**
     * GetTopNotice request. It is built in onActionMethold but sent only from onResume.
     */
    private JsonObject noticeRequest;

    LUserDataPresenter lUserDataPresenter;

    /**
     * Filled only by MSelectUserData and passed as extras to the membership screens.
     */
    private String mcNumber, nickName, memberLevel;

    @BindView(R.id.vz)
    TextView vz;

    /**
     * Created in onActionMethold and reused for the minor-update dialog; the major-update branch
     * builds a fresh one.
     */
    private AlertDialog.Builder dialogBuilder;

    private AlertDialog updateDialog;

    @BindView(R.id.sdv)
    ImageView sdv;

    private RFBPresenter rfbPresenter;

    private ZXDataPresenter zxDataPresenter;

    /**
     * Dialog buttons, re-bound each time a dialog layout is inflated: ljgx in the forced dialog,
     * zbgx and xzgx in the optional one.
     */
    private TextView ljgx, zbgx, xzgx;

    /**
     * Server version string. It is also the preference key that zbgx writes.
     */
    private String androidVersion;

    private String url;

    @Override
    protected boolean reloadWhenShown() {
        return true;
    }

    @Override
    protected int providerLayout() {
        return R.layout.fragment_recommend_layout;
    }

    @Override
    protected WebView getWebView() {
        return null;
    }

    @Override
    protected void onActionMethold() {

        settingsPreferences = SharedPreferencesHelper.SharedPreferencesHelpers();

        // Shared Intent that the ExternalWeb banner branch reuses, by setting its action and data
        // before starting it.
        intent = new Intent();

        btnYq.setOnClickListener(this);

        liGys.setOnClickListener(this);

        liCgs.setOnClickListener(this);

        liFws.setOnClickListener(this);

        liGr.setOnClickListener(this);

        hy.setOnClickListener(this);

        ling.setOnClickListener(this);

        dt.setOnClickListener(this);

        jcfx.setOnClickListener(this);

        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();

        // The reply goes to this fragment's success method, which fills the banner. Every request
        // in this method carries Method, Version and Device properties.
        KeyDataPresenter keyDataPresenter = new KeyDataPresenter(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Method", "GetASValues");
        jsonObject.addProperty("ASKeys", "RecommendScreenSettings");
        jsonObject.addProperty("Version", MApp.versionName);
        jsonObject.addProperty("Device", "Android");
        keyDataPresenter.mPresenter(jsonObject);

        DataCountsPresenter dataCountsPresenter = new DataCountsPresenter(new DataCountsCallback());
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("Method", "GetDataCountsItem");
        jsonObject1.addProperty("Version", MApp.versionName);
        jsonObject1.addProperty("Device", "Android");
        dataCountsPresenter.mPresenter(jsonObject1);

        // Kept in a field because the location listener sends a second GetRandRFB through it, this
        // time with a Region.
        rfbPresenter = new RFBPresenter(new RandRfbCallback());

        noticeRequest = new JsonObject();
        noticeRequest.addProperty("Method", "GetTopNotice");
        noticeRequest.addProperty("Version", MApp.versionName);
        noticeRequest.addProperty("Device", "Android");
        zxDataPresenter = new ZXDataPresenter(new MyZxMessage());

        // The version check is answered by VersionCallback, which also handles the update
        // dialog's buttons.
        KeyTDataPresenter keyTDataPresenter = new KeyTDataPresenter(new VersionCallback());
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("Method", "GetASValues");
        jsonObject2.addProperty("ASKeys", "AndroidVersion,AndroidUpdateUrl");
        jsonObject2.addProperty("Version", MApp.versionName);
        jsonObject2.addProperty("Device", "Android");
        keyTDataPresenter.mPresenter(jsonObject2);

        dialogBuilder = new AlertDialog.Builder(getActivity());

        // Only built here; onResume sends it, so user info is fetched on every return to the page.
        object = new JsonObject();
        object.addProperty("Method", "GetUserInfo");
        object.addProperty("Version", MApp.versionName);
        object.addProperty("Device", "Android");
        lUserDataPresenter = new LUserDataPresenter(new MSelectUserData());


        // First brand request, sent without Region. Once a city is known, MyLocationListener
        // repeats it with the city, and the second reply replaces the image in sdv.
        JsonObject object2 = new JsonObject();
        object2.addProperty("Method", "GetRandRFB");
        object2.addProperty("Version", MApp.versionName);
        object2.addProperty("Device", "Android");
        rfbPresenter.mPresenter(object2);

        /**
         * 定位
         */
        mLocationClient = new com.baidu.location.LocationClient(getActivity());

        mLocationClient.registerLocationListener(myListener);    //注册监听函数

        com.baidu.location.LocationClientOption option = new com.baidu.location.LocationClientOption();

        // A scan span of 1000 ms asks for a fix every second. The listener stops the client at the
        // first fix that carries a city, so tracking ends there.
        option.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

        mLocationClient.start();
        // When there is no network the placeholder replaces the banner at once. A later banner
        // reply with slides reverses this.
        if (!IsInternet.isNetworkAvalible(getActivity())) {
            xd.setVisibility(View.VISIBLE);
            newImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Created in onActionMethold and stopped once a city arrives or the page is destroyed.
     */
    public com.baidu.location.LocationClient mLocationClient = null;

    /**
     * Built when the fragment is created, so it already exists when onActionMethold registers it.
     */
    private MyLocationListener myListener = new MyLocationListener();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.li_gr:
                startActivity(new Intent(getActivity(), JampActivity.class).putExtra("tiao", "f"));
                break;

            case R.id.li_cgs:
                startActivity(new Intent(getActivity(), JampActivity.class).putExtra("tiao", "s"));
                break;

            case R.id.li_fws:
                startActivity(new Intent(getActivity(), JampActivity.class).putExtra("tiao", "d"));
                break;

            case R.id.li_gys:
                startActivity(new Intent(getActivity(), JampActivity.class).putExtra("tiao", "a"));
                break;

            case R.id.btn_hyx:

                if (sharedPreferences.getBoolean("IfLogin", false)) {
                    // memberLevel stays null until a user-info reply with code "100" and a
                    // non-empty level arrives. Until then, a logged-in user is sent to
                    // MorneyVipActivity.
                    if (memberLevel != null){
                        if (memberLevel.equals("1000")){ //个人会员
                            Intent intent = new Intent(getActivity(), UserVipActivity.class);
                            intent.putExtra("name",nickName);
                            intent.putExtra("mcNumber",mcNumber);
                            startActivity(intent);
                        }else if (memberLevel.equals("1001")){ //企业会员
                            Intent intent = new Intent(getActivity(), EnterpriseVipActivity.class);
                            intent.putExtra("name",nickName);
                            intent.putExtra("mcNumber",mcNumber);
                            startActivity(intent);
                        }else{ //普通会员
                            startActivity(new Intent(getActivity(), MorneyVipActivity.class));
                        }
                    }else{ //普通会员
                        startActivity(new Intent(getActivity(), MorneyVipActivity.class));
                    }
                } else {
                    // Logged-out users are sent to log in with event "b", the same extra that the
                    // bell and invite buttons use.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                }

                break;

            case R.id.ling:

                if (sharedPreferences.getBoolean("IfLogin", false)) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                }
                break;

            case R.id.dt:
                // dt and jcfx open nothing; each shows the same centred long toast.
                Toast toast = Toast.makeText(getContext(), "暂未开通", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;

            case R.id.jcfx:
                Toast toast1 = Toast.makeText(getContext(), "暂未开通", Toast.LENGTH_LONG);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
                break;

            case R.id.btn_yq:

                if (sharedPreferences.getBoolean("IfLogin", false)) {
                    startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("event", "b");
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * 定位SDk监听函数
     */
    public class MyLocationListener extends com.baidu.location.BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location.getCity() != null) {
                vz.setText(location.getCity());
                mLocationClient.stop();
                JsonObject object = new JsonObject();
                object.addProperty("Method", "GetRandRFB");
                object.addProperty("Region", location.getCity());
                object.addProperty("Version", MApp.versionName);
                object.addProperty("Device", "Android");
                rfbPresenter.mPresenter(object);
            }
        }
    }

    @Override
    public void success(Login<UserData> userDataLogin) {
        // With no slides, the placeholder image is made visible, and the banner is hidden as when
        // offline.
        if (userDataLogin == null || userDataLogin.getData().getRecommendScreenSettings().size() == 0) {
            xd.setVisibility(View.VISIBLE);
            newImg.setVisibility(View.INVISIBLE);
            return;
        }
        // Images are requested at 300×300 with corners rounded by 10 px, and each slide is loaded
        // through Glide.
        final RequestOptions options = new RequestOptions()
                .bitmapTransform(new RoundedCorners(10))
                .override(300, 300);
        newImg.setVisibility(View.VISIBLE);
        xd.setVisibility(View.GONE);
        // The URLs are collected in list order, so banner position i matches index i of the
        // settings list that the click handler reads.
        List<UserData.RecommendScreenSettingsBean> recommendScreenSettings = userDataLogin.getData().getRecommendScreenSettings();
        List<String> list = new ArrayList();
        for (int i = 0; i < recommendScreenSettings.size(); i++) {
            list.add(recommendScreenSettings.get(i).getImgSrcX());
        }

        newImg.setImages(list);
        newImg.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).
                        load(path).apply(options).into(imageView);
            }
        });

        // The click position indexes the same settings list. openMode chooses the action:
        // InsideApp maps the para codes to screens, InsideWeb opens para as a URL inside the app
        // with the slide title, and ExternalWeb hands para to an external ACTION_VIEW activity
        // when para is not null by JudgeUtil.
        newImg.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                String openMode = userDataLogin.getData().getRecommendScreenSettings().get(position).getOpenMode();
                if (openMode.equals("ExternalApp")) {

                } else if (openMode.equals("InsideApp")) {

                    String para = userDataLogin.getData().getRecommendScreenSettings().get(position).getPara();
                    // The vc100000 code routes by memberLevel as the membership button does,
                    // except that a null level gives a login toast and does not check "IfLogin".
                    if (para.equals("vc100000")) {
                        if (memberLevel != null){
                            if (memberLevel.equals("1000")){ //个人会员
                                Intent intent = new Intent(getActivity(), UserVipActivity.class);
                                intent.putExtra("name",nickName);
                                intent.putExtra("mcNumber",mcNumber);
                                startActivity(intent);
                            }else if (memberLevel.equals("1001")){ //企业会员
                                Intent intent = new Intent(getActivity(), EnterpriseVipActivity.class);
                                intent.putExtra("name",nickName);
                                intent.putExtra("mcNumber",mcNumber);
                                startActivity(intent);
                            }else{ //普通会员
                                Intent intent = new Intent(getActivity(), MorneyVipActivity.class);
                                startActivity(intent);
                            }
                        }else{
                            Toast.makeText(getContext(),"请先登录！",Toast.LENGTH_SHORT).show();
                        }
                    }else if (para.equals("vc100001")){
                        startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                    }else if (para.equals("vc100002")){
                        startActivity(new Intent(getActivity(), ActivityGeneralize.class));
                    }
                } else if (openMode.equals("InsideWeb")) {

                    Intent intent = new Intent(getActivity(), InWebActivity.class);
                    intent.putExtra("url", userDataLogin.getData().getRecommendScreenSettings().get(position).getPara());
                    intent.putExtra("title",userDataLogin.getData().getRecommendScreenSettings().get(position).getTitle());
                    startActivity(intent);

                } else if (openMode.equals("ExternalWeb")) {
                    if (!JudgeUtil.isNull(userDataLogin.getData().getRecommendScreenSettings().get(position).getPara())) {
                        // The fragment-level intent is reused here, so it carries the action and
                        // data of the most recent external click.
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(userDataLogin.getData().getRecommendScreenSettings().get(position).getPara()));
                        getActivity().startActivity(intent);
                    }
                }

            }
        });
        // Starts the banner only after its images, loader and click listener are set.
        newImg.start();
    }

    @Override
    public void fail(Throwable e) {
    }

    /**
     * Handles the version reply and the update dialog's buttons. It writes androidVersion and url,
     * which onClick reads later.
     */
    class VersionCallback implements MContant.BackResult<Login<PeizhiB>>, View.OnClickListener {

        @Override
        public void success(Login<PeizhiB> listLogin) {
            // Only a code of "100" proceeds; any other reply leaves the app without a prompt.
            if (listLogin == null || !listLogin.getCode().equals("100")) {
                return;
            }
            androidVersion = listLogin.getData().getAndroidVersion();
            url = listLogin.getData().getAndroidUpdateUrl();
            //服务器上发版本
            String[] serverParts = androidVersion.split("\\.");
            int serverMajor = Integer.parseInt(serverParts[0]);
            int serverMinor = Integer.parseInt(serverParts[1]);
            int serverPatch = Integer.parseInt(serverParts[2]);

            String[] localParts = MApp.versionName.split("\\.");
            int localMajor = Integer.parseInt(localParts[0]);
            int localMinor = Integer.parseInt(localParts[1]);
            int localPatch = Integer.parseInt(localParts[2]);
            if (serverParts == null || localParts == null) {
                return;
            }
            if (serverMajor > localMajor) {
                // Forced update. Back and outside touches cannot close it, and its one button only
                // opens url, so the dialog stays up.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.qzgx_pop_layout, null);
                dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setView(view);
                updateDialog = dialogBuilder.create();

                ljgx = view.findViewById(R.id.ljgx);

                TextView qz_tv = view.findViewById(R.id.qz_tv);

                qz_tv.setText("您的【云帆】版本太低，请进行更新后再使用");

                ljgx.setOnClickListener(this);

                updateDialog.setCanceledOnTouchOutside(false);

                updateDialog.setCancelable(false);

                updateDialog.show();

            } else {
                if (serverMinor > localMinor && serverMajor == localMajor) {
                    // Returns early if the user already skipped this exact server version. A newer
                    // version string is a new key, so it prompts again.
                    if (settingsPreferences.getBoolean(androidVersion, false)) {
                        return;
                    }

                    // Optional update. Outside touches are ignored, but back still closes it
                    // because cancelable is left at its default.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.zgx_pop_layout, null);
                    dialogBuilder.setView(view);
                    updateDialog = dialogBuilder.create();

                    TextView gx_tv = view.findViewById(R.id.gx_tv);
                    gx_tv.setText("我们发布了新的版本，增加了许多新的功能，更新后即可体验!");

                    zbgx = view.findViewById(R.id.zbgx);

                    xzgx = view.findViewById(R.id.xzgx);

                    zbgx.setOnClickListener(this);

                    xzgx.setOnClickListener(this);

                    updateDialog.setCanceledOnTouchOutside(false);

                    updateDialog.show();

                }
            }
        }

        @Override
        public void fail(Throwable e) {
            Log.e("Lr", "" + e.getMessage());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ljgx:

                    if (url != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                    break;
                case R.id.xzgx:

                    if (url != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }

                    break;
                case R.id.zbgx:

                    settingsPreferences.edit().putBoolean(androidVersion, true).commit();

                    updateDialog.dismiss();

                    break;
            }
        }
    }

    /**
     * Stores the user fields only when the code is "100" and the member level is not null by
     * JudgeUtil. Any other reply keeps the values from the last good one.
     */
    class MSelectUserData implements MContant.BackResult<Login<LUserData>> {

        @Override
        public void success(Login<LUserData> userDataLogin) {

            if (userDataLogin == null || !userDataLogin.getCode().equals("100") || JudgeUtil.isNull(userDataLogin.getData().getMemberLevel())) {
                return;
            }
            // mcNumber is passed on to the membership screens. memberLevel holds
            // the level code compared against "1000" and "1001".
            mcNumber = userDataLogin.getData().getMCNumber();
            nickName = userDataLogin.getData().getNickName();
            memberLevel = userDataLogin.getData().getMemberLevel();
        }

        @Override
        public void fail(Throwable e) {
            // Failures show the error message as a short toast and change no stored fields.
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        lUserDataPresenter.mPresenter(object);

        zxDataPresenter.mPresenter(noticeRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The page keeps its view when the pager detaches it, so the client is stopped only here. It is
     * null while the page has never been shown, since onActionMethold makes it.
     */
    @Override
    public void onDestroy() {
        // Stops location tracking in case no city fix ever arrived.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Handles both the first and the regional brand replies, and the later one overwrites the
     * image and click target. Without data, sdv falls back to the byy mipmap and keeps any earlier
     * click listener.
     */
    class RandRfbCallback implements MContant.BackResult<Login<UserData>> {

        @Override
        public void success(Login<UserData> userDataLogin) {

            if (userDataLogin.getData() != null) {

                final RequestOptions options = new RequestOptions()
                        .bitmapTransform(new RoundedCorners(10))
                        .override(300, 300);
                Glide.with(getContext()).load(userDataLogin.getData().getImgSrc()).apply(options).into(sdv);

                // The click opens the reply's DoUrl in InWebActivity with a fixed title.
                sdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), InWebActivity.class);
                        intent.putExtra("title","区域名牌");
                        intent.putExtra("url",userDataLogin.getData().getDoUrl());
                        startActivity(intent);
                    }
                });

            } else {
                sdv.setImageDrawable(getResources().getDrawable(R.mipmap.byy));
            }

        }

        @Override
        public void fail(Throwable e) {

        }
    }

    class DataCountsCallback implements MContant.BackResult<Login<UserData>> {

        /**
         * A null reply leaves the hint untouched. The counts are cast to int before concatenation,
         * so they print as whole numbers.
         */
        @Override
        public void success(Login<UserData> userDataLogin) {

            if (userDataLogin != null) {

                mm_et.setHint("注册企业：" + (int) userDataLogin.getData().getERTCount() + "      链金会员：" + (int) userDataLogin.getData().getLJMCount());

            }
        }

        @Override
        public void fail(Throwable e) {
        }
    }

    /**
     * Updates the bell after each resume's notice request, but only for code "100". Any positive
     * unread count shows the notification mipmap, and zero or less shows notificationt.
     */
    private class MyZxMessage implements MContant.BackResult<Login<ZXMessage>> {

        @Override
        public void success(Login<ZXMessage> zxMessageLogin) {

            if (zxMessageLogin.getCode().equals("100")) {
                int unreadCount = zxMessageLogin.getData().getUnreadCount();
                if (unreadCount > 0) {
                    ling.setImageDrawable(getResources().getDrawable(R.mipmap.notification));
                } else {
                    ling.setImageDrawable(getResources().getDrawable(R.mipmap.notificationt));
                }
            }
        }

        @Override
        public void fail(Throwable e) {
        }
    }
}
