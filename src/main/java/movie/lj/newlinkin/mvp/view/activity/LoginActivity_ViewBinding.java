/*
 * Connects LoginActivity's view fields to its layout. The constructor looks up each id inside a
 * root view, the window's decor view by default, and assigns the result to the matching field.
 * unbind sets every one of those fields back to null. The description string passed with each
 * lookup only names the field in the error raised when a required view is missing.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so the activity's content must already be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.mLogin, "field 'mLogin'", TextView.class);
    target.mRB = Utils.findRequiredViewAsType(source, R.id.mRB, "field 'mRB'", TextView.class);
    // The divider is looked up as a plain View, with no type cast.
    target.divider = Utils.findRequiredView(source, R.id.vvv, "field 'divider'");
    target.hidePwdIcon = Utils.findRequiredViewAsType(source, R.id.xa, "field 'a'", ImageView.class);
    target.showPwdIcon = Utils.findRequiredViewAsType(source, R.id.xb, "field 'b'", ImageView.class);
    target.clearIcon = Utils.findRequiredViewAsType(source, R.id.icon_xx, "field 'xx'", ImageView.class);
    target.putPhone = Utils.findRequiredViewAsType(source, R.id.putPhone, "field 'putPhone'", EditText.class);
    target.putPwd = Utils.findRequiredViewAsType(source, R.id.putPwd, "field 'putPwd'", EditText.class);
    target.phoneValidIcon = Utils.findRequiredViewAsType(source, R.id.icon_LB, "field 'lb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLogin = null;
    target.mRB = null;
    target.divider = null;
    target.hidePwdIcon = null;
    target.showPwdIcon = null;
    target.clearIcon = null;
    target.putPhone = null;
    target.putPwd = null;
    target.phoneValidIcon = null;
  }
}
