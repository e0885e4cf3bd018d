/*
 * Binds InWebActivity's WebView, ProgressBar and title TextView by id, looking them up under the
 * given root, which by default is the window's decor view. A missing view or one of the wrong type
 * makes the lookup fail. unbind nulls the three fields and may run once.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class InWebActivity_ViewBinding implements Unbinder {
  private InWebActivity target;

  @UiThread
  public InWebActivity_ViewBinding(InWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InWebActivity_ViewBinding(InWebActivity target, View source) {
    this.target = target;

    target.iWv = Utils.findRequiredViewAsType(source, R.id.ibcg_a_wv, "field 'iWv'", WebView.class);
    target.progressbars = Utils.findRequiredViewAsType(source, R.id.ibcg_progressbars, "field 'progressbars'", ProgressBar.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.in_TT, "field 'tt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InWebActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iWv = null;
    target.progressbars = null;
    target.tt = null;
  }
}
