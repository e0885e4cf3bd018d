/*
 * Butter Knife binding that fills BZActivity's WebView and progress bar from the layout and clears
 * them again. The one-argument constructor searches the activity's decor view; the two-argument
 * one searches the given view, and a missing or mistyped view fails the lookup. unbind may run
 * only once: it clears the target and both fields, and a second call throws IllegalStateException.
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

public class BZActivity_ViewBinding implements Unbinder {
  private BZActivity target;

  @UiThread
  public BZActivity_ViewBinding(BZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BZActivity_ViewBinding(BZActivity target, View source) {
    this.target = target;

    target.aWv = Utils.findRequiredViewAsType(source, R.id.bz_a_wv, "field 'aWv'", WebView.class);
    target.progressbars = Utils.findRequiredViewAsType(source, R.id.bz_progressbars, "field 'progressbars'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aWv = null;
    target.progressbars = null;
  }
}
