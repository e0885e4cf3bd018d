/*
 * AliPayToLJM replies are parsed as Login<UserData>; the type argument here, not the request,
 * decides the Data shape.
 */
package movie.lj.newlinkin.mvp.presenter;

import movie.lj.newlinkin.mvp.contant.MContant;
import movie.lj.newlinkin.mvp.model.bean.Login;
import movie.lj.newlinkin.mvp.model.bean.UserData;

/**
 * AliPayToLJM: the order for a membership.
 */
public class PayPresenter extends ApiPresenter<Login<UserData>> {
    public PayPresenter(MContant.BackResult<Login<UserData>> view) {
        super(view);
    }
}
