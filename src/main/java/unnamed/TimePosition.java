/*
 * An immutable pair of longs with value equality, hashing and a readable toString. ZERO holds time
 * 0 at byte 0.
 */
package unnamed;

import android.support.annotation.Nullable;

/** A seek position: a time in microseconds and the byte position to read from for it. */
public final class TimePosition {

  public static final TimePosition ZERO = new TimePosition(0L, 0L);

  public final long timeUs;
  public final long position;

  public TimePosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // This compares getClass rather than using instanceof; because the class is final, both give
    // the same result.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TimePosition other = (TimePosition) obj;
    return timeUs == other.timeUs && position == other.position;
  }

  @Override
  public int hashCode() {
    // Both fields feed the hash, so (1, 0) hashes to 31 and (0, 1) to 1, keeping swapped pairs
    // apart.
    return 31 * Long.hashCode(timeUs) + Long.hashCode(position);
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
