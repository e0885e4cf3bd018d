package movie.lj.newlinkin.mvp.presenter;

import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;

import movie.lj.newlinkin.base.BasePresenter;
import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.MModel;

/**
 * What every presenter here shares: mPresenter sends the request through MModel and the reply is
 * read into the type that the subclass names as T.
 */
public abstract class ApiPresenter<T> extends BasePresenter<MContant.BackResult<T>> {
    public ApiPresenter(MContant.BackResult<T> view) {
        super(view);
    }

    @Override
    protected void DataMethold() {
    }

    public void mPresenter(JsonObject object) {
        MModel.post(object, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0], view);
    }
}
