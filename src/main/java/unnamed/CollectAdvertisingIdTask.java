/*
 * Reads the advertising ID info from the SDK's data collector on whatever thread runs this task,
 * then passes it straight to the listener.
 */
package unnamed;

public class CollectAdvertisingIdTask extends SdkTask {
    private final AdvertisingIdListener listener;

    public interface AdvertisingIdListener {
        void onAdvertisingIdCollected(com.applovin.impl.sdk.DataCollector.AdvertisingIdInfo info);
    }

    public CollectAdvertisingIdTask(com.applovin.impl.sdk.CoreSdk sdk, AdvertisingIdListener listener) {
        super("TaskCollectAdvertisingId", sdk);
        this.listener = listener;
    }

    @Override
    public void run() {
        // Run does no null check, so the listener may receive a null info if the collector yields
        // one.
        com.applovin.impl.sdk.DataCollector.AdvertisingIdInfo info = sdk.getDataCollector().getAdvertisingIdInfo();
        listener.onAdvertisingIdCollected(info);
    }

    @Override
    public TaskType getCategory() {
        return TaskType.ADVERTISING_ID;
    }
}
