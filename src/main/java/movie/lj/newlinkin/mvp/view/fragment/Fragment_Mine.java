/*
 * The "Mine" tab of the home screen pager: it shows the logged-in user's profile, verification
 * state and daily sign-in state, and sends taps on to other screens. While the fragment is visible
 * and the "IfLogin" preference is true, it sends three JSON requests: GetUserInfo, GetTopNotice
 * and GetTodaySignState. Each goes through a presenter that is bound to its own inner callback
 * class. The callbacks write the replies into views and into fields such as idState, memberLevel,
 * inviteLevel, inviteCount and signState, and onClick reads those fields to pick a screen or
 * request. Nickname changes, identity verification through RPSDK and sign-in each send one more
 * request, and their replies update the views or trigger a new GetUserInfo. Every callback except
 * the notice one treats code "109" as a lost session.
 */
package movie.lj.newlinkin.mvp.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.security.rp.RPSDK;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.JsonObject;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.app.MApp;
import movie.lj.newlinkin.mvp.code.JudgeUtil;
import movie.lj.newlinkin.mvp.code.NoScrollViewPager;
import movie.lj.newlinkin.mvp.code.SharedPreferencesHelper;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.LUserData;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UpdateLogin;
import movie.lj.newlinkin.mvp.model.bean.UserData;
import movie.lj.newlinkin.mvp.model.bean.ZXMessage;
import movie.lj.newlinkin.mvp.presenter.LUserDataPresenter;
import movie.lj.newlinkin.mvp.presenter.RZDataPresenter;
import movie.lj.newlinkin.mvp.presenter.UpdatePwdPresenter;
import movie.lj.newlinkin.mvp.presenter.UserDataPresenter;
import movie.lj.newlinkin.mvp.presenter.ZXDataPresenter;
import movie.lj.newlinkin.mvp.view.activity.ActivityGeneralize;
import movie.lj.newlinkin.mvp.view.activity.EUDActivity;
import movie.lj.newlinkin.mvp.view.activity.EnterpriseVipActivity;
import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.LoginActivity;
import movie.lj.newlinkin.mvp.view.activity.MAssetsActivity;
import movie.lj.newlinkin.mvp.view.activity.MessageActivity;
import movie.lj.newlinkin.mvp.view.activity.MorneyVipActivity;
import movie.lj.newlinkin.mvp.view.activity.TGActivity;
import movie.lj.newlinkin.mvp.view.activity.UserVipActivity;
import movie.lj.newlinkin.mvp.view.activity.ZHSZActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.FBCGActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.FBCPActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.FWSCActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.QiYeActivity;
import movie.lj.newlinkin.mvp.view.activity.wv.QiYeDeJiActivity;

/**
 * Receives ChangeNickName replies through its own success and fail methods, because
 * updatePwdPresenter is built with this fragment as its callback. The other requests report to the
 * inner callback classes below.
 */
