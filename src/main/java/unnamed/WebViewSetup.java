/*
 * Builds the controller's web view on whatever thread runs this task and wires its JavaScript
 * interfaces, then lets queued commands run. The order matters: the web view must exist before the
 * banner adapter can take its controller delegate. Only after download starts is the command
 * executor marked ready and its pending commands flushed, so commands queued earlier run against a
 * fully set-up view.
 */
package unnamed;

import android.app.Activity;

import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.PermissionsJSAdapter;

/**
 * This task builds the web view.
 *
 */

class WebViewSetup
        implements Runnable
{
    final Activity activity;
    final WebViewController controller;

    WebViewSetup(WebViewController controller, Activity activity)
    {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        controller.webView = new IronSourceWebView(WebViewController.context, controller.demandSourceManager);
        // The Moat adapter gets the Application object, while the permissions adapter gets the
        // application context.
        controller.webView.addMoatJSInterface(new com.ironsource.sdk.controller.MoatJSAdapter(this.activity.getApplication()));
        controller.webView.addPermissionsJSInterface(new PermissionsJSAdapter(this.activity.getApplicationContext()));
        controller.bannerAdapter = new com.ironsource.sdk.controller.BannerJSAdapter();
        // The banner adapter talks back through the new web view's delegate, so it is set before
        // the banner interface is added.
        controller.bannerAdapter.setControllerDelegate(controller.webView.getControllerDelegate());
        controller.webView.addBannerJSInterface(controller.bannerAdapter);
        controller.webView.registerConnectionReceiver(activity);
        controller.webView.setDebugMode(DebugConfig.getDebugMode());
        controller.webView.downloadController();
        // Marking ready comes before flushing, so the pending commands run against a ready
        // controller.
        controller.commandExecutor.setControllerReady();
        controller.commandExecutor.runPendingCommands();
    }
}
