/*
 * Stores the view, then calls DataMethold from the constructor, before any subclass field
 * initializers have run.
 */
package movie.lj.newlinkin.base;

public abstract class BasePresenter <V extends BaseItem>{
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
        DataMethold();
    }

    protected abstract void DataMethold();
}