public class Fragment_Mine extends BaseViewpagerFragment implements View.OnClickListener, MContant.BackResult<Login<UpdateLogin>> {
    @BindView(R.id.b_One)
    LinearLayout bOne;
    @BindView(R.id.b_Two)
    LinearLayout bTwo;
    @BindView(R.id.b_Three)
    LinearLayout bThree;
    @BindView(R.id.b_Four)
    LinearLayout bFour;
    @BindView(R.id.et_Update)
    TextView et_Update;
    @BindView(R.id.user_TJ)
    TextView inviteLevelText;
    @BindView(R.id.tv_zc)
    TextView tvZC;
    @BindView(R.id.user_NUM)
    TextView yq_Num;
    @BindView(R.id.user_pt)
    TextView pthy;
    @BindView(R.id.user_VIP)
    LinearLayout ljvip;
    @BindView(R.id.ll_ZC)
    LinearLayout zcBT;
    @BindView(R.id.ll_DJSM)
    LinearLayout llDJSM;
    @BindView(R.id.iv_DB)
    ImageView levelIcon;
    @BindView(R.id.woge)
    ImageView imageView;
    @BindView(R.id.pp_LL)
    LinearLayout ppll;
    @BindView(R.id.t_one)
    LinearLayout tOneLayout;
    @BindView(R.id.t_two)
    LinearLayout tTwoLayout;
    @BindView(R.id.t_three)
    LinearLayout tThreeLayout;
    @BindView(R.id.vip_LL)
    LinearLayout vipLL;
    @BindView(R.id.smrzIM)
    ImageView smIM;
    private int i;
    @BindView(R.id.sm_TV)
    TextView smTV;
    private TextView phone;
    @BindView(R.id.lingx)
    ImageView lingx;
    @BindView(R.id.m_dler)
    LinearLayout dearloag;
    /**
     * Editor taken once from sharedPreferences; success uses it to swap the stored identity token
     * after a nickname change.
     */
    private SharedPreferences.Editor edit;
    @BindView(R.id.dh_top)
    LinearLayout dong;
    /**
     * Sends GetVerifyToken; the reply goes to VerifyTokenCallback, which starts the RPSDK
     * verification flow.
     */
    private RZDataPresenter rzDataPresenter;
    /**
     * A second RZDataPresenter instance, bound to VerifyResultCallback, so that SubVICResult
     * replies are handled apart from token replies.
     */
    private RZDataPresenter verifyResultPresenter;
    /**
     * Sends GetTodaySignState; SignStateCallback sets signState and the qdzt label from the reply.
     */
    private UserDataPresenter signStatePresenter;
    /**
     * Sends SubSign when btn_qd is tapped and signState is false; SignInCallback handles the
     * reply.
     */
    private UserDataPresenter signInPresenter;
    private UserDataPresenter userDataPresenter3;
    /**
     * Comes from the GetVerifyToken reply and is sent back as TicketId in SubVICResult once RPSDK
     * reports a pass.
     */
    private String ticketId;
    Unbinder unbinder;
    private SharedPreferences sharedPreferences;
    /**
     * False until a GetTodaySignState reply or a successful SubSign sets it; btn_qd reads it to
     * decide whether to send SubSign.
     */
    private boolean signState;
    /**
     * Copied from the last GetUserInfo reply; pp_LL only opens ActivityGeneralize while this is
     * above zero, so at 0 the tap does nothing.
     */
    private int inviteCount;

