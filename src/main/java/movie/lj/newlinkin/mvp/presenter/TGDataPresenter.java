package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * GetUserIRPageData: one page of the users this user invited.
 */
public class TGDataPresenter extends BasePresenter<MContant.BackResult<Login<UserData>>> {
    public TGDataPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, new TypeToken<Login<UserData>>() {
        }.getType(), view);
    }
}
