/*
 * Butter Knife binding that fills FBCGActivity's WebView and progress bar and later clears them.
 * The one-argument constructor searches the activity's decor view, the other the view it is given;
 * a missing or wrongly typed view fails the lookup. unbind works once: it clears the target and
 * both fields, and calling it again throws IllegalStateException.
 */
package movie.lj.newlinkin.mvp.view.activity.wv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class FBCGActivity_ViewBinding implements Unbinder {
  private FBCGActivity target;

  @UiThread
  public FBCGActivity_ViewBinding(FBCGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FBCGActivity_ViewBinding(FBCGActivity target, View source) {
    this.target = target;

    target.aWv = Utils.findRequiredViewAsType(source, R.id.fbcg_a_wv, "field 'aWv'", WebView.class);
    target.progressbars = Utils.findRequiredViewAsType(source, R.id.fbcg_progressbars, "field 'progressbars'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBCGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aWv = null;
    target.progressbars = null;
  }
}
