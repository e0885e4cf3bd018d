/*
 * Launches the app as a user would, from the splash screen to the home screen, and prints the
 * visible text of the home screen. It waits on the static fragment_recommend and mRD fields of
 * HomeActivity, so it relies on the home screen setting them.
 */
package movie.lj.newlinkin;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): the stub API server, then the launcher
 * MainActivity through the splash to HomeActivity, printing what the home screen shows.
 */
public class Start extends AppTestBase {

    @Test
    public void start() {
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Splash shown; waiting for the hand-off to the home screen...");
        // peek leaves the started Intent in place, so the poll can run repeatedly; the following
        // getNextStartedActivity then takes it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The recommend fragment's view exists only after the fragment has been created.
        await(() -> HomeActivity.fragment_recommend.getView() != null);
        // The home screen sets the search field's hint asynchronously; waiting for it means the
        // screen is filled before it is printed.
        await(() -> ((TextView) home.findViewById(R.id.mmm_et)).getHint() != null);
        System.out.println("Home screen (" + home.getClass().getSimpleName() + "):");
        print(HomeActivity.fragment_recommend.getView(), "  ");
        print(HomeActivity.mRD, "  ");
    }

    private static void print(View view, String indent) {
        // Returning here also skips every child, so a hidden group hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint; String.valueOf prints "null" when there is no
            // hint either. RadioButton is a TextView, so it is handled here, with "[x] " in front
            // when it is checked.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            System.out.println(indent + (view instanceof RadioButton && ((RadioButton) view).isChecked() ? "[x] " : "") + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so nested views print as a flat list.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
