/*
 * Robolectric tests of BaseAdController's life cycle, using a subclass whose container counts its
 * layoutContent calls. Each test builds a real activity, a ChartboostCore with a single-thread
 * background executor and a main-looper handler, and one AdSession whose controller is the test
 * ad. The assertions follow the view's place in the content frame, the layout count, the
 * impression manager's busy flag, the session's error and the fade after hiding.
 */
package com.chartboost.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Model.AdSession;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.impl.ImplHelper;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdControllerTest {

    /** An ad whose view counts its layouts. */
    static class Ad extends BaseAdController {
        /**
         * Incremented on each layoutContent call; tests read it to count how many times the
         * controller lays the view out.
         */
        int layouts;

        Ad(AdSession session, Handler handler, ImpressionManager host) {
            super(session, handler, host);
        }

        @Override
        protected AdContainerLayout createView(Context activity) {
            // An anonymous container whose layoutContent only counts and does not call super.
            return new AdContainerLayout(activity) {
                @Override
                protected void layoutContent(int width, int height) {
                    layouts++;
                }
            };
        }
    }

    private final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor();
    private Activity activity;
    private ChartboostCore core;
    private AdSession session;
    private Ad ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Handler main = new Handler(Looper.getMainLooper());
        core = new ChartboostCore(activity, "app-7", "sig-7", ImplHelper.getInstance(),
                background, main, main::post);
        session = new AdSession(core.primaryUnit, core.impressionManager);
        ad = new Ad(session, core.mainHandler, core.impressionManager);
        // The session and the controller refer to each other, so the link is set after the Ad is
        // built from the session.
        session.controller = ad;
    }

    @After
    public void tearDown() {
        background.shutdownNow();
    }

    @Test
    public void showsItsViewInTheActivityAndFinishTakesItDown() throws Exception {
        // An empty object under the controller's responseKey is accepted, so handleResponse
        // returns true.
        assertTrue(ad.handleResponse(new JSONObject().put(BaseAdController.responseKey(), new JSONObject())));
        ad.show();
        View layout = ad.getAdLayout();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, layout.getParent());
        // show claims the impression manager, which stays busy while the ad is up.
        assertTrue(core.impressionManager.isBusy());
        assertEquals(1, ad.layouts);

        ad.pause();
        ad.resume();
        // Pausing and resuming at an unchanged orientation does not lay out again, so the count
        // stays at 1.
        assertEquals(1, ad.layouts);
        ad.finish();
        // finish is called twice; the second call must not throw or undo the cleared state.
        ad.finish();
        assertNull(layout.getParent());
        assertNull(ad.getAdLayout());
        assertFalse(core.impressionManager.isBusy());
    }

    @Test
    public void showsOneAdAtATimeAndStaysBusyUntilItFinishes() {
        ad.show();
        ad.show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        AdSession other = new AdSession(core.secondaryUnit, core.impressionManager);
        other.controller = new Ad(other, core.mainHandler, core.impressionManager);
        // A second ad shown while the first is up does not displace it, and finishing the second
        // leaves the manager busy for the first.
        other.controller.show();
        other.controller.finish();
        assertSame(content, ad.getAdLayout().getParent());
        assertTrue(core.impressionManager.isBusy());
        ad.finish();
        assertFalse(core.impressionManager.isBusy());
    }

    @Test
    public void resumeLaysOutAgainAfterATurnOnlyToAnAllowedOrientation() {
        ad.portraitAllowed = false;
        ad.show();
        // setQualifiers turns the device; resume notices the change and lays out again, taking the
        // count from 1 to 2.
        RuntimeEnvironment.setQualifiers("+land");
        ad.resume();
        assertEquals(2, ad.layouts);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, ad.getOrientation());

        // Turning back to portrait lays out again, taking the count to 3, but the ad stays
        // landscape because portrait is not allowed.
        RuntimeEnvironment.setQualifiers("+port");
        ad.resume();
        assertEquals(3, ad.layouts);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, ad.getOrientation());
    }

    @Test
    public void badResponseOrNoAllowedOrientationIsReportedAndNothingShows() throws Exception {
        // An object without the controller's key is rejected, and the session records
        // INVALID_RESPONSE.
        assertFalse(ad.handleResponse(new JSONObject()));
        assertEquals(CBError.CBImpressionError.INVALID_RESPONSE, session.error);

        ad.portraitAllowed = false;
        ad.landscapeAllowed = false;
        // With both orientations disallowed, show adds no view, records WRONG_ORIENTATION and
        // leaves the manager free.
        ad.show();
        assertEquals(CBError.CBImpressionError.WRONG_ORIENTATION, session.error);
        assertNull(ad.getAdLayout());
        assertFalse(core.impressionManager.isBusy());
    }

    @Test
    public void hidingAViewFadesItOutBeforeItGoes() {
        ad.show();
        View layout = ad.getAdLayout();
        ad.setVisible(false, layout);
        // Hiding starts a fade: the view stays VISIBLE until 500 ms of main-looper time has run,
        // and only then is it GONE.
        assertEquals(View.VISIBLE, layout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, layout.getVisibility());

        // Showing again takes effect at once, with no wait.
        ad.setVisible(true, layout);
        assertEquals(View.VISIBLE, layout.getVisibility());
    }
}
