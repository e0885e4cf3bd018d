/*
 * Connects RoomActivity's three TextView fields to the layout views that show the notice's date,
 * text and time, and clears them again. The one-argument constructor searches the decor view. A
 * missing view or wrong type throws an exception naming the field, and unbind may run only once.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // The decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target, View source) {
    this.target = target;

    target.mRiqi = Utils.findRequiredViewAsType(source, R.id.m_riqi, "field 'mRiqi'", TextView.class);
    target.mDatax = Utils.findRequiredViewAsType(source, R.id.m_datax, "field 'mDatax'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRiqi = null;
    target.mDatax = null;
    target.mTime = null;
  }
}
