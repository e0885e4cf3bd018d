package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.LxData;

/**
 * GetUIFPage: one page of the HDW ledger.
 */
public class LsDataPresenter extends BasePresenter<MContant.BackResult<Login<LxData>>> {
    public LsDataPresenter(MContant.BackResult<Login<LxData>> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, new TypeToken<Login<LxData>>() {
        }.getType(), view);
    }
}
