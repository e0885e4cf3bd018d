/*
 * Finds CSActivity's two EditText fields and its confirm TextView by id and assigns them, then
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws if the id is missing or the view has another type.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class CSActivity_ViewBinding implements Unbinder {
  private CSActivity target;

  @UiThread
  public CSActivity_ViewBinding(CSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSActivity_ViewBinding(CSActivity target, View source) {
    this.target = target;

    target.mPutOne = Utils.findRequiredViewAsType(source, R.id.mPut_One, "field 'mPutOne'", EditText.class);
    target.mPutTwo = Utils.findRequiredViewAsType(source, R.id.mPut_Two, "field 'mPutTwo'", EditText.class);
    target.mBtnYes = Utils.findRequiredViewAsType(source, R.id.mBtn_Yes, "field 'mBtnYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CSActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPutOne = null;
    target.mPutTwo = null;
    target.mBtnYes = null;
  }
}
