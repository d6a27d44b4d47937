// Stand-in for AppLovin's SDK task base (ad SDK internals, not served): a named Runnable on the SDK.
package unnamed;

import com.applovin.impl.sdk.u15f;

public abstract class SdkTask implements Runnable {
    protected final String tag;
    protected final u15f sdk;

    protected SdkTask(String tag, u15f sdk) {
        this.tag = tag;
        this.sdk = sdk;
    }

    public abstract TaskType getCategory();
}
