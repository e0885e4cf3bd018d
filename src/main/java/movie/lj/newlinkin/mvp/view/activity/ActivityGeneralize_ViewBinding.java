/*
 * Binds eleven ActivityGeneralize fields to views by id: the list, the radio group and its three
 * buttons, the invite-code text and copy button, the image, the scroll view, the name text and the
 * jjjs layout. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws if the id
 * is missing or the view has the wrong type. The one-argument constructor searches the window's
 * decor view, so the activity's layout must already be set. unbind sets all eleven fields back to
 * null.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import movie.lj.newlinkin.R;

public class ActivityGeneralize_ViewBinding implements Unbinder {
  private ActivityGeneralize target;

  @UiThread
  public ActivityGeneralize_ViewBinding(ActivityGeneralize target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGeneralize_ViewBinding(ActivityGeneralize target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when this lookup fails.
    target.tgRecyclerview = Utils.findRequiredViewAsType(source, R.id.tg_recyclerview, "field 'tgRecyclerview'", XRecyclerView.class);
    target.jjjs = Utils.findRequiredViewAsType(source, R.id.jjjs, "field 'jjjs'", LinearLayout.class);
    target.xRadioGrop = Utils.findRequiredViewAsType(source, R.id.xRadioGrop, "field 'xRadioGrop'", RadioGroup.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.m_invcode, "field 'code'", TextView.class);
    target.codeButton = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'codeButton'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.mbtn_one, "field 'one'", RadioButton.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.mbtn_two, "field 'two'", RadioButton.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.mbtn_three, "field 'three'", RadioButton.class);
    target.imageViews = Utils.findRequiredViewAsType(source, R.id.g_image, "field 'imageViews'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.m_sv, "field 'scrollView'", ScrollView.class);
    target.nameTJ = Utils.findRequiredViewAsType(source, R.id.tj_Name, "field 'nameTJ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGeneralize target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call fails here instead
    // of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgRecyclerview = null;
    target.jjjs = null;
    target.xRadioGrop = null;
    target.code = null;
    target.codeButton = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.imageViews = null;
    target.scrollView = null;
    target.nameTJ = null;
  }
}
