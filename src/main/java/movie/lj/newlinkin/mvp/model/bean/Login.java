package movie.lj.newlinkin.mvp.model.bean;

/**
 * Every server reply: the result code ("100" when done), its messages, and the Data bean that the
 * presenter names.
 */
public class Login<T> {
    private String Code;
    private String Msg;
    private String SubMsg;
    private T Data;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public String getSubMsg() {
        return SubMsg;
    }

    public T getData() {
        return Data;
    }
}
