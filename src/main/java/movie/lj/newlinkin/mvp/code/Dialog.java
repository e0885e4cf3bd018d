/*
 * Holds one static, parameterless method, layoutDiaLog, that returns nothing.
 */
package movie.lj.newlinkin.mvp.code;

public class Dialog {

    public static void layoutDiaLog () {
    }

}
