/*
 * Finds EnterpriseVipActivity's name and card TextViews by id under the given root, or under the
 * decor view by default. On unbind it drops the reference to the activity before nulling both
 * fields. A lookup throws when a view is absent or of another type.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class EnterpriseVipActivity_ViewBinding implements Unbinder {
  private EnterpriseVipActivity target;

  @UiThread
  public EnterpriseVipActivity_ViewBinding(EnterpriseVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseVipActivity_ViewBinding(EnterpriseVipActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.en_Name, "field 'name'", TextView.class);
    target.kh = Utils.findRequiredViewAsType(source, R.id.en_KH, "field 'kh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseVipActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.kh = null;
  }
}
