package movie.lj.newlinkin;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void launchEndsOnHomeWithRecommendTab() {
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(R.id.firstB, HomeActivity.mRD.getCheckedRadioButtonId());
        assertEquals(1, home.viewPager.getCurrentItem());
    }
}
