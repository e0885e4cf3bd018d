package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.LUserData;

/**
 * GetUserInfo: the logged-in user.
 */
public class LUserDataPresenter extends BasePresenter<MContant.BackResult<Login<LUserData>>> {
    public LUserDataPresenter(MContant.BackResult<Login<LUserData>> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, new TypeToken<Login<LUserData>>() {
        }.getType(), view);
    }
}
