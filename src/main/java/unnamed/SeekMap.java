/*
 * Describes how a media stream maps a time to the positions a seek may start from, plus its
 * duration. SeekPoints holds one or two non-null positions, and Unseekable is a fixed map that
 * returns the same single point for every time asked.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface SeekMap
{
	final class SeekPoints
	{
		public final TimePosition first;
		public final TimePosition second;

        /**
         * Use this when one position is exact; first and second then refer to the same object.
         */
        public SeekPoints(TimePosition position) {
            this(position, position);
        }

		/**
		 * Both positions must be non-null, as checkNotNull rejects null before the fields are set.
		 */
		public SeekPoints(TimePosition first, TimePosition second) {
			Preconditions.checkNotNull(first);
			this.first = first;
			Preconditions.checkNotNull(second);
			this.second = second;
		}

		@Override
        public boolean equals(@Nullable Object obj) {
            boolean result;
            if(this != obj) {
                if(obj == null) {
                    return false;
                }

                // Exact class match is required, so a subclass instance never equals a SeekPoints.
                Class objClass = obj.getClass();
                if(SeekPoints.class == objClass) {
                    SeekPoints other = (SeekPoints) obj;
                    if(first.equals(other.first) && second.equals(other.second)) {
                        return true;
                    }else{
                        return false;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

		@Override
		public int hashCode() {
			// Mixes both positions, so swapping first and second usually gives a different hash,
			// matching equals, which is order-sensitive.
			return first.hashCode() * 31 + second.hashCode();
		}

		@Override
		public String toString() {
            StringBuilder builder = new StringBuilder();
            StringBuilder prefix = builder.append("[").append(first);
            String suffix;
            // Equal positions print once: a single-point pair gives "[p]", two distinct ones give
            // "[p, q]".
            if(first.equals(second)) {
                suffix = "";
            } else {
                suffix = ", " + second;
            }
            return prefix.append(suffix).append("]").toString();
        }
	}

    public final class Unseekable implements SeekMap {
        private final long durationUs;
        private final SeekPoints seekPoints;

        public Unseekable(long durationUs) {
            this(durationUs, 0L);
        }

        /**
         * A start of 0 reuses the shared TimePosition.ZERO; for example a start of 512 makes a new
         * TimePosition(0, 512) instead.
         */
        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            TimePosition start;
            if(startPosition == 0L){
                start = TimePosition.ZERO;
            }else{
                start = new TimePosition(0L, startPosition);
            }
            seekPoints = new SeekPoints(start);
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            return seekPoints;
        }
    }

	SeekPoints getSeekPoints(long timeUs);
	long getDurationUs();
	boolean isSeekable();
}
