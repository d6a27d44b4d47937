package unnamed;

/**
 * Events posted on the default EventBus.
 */
public class Events {
    /**
     * Posted (sticky) when a filtered photo has been saved to the photo store, so the album lists
     * reload.
     */
    public static class PhotoSavedStickyEvent {
    }
}
