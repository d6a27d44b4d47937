// Stand-in for AppLovin's SDK task base (ad SDK internals, not served): a named Runnable on the SDK.
package unnamed;

import com.applovin.impl.sdk.CoreSdk;

public abstract class SdkTask implements Runnable {
    protected final String tag;
    protected final CoreSdk sdk;

    protected SdkTask(String tag, CoreSdk sdk) {
        this.tag = tag;
        this.sdk = sdk;
    }

    public abstract TaskType getCategory();
}
