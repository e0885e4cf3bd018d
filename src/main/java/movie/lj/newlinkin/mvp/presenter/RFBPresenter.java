/*
 * GetRandRFB replies are parsed as Login<UserData> through ApiPresenter, which reads the type
 * argument of this exact class.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * GetRandRFB: a regional brand.
 */
public class RFBPresenter extends ApiPresenter<Login<UserData>> {
    public RFBPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }
}
