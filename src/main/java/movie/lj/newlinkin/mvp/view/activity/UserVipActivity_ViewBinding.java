/*
 * Looks up the name and card-number text views by id under the given root, which defaults to the
 * window's decor view, and assigns them to UserVipActivity. A missing or wrongly typed view makes
 * the lookup fail. unbind sets both fields to null and throws if it is called a second time.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class UserVipActivity_ViewBinding implements Unbinder {
  private UserVipActivity target;

  @UiThread
  public UserVipActivity_ViewBinding(UserVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipActivity_ViewBinding(UserVipActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.u_Name, "field 'name'", TextView.class);
    target.kh = Utils.findRequiredViewAsType(source, R.id.u_KH, "field 'kh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.kh = null;
  }
}
