/*
 * Callback interface with one method that receives a single string.
 */
package movie.lj.newlinkin.mvp.code;

public interface CodeD {
    void aBC(String str);
}
