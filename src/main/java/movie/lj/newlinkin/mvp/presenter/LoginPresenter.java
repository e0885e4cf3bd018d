package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.MLogin;

/**
 * Login: the token for a phone and password.
 */
public class LoginPresenter extends BasePresenter<MContant.BackResult<Login<MLogin>>> {
    public LoginPresenter(MContant.BackResult<Login<MLogin>> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, new TypeToken<Login<MLogin>>() {
        }.getType(), view);
    }
}
