/*
 * Assigns JiangLGZActivity's progress bar and web view fields from the layout by id, searching
 * either a given root view or the window's decor view. unbind nulls both fields once; calling it
 * again throws IllegalStateException because the target reference is already cleared.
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

public class JiangLGZActivity_ViewBinding implements Unbinder {
  private JiangLGZActivity target;

  @UiThread
  public JiangLGZActivity_ViewBinding(JiangLGZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangLGZActivity_ViewBinding(JiangLGZActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.k_PG, "field 'kPG'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.k_WV, "field 'kWV'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangLGZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
