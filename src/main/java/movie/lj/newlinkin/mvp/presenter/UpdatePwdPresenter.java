package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UpdateLogin;

/**
 * ChangeLoginPass and ChangeNickName: both answer the token to store.
 */
public class UpdatePwdPresenter extends ApiPresenter<Login<UpdateLogin>> {
    public UpdatePwdPresenter(MContant.BackResult<Login<UpdateLogin>> view) {
        super(view);
    }
}
