package movie.lj.newlinkin.mvp.model.bean;

/**
 * Data of a Login reply: the token that later requests carry.
 */
public class MLogin {
    private String LJMIdentityToken;

    public String getLJMIdentityToken() {
        return LJMIdentityToken;
    }
}
