/*
 * Links UserPActivity's two view fields to its layout and releases them again. The constructors
 * look up uPG and uWV by id under the given root, which defaults to the window's decor view, and
 * fail if a view is missing or has another type. unbind sets both fields to null and may run only
 * once.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class UserPActivity_ViewBinding implements Unbinder {
  private UserPActivity target;

  @UiThread
  public UserPActivity_ViewBinding(UserPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPActivity_ViewBinding(UserPActivity target, View source) {
    this.target = target;

    target.uPG = Utils.findRequiredViewAsType(source, R.id.u_PG, "field 'uPG'", ProgressBar.class);
    target.uWV = Utils.findRequiredViewAsType(source, R.id.u_WV, "field 'uWV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uPG = null;
    target.uWV = null;
  }
}
