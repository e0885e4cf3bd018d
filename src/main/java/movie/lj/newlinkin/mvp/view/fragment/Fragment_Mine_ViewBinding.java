/*
 * Binds Fragment_Mine's view fields to views in its inflated layout by ID, and clears them later.
 * The constructor looks up each ID in source and casts it to the field's type. unbind nulls the
 * same fields and drops the target, so the fragment must not use them after unbinding.
 */
package movie.lj.newlinkin.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

/**
 * Holds the fragment between binding and unbinding; null means the bindings were already cleared.
 */
public class Fragment_Mine_ViewBinding implements Unbinder {
  private Fragment_Mine target;

  @UiThread
  public Fragment_Mine_ViewBinding(Fragment_Mine target, View source) {
    this.target = target;

    target.btnZc = Utils.findRequiredViewAsType(source, R.id.btn_zc, "field 'btnZc'", LinearLayout.class);
    target.btnSm = Utils.findRequiredViewAsType(source, R.id.btn_sm, "field 'btnSm'", LinearLayout.class);
    target.btnTg = Utils.findRequiredViewAsType(source, R.id.btn_tg, "field 'btnTg'", LinearLayout.class);
    target.btnHy = Utils.findRequiredViewAsType(source, R.id.btn_hy, "field 'btnHy'", LinearLayout.class);
    // Field and ID names differ here and in places below, such as dearloag from m_dler and qian
    // from in_morney; the ID decides which view is bound.
    target.dearloag = Utils.findRequiredViewAsType(source, R.id.m_dler, "field 'dearloag'", LinearLayout.class);
    target.lingx = Utils.findRequiredViewAsType(source, R.id.lingx, "field 'lingx'", ImageView.class);
    target.qdbtn = Utils.findRequiredViewAsType(source, R.id.btn_qd, "field 'qdbtn'", LinearLayout.class);
    target.dong = Utils.findRequiredViewAsType(source, R.id.dh_top, "field 'dong'", LinearLayout.class);
    target.vipLL = Utils.findRequiredViewAsType(source, R.id.vip_LL, "field 'vipLL'", LinearLayout.class);
    target.qdzt = Utils.findRequiredViewAsType(source, R.id.qdzt, "field 'qdzt'", TextView.class);
    target.qian = Utils.findRequiredViewAsType(source, R.id.in_morney, "field 'qian'", TextView.class);
    target.bOne = Utils.findRequiredViewAsType(source, R.id.b_One, "field 'bOne'", LinearLayout.class);
    target.bTwo = Utils.findRequiredViewAsType(source, R.id.b_Two, "field 'bTwo'", LinearLayout.class);
    target.bThree = Utils.findRequiredViewAsType(source, R.id.b_Three, "field 'bThree'", LinearLayout.class);
    target.bFour = Utils.findRequiredViewAsType(source, R.id.b_Four, "field 'bFour'", LinearLayout.class);
    target.pthy = Utils.findRequiredViewAsType(source, R.id.user_pt, "field 'pthy'", TextView.class);
    target.ljvip = Utils.findRequiredViewAsType(source, R.id.user_VIP, "field 'ljvip'", LinearLayout.class);
    // The error text here says 'tj' while the field is inviteLevelText. The same applies to
    // tOneLayout ('to'), tTwoLayout ('tt'), tThreeLayout ('tth') and levelIcon ('db').
    target.inviteLevelText = Utils.findRequiredViewAsType(source, R.id.user_TJ, "field 'tj'", TextView.class);
    target.tOneLayout = Utils.findRequiredViewAsType(source, R.id.t_one, "field 'to'", LinearLayout.class);
    target.tTwoLayout = Utils.findRequiredViewAsType(source, R.id.t_two, "field 'tt'", LinearLayout.class);
    target.tThreeLayout = Utils.findRequiredViewAsType(source, R.id.t_three, "field 'tth'", LinearLayout.class);
    target.tvZC = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZC'", TextView.class);
    target.yq_Num = Utils.findRequiredViewAsType(source, R.id.user_NUM, "field 'yq_Num'", TextView.class);
    target.zcBT = Utils.findRequiredViewAsType(source, R.id.ll_ZC, "field 'zcBT'", LinearLayout.class);
    target.llDJSM = Utils.findRequiredViewAsType(source, R.id.ll_DJSM, "field 'llDJSM'", LinearLayout.class);
    target.levelIcon = Utils.findRequiredViewAsType(source, R.id.iv_DB, "field 'db'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.woge, "field 'imageView'", ImageView.class);
    target.et_Update = Utils.findRequiredViewAsType(source, R.id.et_Update, "field 'et_Update'", TextView.class);
    target.smTV = Utils.findRequiredViewAsType(source, R.id.sm_TV, "field 'smTV'", TextView.class);
    target.smIM = Utils.findRequiredViewAsType(source, R.id.smrzIM, "field 'smIM'", ImageView.class);
    target.ppll = Utils.findRequiredViewAsType(source, R.id.pp_LL, "field 'ppll'", LinearLayout.class);
  }

  /**
   * CallSuper means any subclass overriding unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing the field lets the nulling below still reach
    // the fragment.
    Fragment_Mine target = this.target;
    // A second call throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-one fields set in the constructor, so the views can be collected while the
    // fragment object lives on.
    target.btnZc = null;
    target.btnSm = null;
    target.btnTg = null;
    target.btnHy = null;
    target.dearloag = null;
    target.lingx = null;
    target.qdbtn = null;
    target.dong = null;
    target.vipLL = null;
    target.qdzt = null;
    target.qian = null;
    target.bOne = null;
    target.bTwo = null;
    target.bThree = null;
    target.bFour = null;
    target.pthy = null;
    target.ljvip = null;
    target.inviteLevelText = null;
    target.tOneLayout = null;
    target.tTwoLayout = null;
    target.tThreeLayout = null;
    target.tvZC = null;
    target.yq_Num = null;
    target.zcBT = null;
    target.llDJSM = null;
    target.levelIcon = null;
    target.imageView = null;
    target.et_Update = null;
    target.smTV = null;
    target.smIM = null;
    target.ppll = null;
  }
}
