/*
 * Register replies are parsed as Login<Register>, the same type that VCSMSPresenter uses for
 * SendSmsVeri.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.Register;

/**
 * Register: a new account.
 */
public class RegisterPresenter extends ApiPresenter<Login<Register>> {
    public RegisterPresenter(MContant.BackResult<Login<Register>> view) {
        super(view);
    }
}
