package movie.lj.newlinkin.mvp.view.fragment.fragments;

import movie.lj.newlinkin.R;

/**
 * A plain page of JampActivity, like Fragment_a with its own layout.
 */
public class Fragment_c extends Fragment_a {

    @Override
    protected int providerLayout() {
        return R.layout.fragment_c_layout;
    }
}
