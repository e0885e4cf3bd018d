/*
 * Binds Fragment_Recommend's view fields, including a Banner carousel, to views in its layout by
 * ID, and unbind nulls them again. A second unbind throws because the first one clears the target.
 */
package movie.lj.newlinkin.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import movie.lj.newlinkin.R;

public class Fragment_Recommend_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private Fragment_Recommend target;

  /**
   * Must run on the UI thread after the layout holding these IDs has been inflated into source.
   */
  @UiThread
  public Fragment_Recommend_ViewBinding(Fragment_Recommend target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class; Banner is the
    // carousel view from the com.youth.banner library.
    target.newImg = Utils.findRequiredViewAsType(source, R.id.newImg, "field 'newImg'", Banner.class);
    target.btnYq = Utils.findRequiredViewAsType(source, R.id.btn_yq, "field 'btnYq'", RelativeLayout.class);
    target.liGys = Utils.findRequiredViewAsType(source, R.id.li_gys, "field 'liGys'", LinearLayout.class);
    target.liCgs = Utils.findRequiredViewAsType(source, R.id.li_cgs, "field 'liCgs'", LinearLayout.class);
    target.liFws = Utils.findRequiredViewAsType(source, R.id.li_fws, "field 'liFws'", LinearLayout.class);
    target.liGr = Utils.findRequiredViewAsType(source, R.id.li_gr, "field 'liGr'", LinearLayout.class);
    target.hy = Utils.findRequiredViewAsType(source, R.id.btn_hyx, "field 'hy'", RelativeLayout.class);
    target.dt = Utils.findRequiredViewAsType(source, R.id.dt, "field 'dt'", RelativeLayout.class);
    target.jcfx = Utils.findRequiredViewAsType(source, R.id.jcfx, "field 'jcfx'", RelativeLayout.class);
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdv'", ImageView.class);
    // Field mm_et is bound from ID mmm_et, and xd below from bannerXD; the ID, not the field name,
    // picks the view.
    target.mm_et = Utils.findRequiredViewAsType(source, R.id.mmm_et, "field 'mm_et'", TextView.class);
    target.ling = Utils.findRequiredViewAsType(source, R.id.ling, "field 'ling'", ImageView.class);
    target.xd = Utils.findRequiredViewAsType(source, R.id.bannerXD, "field 'xd'", ImageView.class);
    target.vz = Utils.findRequiredViewAsType(source, R.id.vz, "field 'vz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the lines below clear the fragment's fields after
    // this.target is nulled.
    Fragment_Recommend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen fields set in the constructor, in the same order.
    target.newImg = null;
    target.btnYq = null;
    target.liGys = null;
    target.liCgs = null;
    target.liFws = null;
    target.liGr = null;
    target.hy = null;
    target.dt = null;
    target.jcfx = null;
    target.sdv = null;
    target.mm_et = null;
    target.ling = null;
    target.xd = null;
    target.vz = null;
  }
}
