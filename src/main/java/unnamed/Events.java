package unnamed;

public class Events {
    /**
     * Posted after the filter screen has saved a photo; the album tab reloads on it.
     */
    public static class PhotoSavedStickyEvent {
    }
}
