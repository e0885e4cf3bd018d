package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;

/**
 * SetNoticeState and DeleteNotice: replies carry no Data.
 */
public class UpdateMessagePresenter extends BasePresenter<MContant.BackResult<Login>> {
    public UpdateMessagePresenter(MContant.BackResult<Login> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, Login.class, view);
    }
}
