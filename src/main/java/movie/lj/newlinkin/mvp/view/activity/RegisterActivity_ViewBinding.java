/*
 * Connects RegisterActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view. Each lookup finds a view
 * by id, casts it to the field's type, and throws an exception naming the field if the view is
 * missing or of another type. unbind nulls the fields and may be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The whole window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.mRegister, "field 'mRegister'", TextView.class);
    target.rName = Utils.findRequiredViewAsType(source, R.id.rName, "field 'rName'", EditText.class);
    target.rPhone = Utils.findRequiredViewAsType(source, R.id.rPhone, "field 'rPhone'", EditText.class);
    target.rVeriCode = Utils.findRequiredViewAsType(source, R.id.rVeriCode, "field 'rVeriCode'", EditText.class);
    target.rpwd = Utils.findRequiredViewAsType(source, R.id.rpwd, "field 'rpwd'", EditText.class);
    target.inviteEt = Utils.findRequiredViewAsType(source, R.id.invite_et, "field 'inviteEt'", EditText.class);
    // After this line every bound field is non-null, which the activity's initDataMethold relies
    // on when it attaches listeners.
    target.hqyz = Utils.findRequiredViewAsType(source, R.id.hqyz, "field 'hqyz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRegister = null;
    target.rName = null;
    target.rPhone = null;
    target.rVeriCode = null;
    target.rpwd = null;
    target.inviteEt = null;
    target.hqyz = null;
  }
}
