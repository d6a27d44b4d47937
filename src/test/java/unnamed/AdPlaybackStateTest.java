/*
 * Checks how an ad playback state with groups at 0, 10,000,000 and Long.MIN_VALUE maps a position
 * to an ad group index. It covers both the group at or before the position and the next group
 * after it, and the edge cases at both ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdPlaybackStateTest {

    private final AdPlaybackState state = new AdPlaybackState(0L, 10_000_000L, Long.MIN_VALUE);

    @Test
    public void findsTheAdGroupsAroundAPosition() {
        // Group 1 sits at 10,000,000, so 15,000,000 looks back to it and 5,000,000 looks forward
        // to it.
        assertEquals(1, state.getAdGroupIndexForPositionUs(15_000_000L));
        assertEquals(1, state.getAdGroupIndexAfterPositionUs(5_000_000L));
        AdPlaybackState.AdGroup group = state.adGroups[1];
        assertTrue(group.hasUnplayedAds());
        assertEquals(0, group.getFirstAdIndexToPlay());
    }

    @Test
    public void edgesOfTheTimeline() {
        // Before the first group there is none; the end-of-source group is skipped going back ...
        assertEquals(-1, state.getAdGroupIndexForPositionUs(-1L));
        assertEquals(1, state.getAdGroupIndexForPositionUs(Long.MAX_VALUE));
        // ... and found going forward once the content groups are behind.
        assertEquals(2, state.getAdGroupIndexAfterPositionUs(15_000_000L));
        // A state with a single group at 0 has nothing strictly after position 0, so the index is
        // -1.
        assertEquals(-1, new AdPlaybackState(0L).getAdGroupIndexAfterPositionUs(0L));
    }
}
