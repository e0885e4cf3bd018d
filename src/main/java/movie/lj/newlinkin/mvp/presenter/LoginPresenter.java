package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.MLogin;

/**
 * Login: the token for a phone and password.
 */
public class LoginPresenter extends ApiPresenter<Login<MLogin>> {
    public LoginPresenter(MContant.BackResult<Login<MLogin>> view) {
        super(view);
    }
}
