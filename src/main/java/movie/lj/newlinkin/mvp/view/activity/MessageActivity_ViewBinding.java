/*
 * Butter Knife binding for MessageActivity. The constructor finds the RecyclerView and the
 * empty-list LinearLayout and assigns them to the activity's fields, and unbind clears them again.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has the wrong type. The message names the field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.linearnoMessage = Utils.findRequiredViewAsType(source, R.id.l_nomsg, "field 'linearnoMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Unbinding a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.linearnoMessage = null;
  }
}
