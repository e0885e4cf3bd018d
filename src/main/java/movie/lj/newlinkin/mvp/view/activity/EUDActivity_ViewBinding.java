/*
 * Looks up EUDActivity's progress bar and WebView by id and assigns them, using the decor view as
 * the root when given only the activity. On unbind it nulls both fields. A missing view, or one of
 * the wrong type, throws during lookup.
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

public class EUDActivity_ViewBinding implements Unbinder {
  private EUDActivity target;

  @UiThread
  public EUDActivity_ViewBinding(EUDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EUDActivity_ViewBinding(EUDActivity target, View source) {
    this.target = target;

    target.sPG = Utils.findRequiredViewAsType(source, R.id.e_PG, "field 'sPG'", ProgressBar.class);
    target.sWV = Utils.findRequiredViewAsType(source, R.id.e_WV, "field 'sWV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EUDActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sPG = null;
    target.sWV = null;
  }
}
