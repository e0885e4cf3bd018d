/*
 * Shows a member's name and card number, both passed in as extras of the launching intent.
 * initDataMethold reads the name and mcNumber extras and fills both text views only when each
 * passes the JudgeUtil.isNull check. The screen has no presenter, and user_tui closes it.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.code.JudgeUtil;

public class UserVipActivity extends BaseActivity  {

    @BindView(R.id.u_Name)
    TextView name;
    @BindView(R.id.u_KH)
    TextView kh;
    private String names;
    private String mcNumber;


    protected BasePresenter PresenterProvider() {
        return null;
    }

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_user_vip_layout;
    }

    @Override
    protected void initDataMethold() {
        names = getIntent().getStringExtra("name");
        mcNumber = getIntent().getStringExtra("mcNumber");
        if (!JudgeUtil.isNull(names)){
            if (!JudgeUtil.isNull(mcNumber)){
                // Splits the number into 4 digits, 4 digits and the rest, joined by two spaces, so
                // it needs at least 8 characters: "1234567890123" shows as "1234  5678  90123".
                String substring1 = mcNumber.substring(0, 4);
                String substring2 = mcNumber.substring(4, 8);
                String substring3 = mcNumber.substring(8, mcNumber.length());
                String s = substring1+"  "+substring2+"  "+substring3;
                name.setText(names);
                kh.setText(s);
            }
        }

    }

    public void user_tui(View view) {
        finish();
    }

}
