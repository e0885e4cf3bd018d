/*
 * Finds GYActivity's back ImageView and its three RelativeLayout rows by id under the given root,
 * defaulting to the window's decor view, and assigns them. On unbind it clears all four fields.
 * Each lookup throws if the id is missing or the view has another type, so the layout must provide
 * all of them.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class GYActivity_ViewBinding implements Unbinder {
  private GYActivity target;

  @UiThread
  public GYActivity_ViewBinding(GYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GYActivity_ViewBinding(GYActivity target, View source) {
    this.target = target;

    target.returnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'returnBtn'", ImageView.class);
    target.yhxy = Utils.findRequiredViewAsType(source, R.id.yhxy, "field 'yhxy'", RelativeLayout.class);
    target.mzsm = Utils.findRequiredViewAsType(source, R.id.mzsm, "field 'mzsm'", RelativeLayout.class);
    target.wlgh = Utils.findRequiredViewAsType(source, R.id.wlgh, "field 'wlgh'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GYActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.yhxy = null;
    target.mzsm = null;
    target.wlgh = null;
  }
}
