/*
 * Empty marker interface that bounds the view type a BasePresenter holds.
 */
package movie.lj.newlinkin.base;

public interface BaseItem {
}
