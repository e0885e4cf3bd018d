/*
 * Looks up the RelativeLayout with id mDlmm in the given view, or in the window's decor view by
 * default, and stores it in AQActivity.mDlmm. unbind clears that field again and throws
 * IllegalStateException when called a second time.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class AQActivity_ViewBinding implements Unbinder {
  private AQActivity target;

  @UiThread
  public AQActivity_ViewBinding(AQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AQActivity_ViewBinding(AQActivity target, View source) {
    this.target = target;

    target.mDlmm = Utils.findRequiredViewAsType(source, R.id.mDlmm, "field 'mDlmm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDlmm = null;
  }
}
