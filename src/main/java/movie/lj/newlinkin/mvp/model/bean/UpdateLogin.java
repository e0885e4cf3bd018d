package movie.lj.newlinkin.mvp.model.bean;

/**
 * Data of a ChangeLoginPass or ChangeNickName reply: the token to store from now on.
 */
public class UpdateLogin {
    private String IdentityToken;

    public String getIdentityToken() {
        return IdentityToken;
    }
}
