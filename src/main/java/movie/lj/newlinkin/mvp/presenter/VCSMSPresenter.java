package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.Register;

/**
 * SendSmsVeri: a register code sent to a phone.
 */
public class VCSMSPresenter extends ApiPresenter<Login<Register>> {
    public VCSMSPresenter(MContant.BackResult<Login<Register>> view) {
        super(view);
    }
}
