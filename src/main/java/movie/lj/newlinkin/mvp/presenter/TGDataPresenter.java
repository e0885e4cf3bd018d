package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * GetUserIRPageData: one page of the users this user invited.
 */
public class TGDataPresenter extends ApiPresenter<Login<UserData>> {
    public TGDataPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }
}
