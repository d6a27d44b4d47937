/*
 * Checks the seek map for content that cannot be seeked, which answers every time with one point
 * at its start, and the equality rules of seek-point pairs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SeekMapTest {

    @Test
    public void unseekableMapAlwaysSeeksToItsStart() {
        SeekMap map = new SeekMap.Unseekable(5_000_000L);
        SeekMap.SeekPoints points = map.getSeekPoints(3_000_000L);
        assertSame(TimePosition.ZERO, points.first);
        // The test expects the very same instance for another time, not an equal copy built per
        // request.
        assertSame(points, map.getSeekPoints(0L));

        SeekMap.SeekPoints later = new SeekMap.Unseekable(5_000_000L, 100L).getSeekPoints(0L);
        assertEquals(new SeekMap.SeekPoints(new TimePosition(0L, 100L)), later);
    }

    @Test
    public void seekPointsCompareBothPositions() {
        TimePosition a = new TimePosition(1L, 10L);
        TimePosition b = new TimePosition(2L, 20L);
        SeekMap.SeekPoints pair = new SeekMap.SeekPoints(a, b);
        SeekMap.SeekPoints same = new SeekMap.SeekPoints(new TimePosition(1L, 10L), new TimePosition(2L, 20L));
        assertEquals(pair, same);
        assertEquals(pair.hashCode(), same.hashCode());
        // Order counts, so swapping first and second makes the pairs unequal, and so does giving
        // only one position.
        assertNotEquals(pair, new SeekMap.SeekPoints(b, a));
        assertNotEquals(pair, new SeekMap.SeekPoints(a));
        assertThrows(NullPointerException.class, () -> new SeekMap.SeekPoints(a, null));
    }
}
