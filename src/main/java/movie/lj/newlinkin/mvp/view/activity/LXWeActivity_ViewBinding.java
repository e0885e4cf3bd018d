/*
 * Looks up LXWeActivity's two text buttons by id and stores them in its fields, using the window's
 * decor view as the root when no view is given. unbind clears them and may be called only once; a
 * second call throws IllegalStateException.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class LXWeActivity_ViewBinding implements Unbinder {
  private LXWeActivity target;

  @UiThread
  public LXWeActivity_ViewBinding(LXWeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LXWeActivity_ViewBinding(LXWeActivity target, View source) {
    this.target = target;

    target.btnGzh = Utils.findRequiredViewAsType(source, R.id.btn_wxgzh, "field 'btnGzh'", TextView.class);
    target.btnGxh = Utils.findRequiredViewAsType(source, R.id.btn_wxh, "field 'btnGxh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LXWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGzh = null;
    target.btnGxh = null;
  }
}