    /**
     * Sets up preferences, click listeners and presenters once the views are bound. onResume reads
     * sharedPreferences and the presenters, which are assigned only here, so this must run first.
     */
    @Override
    protected void onActionMethold() {
        sharedPreferences = SharedPreferencesHelper.SharedPreferencesHelper();
        edit = sharedPreferences.edit();
        view.findViewById(R.id.msz).setOnClickListener(this);
        bOne.setOnClickListener(this);
        bTwo.setOnClickListener(this);
        bThree.setOnClickListener(this);
        bFour.setOnClickListener(this);
        pthy.setOnClickListener(this);
        ljvip.setOnClickListener(this);
        zcBT.setOnClickListener(this);
        llDJSM.setOnClickListener(this);
        et_Update.setOnClickListener(this);
        btnZc.setOnClickListener(this);
        btnSm.setOnClickListener(this);
        btnTg.setOnClickListener(this);
        btnHy.setOnClickListener(this);
        dearloag.setOnClickListener(this);
        lingx.setOnClickListener(this);
        qdbtn.setOnClickListener(this);
        tOneLayout.setOnClickListener(this);
        tTwoLayout.setOnClickListener(this);
        tThreeLayout.setOnClickListener(this);
        vipLL.setOnClickListener(this);
        imageView.setOnClickListener(this);
        ppll.setOnClickListener(this);
        updatePwdPresenter = new UpdatePwdPresenter(this);
        // Each presenter gets its own callback object, so replies from the same presenter type are
        // still handled by different code. Both RZDataPresenter fields follow this pattern.
        rzDataPresenter = new RZDataPresenter(new VerifyTokenCallback());
        verifyResultPresenter = new RZDataPresenter(new VerifyResultCallback());
        signStatePresenter = new UserDataPresenter(new SignStateCallback());
        signInPresenter = new UserDataPresenter(new SignInCallback());
        lUserDataPresenter = new LUserDataPresenter(new MSelectUserData());
        homeActivity = new HomeActivity();
        bOne.setOnClickListener(this);
        bTwo.setOnClickListener(this);
        bThree.setOnClickListener(this);
        bFour.setOnClickListener(this);
        // Loads data now only when the fragment is visible and the "IfLogin" flag is true. This is
        // the same set of three requests that onResume sends.
        if (getUserVisibleHint()) {
            boolean ifLogin = sharedPreferences.getBoolean("IfLogin", false);
            if (ifLogin) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Method", "GetUserInfo");
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                lUserDataPresenter.mPresenter(jsonObject);
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("Method", "GetTopNotice");
                jsonObject1.addProperty("Version", MApp.versionName);
                jsonObject1.addProperty("Device", "Android");
                // A new ZXDataPresenter is made for each request rather than kept in a field; its
                // reply sets the bell icon through MyZxMessage.
                new ZXDataPresenter(new MyZxMessage()).mPresenter(jsonObject1);
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.addProperty("Method", "GetTodaySignState");
                jsonObject2.addProperty("Version", MApp.versionName);
                jsonObject2.addProperty("Device", "Android");
                signStatePresenter.mPresenter(jsonObject2);
            }
        }
    }

    /**
     * Every time the fragment resumes while visible, it either moves a logged-out user to another
     * page or reloads user info, notices and sign-in state.
     */
    @Override
    public void onResume() {
        super.onResume();
//        加个判断，，不登陆时  将登录成功后才能进入我的页面
        if (getUserVisibleHint()) {
            boolean ifLogin = sharedPreferences.getBoolean("IfLogin", false);
            if (!ifLogin) {
                // The cast assumes the host activity is HomeActivity; skipToFragment then calls
                // the interface set here, which moves the pager to item 1.
                HomeActivity activity = (HomeActivity) getActivity();
                activity.setFragmentSkipInterface(new HomeActivity.FragmentSkipInterface() {
                    @Override
                    public void gotoFragment(NoScrollViewPager v) {
                        v.setCurrentItem(1);
                    }
                });
                activity.skipToFragment();
                // Closes any nickname dialog left open, so that it does not stay over the page the
                // user is moved to.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                // Sends the same three requests as onActionMethold, so that data changed on other
                // screens shows up when the user comes back.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Method", "GetUserInfo");
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                lUserDataPresenter.mPresenter(jsonObject);
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("Method", "GetTopNotice");
                jsonObject1.addProperty("Version", MApp.versionName);
                jsonObject1.addProperty("Device", "Android");
                new ZXDataPresenter(new MyZxMessage()).mPresenter(jsonObject1);
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.addProperty("Method", "GetTodaySignState");
                jsonObject2.addProperty("Version", MApp.versionName);
                jsonObject2.addProperty("Device", "Android");
                signStatePresenter.mPresenter(jsonObject2);
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Sends each tap to a screen or request based on the view id. Several branches depend on
        // fields set by the last GetUserInfo reply.
        switch (v.getId()) {
            case R.id.msz:
                getActivity().startActivity(new Intent(getActivity(), ZHSZActivity.class));
                break;
            case R.id.btn_sm:
                // Asks for CAMERA permission before verification starts. Nothing happens on
                // denial, and nothing happens on grant either while idState is still null because
                // no GetUserInfo reply has arrived.
                PermissionsUtil.requestPermission(MApp.context, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        if (idState != null) {
                            // When idState is "1", the user is already verified and only a toast
                            // is shown. Any other value, for example "0", sends GetVerifyToken.
                            if (Integer.parseInt(idState) == 1) {
                                Toast.makeText(getContext(), "已认证！", Toast.LENGTH_SHORT).show();
                            } else {
                                JsonObject jsonObject1 = new JsonObject();
                                jsonObject1.addProperty("Method", "GetVerifyToken");
                                jsonObject1.addProperty("Version", MApp.versionName);
                                jsonObject1.addProperty("Device", "Android");
                                rzDataPresenter.mPresenter(jsonObject1);
                            }
                        }
                    }

                    @Override
                    public void permissionDenied(String[] permission) {

                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.woge:
//            获取之前的用户名，当取消按钮点击时重置EditText里的值
                String originalName = et_Update.getText().toString();
                // The dialog is kept in the shared field so that success can dismiss it after the
                // server accepts the change, and onResume can dismiss it when the user is moved
                // away.
                dialog = new AlertDialog.Builder(getActivity()).create();
                View view = View.inflate(getActivity(), R.layout.name_layout, null);
                dialog.setView(view);
                dialog.getWindow().setGravity(Gravity.CENTER);
                EditText nameEdit = view.findViewById(R.id.name_ET);
                TextView cancel = view.findViewById(R.id.quxiao);
                TextView detemine = view.findViewById(R.id.queding);
                nameEdit.setText(et_Update.getText().toString());
                cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        et_Update.setText(originalName);
                    }
                });
                // Runs on every dismissal, including the one in success. et_Update therefore shows
                // the old name again until the GetUserInfo request sent by success returns and
                // writes the new one.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        et_Update.setText(originalName);
                    }
                });
                detemine.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blank input only shows a toast and keeps the dialog open. A valid name
                        // is sent as ChangeNickName, and the reply reaches this fragment's
                        // success.
                        if (JudgeUtil.isNull(nameEdit.getText().toString())) {
                            Toast.makeText(getContext(), "不能为空！", Toast.LENGTH_SHORT).show();
                        } else {
                            newNickName = nameEdit.getText().toString();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("Method", "ChangeNickName");
                            jsonObject.addProperty("NickName", newNickName);
                            jsonObject.addProperty("Version", MApp.versionName);
                            jsonObject.addProperty("Device", "Android");
                            updatePwdPresenter.mPresenter(jsonObject);
                        }

                    }
                });
                dialog.show();
                break;
            case R.id.b_One:
                getActivity().startActivity(new Intent(getActivity(), QiYeDeJiActivity.class));
                break;
            case R.id.b_Two:
                startActivity(new Intent(getActivity(), QiYeActivity.class));
                break;
            case R.id.b_Three:
                startActivity(new Intent(getActivity(), FBCPActivity.class));
                break;
            case R.id.b_Four:
                startActivity(new Intent(getActivity(), FBCGActivity.class));
                break;
            case R.id.lingx:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.pp_LL:
                // inviteCount and inviteLevel come from the last GetUserInfo reply; inviteLevel is
                // passed as the "SF" extra.
                if (inviteCount > 0) {
                    Intent intent = new Intent(getActivity(), ActivityGeneralize.class);
                    intent.putExtra("SF", inviteLevel);
                    startActivity(intent);
                }
                break;
            case R.id.t_one:
                startActivity(new Intent(getActivity(), EUDActivity.class));
                break;
            case R.id.t_two:
                Toast toast = Toast.makeText(getContext(), "暂未开通", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case R.id.t_three:
                Toast toast1 = Toast.makeText(getContext(), "暂未开通", Toast.LENGTH_LONG);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
                break;
            case R.id.btn_zc:
                getActivity().startActivity(new Intent(getActivity(), MAssetsActivity.class));
                break;
            case R.id.btn_hy:
                // Chooses the screen from memberLevel: "1000" opens UserVipActivity, "1001" opens
                // EnterpriseVipActivity, and any other value, or an empty one, opens
                // MorneyVipActivity. For example, "1002" falls through to MorneyVipActivity.
                if (!JudgeUtil.isNull(memberLevel)) {
                    if (memberLevel.equals("1000")) {
                        Intent intent3 = new Intent(getActivity(), UserVipActivity.class);
                        intent3.putExtra("name", nickName);
                        // The "" prefix turns a null mcNumber into the text "null". The vip_LL
                        // branch passes the field unchanged.
                        intent3.putExtra("mcNumber", "" + mcNumber);
                        getActivity().startActivity(intent3);
                    } else if (memberLevel.equals("1001")) {
                        Intent intent = new Intent(getActivity(), EnterpriseVipActivity.class);
                        intent.putExtra("name", nickName);
                        intent.putExtra("mcNumber", "" + mcNumber);
                        getActivity().startActivity(intent);
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), MorneyVipActivity.class));
                    }
                } else {
                    getActivity().startActivity(new Intent(getActivity(), MorneyVipActivity.class));
                }

                break;
            case R.id.m_dler:
                getActivity().startActivity(new Intent(getActivity(), FWSCActivity.class));
                break;
            case R.id.ll_ZC:
                getActivity().startActivity(new Intent(getActivity(), MAssetsActivity.class));
                break;
            case R.id.ll_DJSM:
                getActivity().startActivity(new Intent(getActivity(), TGActivity.class));
                break;
            case R.id.vip_LL:
                // Uses the same memberLevel routing as btn_hy, with the name and mcNumber extras.
                if (!JudgeUtil.isNull(memberLevel)) {
                    if (memberLevel.equals("1000")) {
                        Intent intent = new Intent(getActivity(), UserVipActivity.class);
                        intent.putExtra("name", nickName);
                        intent.putExtra("mcNumber", mcNumber);
                        getActivity().startActivity(intent);
                    } else if (memberLevel.equals("1001")) {
                        Intent intent = new Intent(getActivity(), EnterpriseVipActivity.class);
                        intent.putExtra("name", nickName);
                        intent.putExtra("mcNumber", mcNumber);
                        getActivity().startActivity(intent);
                    } else {
                        getActivity().startActivity(new Intent(getActivity(), MorneyVipActivity.class));
                    }
                } else {
                    getActivity().startActivity(new Intent(getActivity(), MorneyVipActivity.class));
                }
                break;
            case R.id.btn_tg:
                // Unlike pp_LL, this opens ActivityGeneralize whatever the inviteCount is.
                Intent intent = new Intent(getActivity(), ActivityGeneralize.class);
                intent.putExtra("SF", inviteLevel);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_qd:
                // signState comes from the last GetTodaySignState reply or a successful SubSign.
                // When it is true, no SubSign request is sent.
                if (signState) {
                    Toast toast3 = Toast.makeText(getContext(), "今日已签到！", Toast.LENGTH_LONG);
                    toast3.setGravity(Gravity.CENTER, 0, 0);
                    toast3.show();
                } else {
                    JsonObject jsonObject3 = new JsonObject();
                    jsonObject3.addProperty("Method", "SubSign");
                    jsonObject3.addProperty("Version", MApp.versionName);
                    jsonObject3.addProperty("Device", "Android");
                    signInPresenter.mPresenter(jsonObject3);
                }
                break;
        }
    }

    /**
     * Picks the level icon by substring match. The order matters because every title here contains
     * "推荐官". For example, "金牌推荐官" must reach the third branch and get icon_3 before the generic
     * branch would give it icon. A string that matches none of them leaves the current icon as it
     * is.
     */
    private void showLevelIcon(String s) {
        if (s.contains("首席推荐官")) {
            levelIcon.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_4));
        } else if (s.contains("钻石推荐官")) {
            levelIcon.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_1));
        } else if (s.contains("金牌推荐官")) {
            levelIcon.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_3));
        } else if (s.contains("银牌推荐官")) {
            levelIcon.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_2));
        } else if (s.contains("推荐官")) {
            levelIcon.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon));
        }
    }

    @Override
    protected WebView getWebView() {
        // Returns no web view, since this page is built from native views only.
        return null;
    }

    @Override
    protected boolean reloadWhenShown() {
        // Returns true for the reload check that the base class asks for.
        return true;
    }

    @Override
    protected int providerLayout() {
        // The layout this fragment gives to BaseViewpagerFragment, where all @BindView ids must
        // exist.
        return R.layout.fragment_mine_layout;
    }


    @Override
    public void onDestroy() {
        // Drops the fragment's references to the user-info presenter and the HomeActivity instance
        // when the fragment is destroyed.
        super.onDestroy();
        if (lUserDataPresenter != null) {
            lUserDataPresenter = null;
        }
        if (homeActivity != null) {
            homeActivity = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the GetVerifyToken reply. On code "100" it saves the ticket id and starts the RPSDK
     * flow with the returned verify token and the host activity.
     */
    class VerifyTokenCallback implements MContant.BackResult<Login<UserData>> {
        @Override
        public void success(Login<UserData> login) {
            if (login != null && login.getCode().equals("100")) {
                // ticketId must be set before RPSDK.start, because the completion listener reads
                // it when the audit passes.
                ticketId = login.getData().getTicketId();
                RPSDK.start(login.getData().getVerifyToken(), getActivity(), new RPSDK.RPCompletedListener() {
                    @Override
                    public void onAuditResult(RPSDK.AUDIT audit, String s, String s1) {
                        // Only AUDIT_PASS leads to a server call; every other outcome just shows a
                        // toast. The reply goes to VerifyResultCallback.
                        if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                            if (ticketId != null) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("Method", "SubVICResult");
                                jsonObject.addProperty("TicketId", ticketId);
                                jsonObject.addProperty("Version", MApp.versionName);
                                jsonObject.addProperty("Device", "Android");
                                verifyResultPresenter.mPresenter(jsonObject);
                            }
                        } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                            Toast toast = Toast.makeText(getContext(), "认证不通过！", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                            Toast.makeText(getContext(), "认证审核中！", Toast.LENGTH_SHORT).show();
                        } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                            Toast toast = Toast.makeText(getContext(), "系统异常！", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
            } else if (login.getCode().equals("109")) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("event", "b");
                startActivity(intent);
                Toast.makeText(getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
                sharedPreferences.edit().clear().putBoolean("dyc", true).commit();
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    /**
     * Handles the GetTopNotice reply by choosing the bell icon from the unread count. For example,
     * 3 gives notification and 0 gives notificationt. Other codes leave the icon unchanged.
     */
    private class MyZxMessage implements MContant.BackResult<Login<ZXMessage>> {
        @Override
        public void success(Login<ZXMessage> zxMessageLogin) {
            if(zxMessageLogin.getCode().equals("100")){
                if(zxMessageLogin.getData().getUnreadCount()>0){
                    lingx.setImageDrawable(getResources().getDrawable(R.mipmap.notification));
                }else {
                    lingx.setImageDrawable(getResources().getDrawable(R.mipmap.notificationt));
                }
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    /**
     * Handles the SubVICResult reply. On code "100" it marks the user as verified on screen and
     * sets idState to "1", so the next btn_sm tap shows the already-verified toast without a new
     * request.
     */
    class VerifyResultCallback implements MContant.BackResult<Login<UserData>> {
        @Override
        public void success(Login<UserData> login) {
            if (login.getCode().equals("100")) {
                smTV.setText("已认证");
                smIM.setImageResource(R.mipmap.z16333);
                idState = "1";
                // getIncomeJD is joined into the toast text. A value of 5, for example, gives
                // "认证成功！获得5个HDW".
                Toast.makeText(getContext(), "认证成功！获得" + login.getData().getIncomeJD() + "个HDW", Toast.LENGTH_SHORT).show();
            } else if (login.getCode().equals("103")) {
                Toast.makeText(getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
            } else if (login.getCode().equals("109")) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("event", "b");
                startActivity(intent);
                Toast.makeText(getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
                sharedPreferences.edit().clear().putBoolean("dyc", true).commit();
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    /**
     * Handles the GetTodaySignState reply. "109" is checked before getData is read. Otherwise
     * signState copies the reply's flag, and the qdzt label switches between "已签到" and "签到领HDW".
     */
    class SignStateCallback implements MContant.BackResult<Login<UserData>> {
        @Override
        public void success(Login<UserData> login) {
            if (login.getCode().equals("109")) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("event", "b");
                startActivity(intent);
                Toast.makeText(getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
                sharedPreferences.edit().clear().putBoolean("dyc", true).commit();
            } else if (login.getData().isSignState()) {
                if (login != null) {
                    signState = login.getData().isSignState();
                    qdzt.setText("已签到");
                }
            } else {
                signState = login.getData().isSignState();
                qdzt.setText("签到领HDW");
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    /**
     * Handles the SubSign reply. Success is judged by a non-null data object rather than by the
     * code, and code "109" is only checked when data is null.
     */
    class SignInCallback implements MContant.BackResult<Login<UserData>> {
        @Override
        public void success(Login<UserData> login) {
            if (login.getData() != null) {
                Toast toast = Toast.makeText(getContext(), "恭喜！签到成功，获得+" + login.getData().getIncomeJD() + "个HDW", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                qdzt.setText("已签到");
                // Setting signState here makes later btn_qd taps show the already-signed toast
                // without waiting for a new GetTodaySignState reply.
                signState = true;
                qian.setText("+" + login.getData().getIncomeJD());
                dong.setVisibility(View.VISIBLE);
                // Moves the dong bar from its own position up by twice its own height over 1000
                // ms; the listener hides it again when the animation ends.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, -2);
                translateAnimation.setDuration(1000);
                dong.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dong.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Fetches user info again so that the balance in tvZC includes the reward just
                // earned.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Method", "GetUserInfo");
                jsonObject.addProperty("Version", MApp.versionName);
                jsonObject.addProperty("Device", "Android");
                lUserDataPresenter.mPresenter(jsonObject);
            } else if (login.getCode().equals("109")) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("event", "b");
                startActivity(intent);
                Toast.makeText(getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
                sharedPreferences.edit().clear().putBoolean("dyc", true).commit();
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

    /**
     * 用户个人信息
     */
    private LUserDataPresenter lUserDataPresenter;

    private HomeActivity homeActivity;

    /**
     * Handles the GetUserInfo reply, the main source of this page's state. It fills the profile
     * views and the fields that onClick depends on: inviteLevel, idState, inviteCount, nickName,
     * mcNumber and memberLevel.
     */
    class MSelectUserData implements MContant.BackResult<Login<LUserData>> {
        @Override
        public void success(Login<LUserData> ldata) {

            if (ldata != null && ldata.getCode().equals("100")) {
                inviteLevel = ldata.getData().getInviteLevel();
                idState = ldata.getData().getIdState();
                // 显示用户名
                et_Update.setText("" + ldata.getData().getNickName());
                inviteLevelText.setText(inviteLevel);
                tvZC.setText("" + ldata.getData().getJDBalance());
                yq_Num.setText("" + ldata.getData().getInviteCount());
                showLevelIcon(inviteLevel);
                inviteCount = ldata.getData().getInviteCount();
                nickName = ldata.getData().getNickName();
                mcNumber = "" + ldata.getData().getMCNumber();
                // memberLevel is only overwritten when the reply has a non-empty value. An empty
                // value keeps whatever was stored before, but the plain-member view is still
                // shown.
                if (!JudgeUtil.isNull(ldata.getData().getMemberLevel())) {
                    memberLevel = ldata.getData().getMemberLevel();
//                    拿到会员等级  未开通的显示自身等级图标，加会员，，，其他情况就没有加会员
                    if (memberLevel.equals("1000") || memberLevel.equals("1001")) {
                        ljvip.setVisibility(View.VISIBLE);
                        pthy.setVisibility(View.GONE);
                    } else {
                        pthy.setVisibility(View.VISIBLE);
                        ljvip.setVisibility(View.GONE);
                    }
                } else {
                    pthy.setVisibility(View.VISIBLE);
                    ljvip.setVisibility(View.GONE);
                }
                // idState is parsed as an integer: 1 shows the verified badge, and any other
                // number shows the "实名认证" prompt icon.
                if (Integer.parseInt(idState) == 1) {
                    smTV.setText("已认证");
                    smIM.setImageResource(R.mipmap.z16333);
                } else {
                    smTV.setText("实名认证");
                    smIM.setImageResource(R.mipmap.z1633);
                }
                // An empty nickname opens a dialog that asks for one. Its cancel only dismisses
                // it, and there is no dismiss listener here to restore a previous name.
                if (JudgeUtil.isNull(ldata.getData().getNickName())) {
                    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                    dialog = b.create();
                    View view = View.inflate(getActivity(), R.layout.name_layout, null);
                    dialog.setView(view);

                    final EditText nameEdit = view.findViewById(R.id.name_ET);
                    TextView cancel = view.findViewById(R.id.quxiao);
                    TextView detemine = view.findViewById(R.id.queding);
                    cancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    detemine.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (JudgeUtil.isNull(nameEdit.getText().toString())) {
                                Toast.makeText(getContext(), "不能为空！", Toast.LENGTH_SHORT).show();
                            } else {
                                // Sends the typed name as ChangeNickName through
                                // updatePwdPresenter, so the reply is handled by this fragment's
                                // success method, the same path used by the woge dialog.
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("Method", "ChangeNickName");
                                jsonObject.addProperty("NickName", nameEdit.getText().toString());
                                jsonObject.addProperty("Version", MApp.versionName);
                                jsonObject.addProperty("Device", "Android");
                                updatePwdPresenter.mPresenter(jsonObject);
                            }

                        }
                    });
                    dialog.show();
                    dialog.getWindow().setGravity(Gravity.CENTER);
                }

            } else if (ldata.getCode().equals("109")) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("event", "b");
                startActivity(intent);
                Toast.makeText(getContext(), ldata.getSubMsg(), Toast.LENGTH_SHORT).show();
                sharedPreferences.edit().clear().putBoolean("dyc", true).commit();
            } else {
                Toast.makeText(getContext(), ldata.getSubMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(Throwable throwable) {
        }
    }

    /**
     * Handles the ChangeNickName reply sent by either nickname dialog.
     */
    @Override
    public void success(Login<UpdateLogin> login) {
        if (login != null && login.getCode().equals("100")) {
            Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
            // Replaces the stored "LJMIdentityToken" with the one returned in the reply. The ""
            // prefix stores the text "null" when the token is null.
            edit.remove("LJMIdentityToken").putString("LJMIdentityToken", "" + login.getData().getIdentityToken());
            edit.commit();
            // Closes whichever dialog is stored in the shared field, then sends GetUserInfo, whose
            // reply puts the accepted nickname back into et_Update.
            dialog.dismiss();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("Method", "GetUserInfo");
            jsonObject.addProperty("Version", MApp.versionName);
            jsonObject.addProperty("Device", "Android");
            lUserDataPresenter.mPresenter(jsonObject);
        } else {
            if (login.getCode().equals("109")) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("event", "b");
                startActivity(intent);
                Toast.makeText(getContext(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
                sharedPreferences.edit().clear().putBoolean("dyc", true).commit();
            } else if (login.getCode().equals("111")) {
                Toast.makeText(getActivity(), login.getSubMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void fail(Throwable throwable) {
    }

    private UpdatePwdPresenter updatePwdPresenter;
    private String newNickName;
    /**
     * The initial value matches neither "1000" nor "1001", so VIP taps made before the first
     * GetUserInfo reply open MorneyVipActivity.
     */
    private String memberLevel = "asdasd";
    private String mcNumber;
    /**
     * A single field shared by both nickname dialogs; opening one replaces the reference to the
     * other, and success or onResume dismisses only the current one.
     */
    private AlertDialog dialog;
    /**
     * The user's level title from GetUserInfo. It is shown as text, matched in showLevelIcon and
     * passed as the "SF" extra.
     */
    private String inviteLevel;
    @BindView(R.id.btn_zc)
    LinearLayout btnZc;
    @BindView(R.id.btn_sm)
    LinearLayout btnSm;
    @BindView(R.id.btn_qd)
    LinearLayout qdbtn;
    @BindView(R.id.btn_tg)
    LinearLayout btnTg;
    @BindView(R.id.btn_hy)
    LinearLayout btnHy;
    private String nickName;
    @BindView(R.id.qdzt)
    TextView qdzt;
    @BindView(R.id.in_morney)
    TextView qian;
    /**
     * The verification state as a numeric string. It is null until the first GetUserInfo reply and
     * set to "1" locally after a passed SubVICResult.
     */
    private String idState;

}
