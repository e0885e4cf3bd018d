/*
 * Connects MAssetsActivity's four view fields to its layout by id, searching the window's decor
 * view unless another root is given. unbind clears those fields and throws if it is called a
 * second time.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import movie.lj.newlinkin.R;

public class MAssetsActivity_ViewBinding implements Unbinder {
  private MAssetsActivity target;

  @UiThread
  public MAssetsActivity_ViewBinding(MAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MAssetsActivity_ViewBinding(MAssetsActivity target, View source) {
    this.target = target;

    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", TextView.class);
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    // Bound from id zc; MSelectUserData writes the balance into it.
    target.textView = Utils.findRequiredViewAsType(source, R.id.zc, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAssetsActivity target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOne = null;
    target.btnTwo = null;
    target.xRecyclerview = null;
    target.textView = null;
  }
}
