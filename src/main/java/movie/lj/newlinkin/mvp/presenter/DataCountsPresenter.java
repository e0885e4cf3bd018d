/*
 * Names Login<UserData> as its type argument, which ApiPresenter reads at run time to parse
 * GetDataCountsItem replies into UserData.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * GetDataCountsItem: the counts of companies and members.
 */
public class DataCountsPresenter extends ApiPresenter<Login<UserData>> {
    public DataCountsPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }
}
