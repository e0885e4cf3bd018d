/*
 * Tests the app's launch path: the splash screen (MainActivity) ignores back, opens a link from
 * its image, and always hands off to HomeActivity after a timer, even when the stub server is
 * stopped. handOff waits for that timed hand-off, and each test ends through it, so no hand-off is
 * left pending when a test returns.
 */
package movie.lj.newlinkin;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import movie.lj.newlinkin.mvp.view.activity.HomeActivity;
import movie.lj.newlinkin.mvp.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /** Waits for the splash's timed hand-off and returns the screen it opened. */
    private static Intent handOff(MainActivity splash) {
        // the timer thread opens Home, then finishes
        await(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        // The test base's next reads the Intent that the splash started, using the home screen
        // class as the expected target.
        return next(splash, HomeActivity.class);
    }

    @Test
    public void launchSwallowsBackAndEndsOnHomeWithRecommendTab() {
        // back is pressed as soon as the splash exists, well before its 4 s hand-off, as the
        // window would pass it on (the window is not attached yet)
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity splash = controller.get();
        KeyEvent.DispatcherState keys = new KeyEvent.DispatcherState();
        // The key events are sent straight to the activity as its KeyEvent.Callback. The shared
        // DispatcherState pairs the up event with the down event, as a real key press would.
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(splash, keys, splash);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(splash, keys, splash);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The splash's lifecycle is completed only after the back check, and only then does the
        // test wait for the hand-off.
        controller.start().resume().visible();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, handOff(splash)).setup();
        // The recommend tab is the firstB button, but it is page 1 of the pager, not page 0.
        assertEquals(R.id.firstB, HomeActivity.mRD.getCheckedRadioButtonId());
        assertEquals(1, home.get().viewPager.getCurrentItem());
        // The home controller is kept so the home screen can be destroyed at the end of the test.
        home.destroy();
    }

    @Test
    public void splashImageClickOpensAnExternalAppLinkInAViewer() {
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        View image = splash.findViewById(R.id.frescomm);
        // The image gets its click listener asynchronously, so the test waits for it rather than
        // clicking at once.
        await(image::hasOnClickListeners);
        image.performClick();
        // Taking the viewer Intent here leaves the home screen's Intent as the next one for
        // handOff.
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/", view.getDataString());
        handOff(splash);
    }

    @Test
    public void splashHandsOffToHomeWhenTheServerCannotBeReached() {
        // Setting the base class's field to null leaves no server reachable; the finally block
        // starts a new one so later tests still have a server, even if an assertion fails.
        server.stop();
        server = null;
        try {
            MainActivity splash = Robolectric.setupActivity(MainActivity.class);
            handOff(splash);
            // With no reply from the server, the splash image never gets a click listener.
            assertFalse(splash.findViewById(R.id.frescomm).hasOnClickListeners());
        } finally {
            startServer();
        }
    }
}
