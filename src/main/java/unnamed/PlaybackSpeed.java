/*
 * Three playback rates: half, normal and one and a half speed.
 */
package unnamed;

public enum PlaybackSpeed {
    LOW(0.5F),
    NORMAL(1.0F),
    HIGH(1.5F);

    private final float speed;

    PlaybackSpeed(float speed) {
        this.speed = speed;
    }
}
