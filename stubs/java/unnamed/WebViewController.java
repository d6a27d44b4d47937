// Stand-in for ironSource's web view controller (ad SDK internals, not served): holds the view and its parts.
package unnamed;

import android.content.Context;

import com.ironsource.sdk.controller.CommandExecutor;
import com.ironsource.sdk.controller.DemandSourceManager;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.BannerJSAdapter;

class WebViewController {
    static Context context;

    IronSourceWebView webView;
    BannerJSAdapter bannerAdapter;
    final DemandSourceManager demandSourceManager = new DemandSourceManager();
    final CommandExecutor commandExecutor = new CommandExecutor();
}
