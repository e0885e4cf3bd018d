/*
 * Links the three view fields of InviteFriendsActivity to views in its layout by id, and clears
 * them again. The one-argument constructor searches from the window's decor view, and a missing id
 * fails with the field description passed along. unbind nulls the fields and may run only once; a
 * second call throws IllegalStateException because target is already null.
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

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.inviteCodeView = Utils.findRequiredViewAsType(source, R.id.ma, "field 'ma'", TextView.class);
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.ev, "field 'imageViewss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.inviteCodeView = null;
    target.qrCodeView = null;
  }
}
