/*
 * Connects the two view fields of an FWSCActivity, a WebView and a ProgressBar, to views looked up
 * by id, and disconnects them on unbind. Lookup fails with an exception if either id is missing or
 * has another type.
 */
package movie.lj.newlinkin.mvp.view.activity.wv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import movie.lj.newlinkin.R;

public class FWSCActivity_ViewBinding implements Unbinder {
    private FWSCActivity target;

    @UiThread
    public FWSCActivity_ViewBinding(FWSCActivity target) {
        // Searches the whole window, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FWSCActivity_ViewBinding(FWSCActivity target, View source) {
        this.target = target;

        target.aWv = Utils.findRequiredViewAsType(source, R.id.fwsc_a_wv, "field 'aWv'", WebView.class);
        target.progressbars = Utils.findRequiredViewAsType(source, R.id.fwsc_progressbars, "field 'progressbars'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FWSCActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw above.
        this.target = null;

        target.aWv = null;
        target.progressbars = null;
    }
}
