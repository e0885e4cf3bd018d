package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.PeizhiB;

/**
 * GetASValues, read as PeizhiB (update check, share link).
 */
public class KeyTDataPresenter extends BasePresenter<MContant.BackResult<Login<PeizhiB>>> {
    public KeyTDataPresenter(MContant.BackResult<Login<PeizhiB>> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, new TypeToken<Login<PeizhiB>>() {
        }.getType(), view);
    }
}
