/*
 * Binds HomeActivity's four RadioButton fields, firstA..firstD, looking them up under the given
 * root, which by default is the window's decor view. A missing view or one of the wrong type makes
 * the lookup fail. unbind nulls the four fields and may run once.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.fa = Utils.findRequiredViewAsType(source, R.id.firstA, "field 'fa'", RadioButton.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.firstB, "field 'fb'", RadioButton.class);
    target.fc = Utils.findRequiredViewAsType(source, R.id.firstC, "field 'fc'", RadioButton.class);
    target.fd = Utils.findRequiredViewAsType(source, R.id.firstD, "field 'fd'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fa = null;
    target.fb = null;
    target.fc = null;
    target.fd = null;
  }
}
