/*
 * Links YinSSMActivity's loading bar and WebView to its layout and releases them again. Lookups
 * use the given root, which defaults to the window's decor view, and fail if an id is missing or
 * the view has another type. unbind sets both fields to null and throws if the bindings were
 * already cleared.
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

public class YinSSMActivity_ViewBinding implements Unbinder {
  private YinSSMActivity target;

  @UiThread
  public YinSSMActivity_ViewBinding(YinSSMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinSSMActivity_ViewBinding(YinSSMActivity target, View source) {
    this.target = target;

    target.lPG = Utils.findRequiredViewAsType(source, R.id.l_PG, "field 'lPG'", ProgressBar.class);
    target.lWV = Utils.findRequiredViewAsType(source, R.id.l_WV, "field 'lWV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinSSMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lPG = null;
    target.lWV = null;
  }
}
