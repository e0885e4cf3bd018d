/*
 * Assigns the eight views of the settings screen to ZHSZActivity's fields and releases them again.
 * Each lookup searches the given root, which defaults to the window's decor view, and fails if the
 * id is missing or the view has another type, so the layout must contain all eight ids. unbind
 * sets every field to null and throws IllegalStateException if the bindings were already cleared,
 * so it can run once per binding.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class ZHSZActivity_ViewBinding implements Unbinder {
  private ZHSZActivity target;

  @UiThread
  public ZHSZActivity_ViewBinding(ZHSZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHSZActivity_ViewBinding(ZHSZActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids: maq is bound to mAQ, tuichu to unLogin, jcgx to
    // re_JCGX and versionText to tv_Verson.
    target.mgy = Utils.findRequiredViewAsType(source, R.id.mgy, "field 'mgy'", RelativeLayout.class);
    target.mBZ = Utils.findRequiredViewAsType(source, R.id.mBZ, "field 'mBZ'", RelativeLayout.class);
    target.mLX = Utils.findRequiredViewAsType(source, R.id.mLX, "field 'mLX'", RelativeLayout.class);
    target.maq = Utils.findRequiredViewAsType(source, R.id.mAQ, "field 'maq'", RelativeLayout.class);
    target.tuichu = Utils.findRequiredViewAsType(source, R.id.unLogin, "field 'tuichu'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.jcgx = Utils.findRequiredViewAsType(source, R.id.re_JCGX, "field 'jcgx'", RelativeLayout.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.tv_Verson, "field 'versionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHSZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgy = null;
    target.mBZ = null;
    target.mLX = null;
    target.maq = null;
    target.tuichu = null;
    target.btnBack = null;
    target.jcgx = null;
    target.versionText = null;
  }
}
