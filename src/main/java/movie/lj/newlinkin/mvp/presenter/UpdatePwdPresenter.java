package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UpdateLogin;

/**
 * ChangeLoginPass and ChangeNickName: both answer the token to store.
 */
public class UpdatePwdPresenter extends BasePresenter<MContant.BackResult<Login<UpdateLogin>>> {
    public UpdatePwdPresenter(MContant.BackResult<Login<UpdateLogin>> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, new TypeToken<Login<UpdateLogin>>() {
        }.getType(), view);
    }
}
