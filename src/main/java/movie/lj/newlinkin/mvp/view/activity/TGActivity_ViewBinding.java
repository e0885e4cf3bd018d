/*
 * Connects TGActivity's five reward labels and its close image to the layout views, and clears
 * them again. The one-argument constructor searches the activity's decor view. Each lookup finds
 * the view by id and casts it to the field's type, throwing an exception naming the field if the
 * view is missing or mismatched. The iv_gb view is stored in the field gb. unbind nulls every
 * field and works only once.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class TGActivity_ViewBinding implements Unbinder {
  private TGActivity target;

  @UiThread
  public TGActivity_ViewBinding(TGActivity target) {
    // The decor view of the window is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TGActivity_ViewBinding(TGActivity target, View source) {
    this.target = target;

    target.sx = Utils.findRequiredViewAsType(source, R.id.sx, "field 'sx'", TextView.class);
    target.zs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'zs'", TextView.class);
    target.jp = Utils.findRequiredViewAsType(source, R.id.jp, "field 'jp'", TextView.class);
    target.yt = Utils.findRequiredViewAsType(source, R.id.yt, "field 'yt'", TextView.class);
    target.tjg = Utils.findRequiredViewAsType(source, R.id.tjg, "field 'tjg'", TextView.class);
    // gb must be bound before TGActivity's initDataMethold attaches its click listener.
    target.gb = Utils.findRequiredViewAsType(source, R.id.iv_gb, "field 'gb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TGActivity target = this.target;
    // target is cleared first, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sx = null;
    target.zs = null;
    target.jp = null;
    target.yt = null;
    target.tjg = null;
    target.gb = null;
  }
}
