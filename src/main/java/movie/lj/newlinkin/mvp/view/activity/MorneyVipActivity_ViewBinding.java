/*
 * Wires MorneyVipActivity's view fields to views in a layout root by resource id and clears them
 * again on unbind. Each field is looked up by id with its expected type, and the description
 * string names the field in the exception when a view is missing or of another type.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class MorneyVipActivity_ViewBinding implements Unbinder {
    private MorneyVipActivity target;

    @UiThread
    public MorneyVipActivity_ViewBinding(MorneyVipActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up in the activity's
        // whole inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MorneyVipActivity_ViewBinding(MorneyVipActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so the
        // layout must contain all eleven ids.
        target.mxRadiogroup = Utils.findRequiredViewAsType(source, R.id.mxRadiogroup, "field 'mxRadiogroup'", RadioGroup.class);
        target.backOne = Utils.findRequiredViewAsType(source, R.id.back_One, "field 'backOne'", RelativeLayout.class);
        target.backTwo = Utils.findRequiredViewAsType(source, R.id.llll, "field 'backTwo'", RelativeLayout.class);
        target.enterpriseButton = Utils.findRequiredViewAsType(source, R.id.x_one, "field 'enterpriseButton'", RadioButton.class);
        target.personalButton = Utils.findRequiredViewAsType(source, R.id.x_two, "field 'personalButton'", RadioButton.class);
        target.enterpriseRow = Utils.findRequiredViewAsType(source, R.id.linearg, "field 'enterpriseRow'", LinearLayout.class);
        target.personalRow = Utils.findRequiredViewAsType(source, R.id.jioj, "field 'personalRow'", LinearLayout.class);
        target.qPrice = Utils.findRequiredViewAsType(source, R.id.qi_tv, "field 'qPrice'", TextView.class);
        target.qTV = Utils.findRequiredViewAsType(source, R.id.qi_gg, "field 'qTV'", TextView.class);
        target.gPrice = Utils.findRequiredViewAsType(source, R.id.ge_tv, "field 'gPrice'", TextView.class);
        target.gTV = Utils.findRequiredViewAsType(source, R.id.ge_gg, "field 'gTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MorneyVipActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are, so the binder no longer holds the activity
        // once unbind returns.
        this.target = null;

        target.mxRadiogroup = null;
        target.backOne = null;
        target.backTwo = null;
        target.enterpriseButton = null;
        target.personalButton = null;
        target.enterpriseRow = null;
        target.personalRow = null;
        target.qPrice = null;
        target.qTV = null;
        target.gPrice = null;
        target.gTV = null;
    }
}
