/*
 * Runs four tasks under Robolectric and checks what each hands on: a URL ping against a local HTTP
 * server, and a notifier that passes a loaded ad to a listener. It also covers a task that reports
 * the SDK's advertising-id info, and a setup step that builds a web view and then drains the
 * controller's queued commands.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.applovin.impl.sdk.CoreSdk;
import com.applovin.impl.sdk.DataCollector;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TasksTest {

    @Test
    public void urlPingTaskOpensTheFirstUrlOnly() throws Exception {
        // Port 0 lets the system pick a free loopback port, and the base URL below reads it back
        // from the server.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/ping")) {
                hits.incrementAndGet();
            }
            // A length of -1 sends the status with no body, so every request gets an immediate
            // 200.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The result must be 1 and /ping must be hit exactly once; requests to /other would
            // reach the server but are not counted.
            int result = new UrlPingTask().execute(base + "/ping", base + "/other").get(10, TimeUnit.SECONDS);
            assertEquals(1, result);
            assertEquals(1, hits.get());
        } finally {
            server.stop(0);
        }
        // A refused connection and an empty call are only printed.
        assertEquals(1, (int) new UrlPingTask().execute(base + "/ping").get(10, TimeUnit.SECONDS));
        assertEquals(1, (int) new UrlPingTask().execute().get(10, TimeUnit.SECONDS));
    }

    @Test
    public void adLoadedNotifierHandsTheAdOnAndKeepsListenerFaultsIn() {
        AppLovinAd ad = new AppLovinAd() {};
        List<AppLovinAd> received = new ArrayList<>();
        new AdLoadedNotifier(new IncentivizedInterstitialController.LoadListenerWrapper(received::add), ad).run();
        assertEquals(List.of(ad), received);
        new AdLoadedNotifier(new IncentivizedInterstitialController.LoadListenerWrapper(a -> {
            // No assertThrows wraps this call, so the listener's exception must not escape run()
            // or the test fails.
            throw new IllegalStateException("listener");
        }), ad).run();
    }

    @Test
    public void collectAdvertisingIdTaskReportsTheSdksInfo() {
        CoreSdk sdk = new CoreSdk();
        List<DataCollector.AdvertisingIdInfo> reported = new ArrayList<>();
        new CollectAdvertisingIdTask(sdk, reported::add).run();
        // The test expects exactly one report, equal to the info the SDK's data collector returns.
        assertEquals(List.of(sdk.getDataCollector().getAdvertisingIdInfo()), reported);
    }

    @Test
    public void webViewSetupBuildsTheViewThenRunsPendingCommands() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The static context is set before the controller is constructed.
        WebViewController.context = RuntimeEnvironment.getApplication();
        WebViewController controller = new WebViewController();
        List<Boolean> downloadedWhenRun = new ArrayList<>();
        // The queued command records the view's downloaded flag at the moment it runs. The [true]
        // expected below therefore shows it ran once, and only after the view was marked
        // downloaded.
        controller.commandExecutor.pending.add(() -> downloadedWhenRun.add(controller.webView.downloaded));

        new WebViewSetup(controller, activity).run();

        IronSourceWebView view = controller.webView;
        assertSame(controller.demandSourceManager, view.demandSourceManager);
        assertEquals(3, view.jsInterfaces.size());
        assertSame(view.getControllerDelegate(), controller.bannerAdapter.delegate);
        assertSame(activity, view.connectionContext);
        assertTrue(controller.commandExecutor.ready);
        assertEquals(List.of(true), downloadedWhenRun);
    }
}
