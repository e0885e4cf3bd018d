package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.Register;

/**
 * SendSmsVeri: a register code sent to a phone.
 */
public class VCSMSPresenter extends BasePresenter<MContant.BackResult<Login<Register>>> {
    public VCSMSPresenter(MContant.BackResult<Login<Register>> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, new TypeToken<Login<Register>>() {
        }.getType(), view);
    }
}
