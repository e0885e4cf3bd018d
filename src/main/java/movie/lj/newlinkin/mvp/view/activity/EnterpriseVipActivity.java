/*
 * Shows a member's name and card number taken from the intent extras name and mcNumber. The number
 * is split into groups for display. The screen has no presenter.
 */
package movie.lj.newlinkin.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import movie.lj.newlinkin.R;
import movie.lj.newlinkin.base.BaseActivity;
import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.code.JudgeUtil;

public class EnterpriseVipActivity extends BaseActivity {


    @BindView(R.id.en_Name)
    TextView name;
    @BindView(R.id.en_KH)
    TextView kh;
    private String names;
    private String mcNumber;

    @Override
    protected int ProviderLayout() {
        return R.layout.activity_enterprise_vip_layout;
    }

    @Override
    protected void initDataMethold() {
        names = getIntent().getStringExtra("name");
        mcNumber = getIntent().getStringExtra("mcNumber");

        // The views are filled only when both extras are present; otherwise they keep the layout's
        // text.
        if (!JudgeUtil.isNull(names)&&!JudgeUtil.isNull(mcNumber)){
            // The number is split into characters 0 to 3, 4 to 7 and the rest, joined by two
            // spaces, so "1234567890123" becomes "1234  5678  90123". It needs at least 8
            // characters, or substring throws.
            String sub = mcNumber.substring(0, 4);
            String sub2 = mcNumber.substring(4, 8);
            String sub3 = mcNumber.substring(8, mcNumber.length());
            String sum = sub+"  "+sub2+"  "+sub3;
            name.setText(names);
            kh.setText(sum);
        }
    }

    @Override
    protected BasePresenter PresenterProvider() {
        return null;
    }

    public void en_tui(View view) {
        finish();
    }
}
