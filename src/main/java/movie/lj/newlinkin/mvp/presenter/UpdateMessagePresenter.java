package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;

/**
 * SetNoticeState and DeleteNotice: replies carry no Data.
 */
public class UpdateMessagePresenter extends ApiPresenter<Login> {
    public UpdateMessagePresenter(MContant.BackResult<Login> view) {
        super(view);
    }
}
