/*
 * EditText subclass that only forwards the three standard view constructors, so it can be inflated
 * from XML. The lint suppression allows it to extend the platform EditText rather than the
 * AppCompat one.
 */
package movie.lj.newlinkin.mvp.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class MEditext extends EditText {
    public MEditext(Context context) {
        super(context);
    }

    public MEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
