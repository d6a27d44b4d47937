package unnamed;

import android.net.Uri;

import java.util.Arrays;

/**
 * Represents the state of ad groups in an ad timeline period.
 */
public final class AdPlaybackState {

  public static final AdPlaybackState NONE = new AdPlaybackState();

  public final int adGroupCount;
  public final long[] adGroupTimesUs;
  public final AdGroup[] adGroups;
  public final long adResumePositionUs;
  public final long contentDurationUs;
  
  public AdPlaybackState(long... adGroupTimesUs) {
    adGroupCount = adGroupTimesUs.length;
    // Copies the caller's array, so later changes to it do not affect this state.
    this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);
    // Each group starts with an unknown count (-1), so every group initially has unplayed ads.
    adGroups = new AdGroup[adGroupCount];
    for (int i = 0; i < adGroupCount; i++) 
    {
      adGroups[i] = new AdGroup();
    }
    adResumePositionUs = 0;
    contentDurationUs = -9223372036854775807L;
  }

  /**
   * Returns the index of the ad group that should be played before the content at {@code
   * positionUs}. This is the last ad group with a time at or before {@code positionUs} that has
   * remaining ads to play. Returns -1 if there is no such ad group.
   *
   * @param positionUs The period position at or before which to find an ad group, in microseconds.
   * @return The index of the ad group, or -1.
   */
	public int getAdGroupIndexForPositionUs(long positionUs) 
	{
		// Groups whose time is Long.MIN_VALUE are skipped.
		int index;
		// Scans backward for the nearest group at or before positionUs. With times {0, 10000000}
		// and position 15000000, index 1 is found.
		for (index = adGroupTimesUs.length - 1; index >= 0; --index) 
		{
      if (adGroupTimesUs[index] != Long.MIN_VALUE && adGroupTimesUs[index] <= positionUs) 
      {
				break;
			}
		}
    // Only that nearest group is checked. If it has no unplayed ads the result is -1, even when an
    // earlier group still has some.
    return index >= 0 && adGroups[index].hasUnplayedAds() ? index : -1;
	}

	/**
	 * Returns the index of the next ad group after {@code positionUs} that should be played. Returns
	 * -1 if there is no such ad group.
	 *
	 * @param positionUs The period position after which to find an ad group, in microseconds.
	 * @return The index of the ad group, or -1.
	 */
	public int getAdGroupIndexAfterPositionUs(long positionUs)
	{
		int index;
		for (index = 0; index < adGroupTimesUs.length; ++index) 
		{
      // A Long.MIN_VALUE group stops the forward scan whatever its ads or the position. With times
      // {5000000, MIN_VALUE} and position 6000000, the result is 1.
      if (adGroupTimesUs[index] == Long.MIN_VALUE || (positionUs < adGroupTimesUs[index] && adGroups[index].hasUnplayedAds())) 
      {
				break;
			}
		}
    return index < adGroupTimesUs.length ? index : -1;
	}
	
	/** Represents a group of ads, with information about their states. */
	public static final class AdGroup 
	{
		public final int count;
		public final int[] states;
		public final Uri[] uris;
		public final long[] durationsUs;

	  public AdGroup() {
      // Unknown count and no ads yet.
      this(-1, new int[0], new Uri[0], new long[0]);
    }
		
	  private AdGroup(int count, int[] states, Uri[] uris, long[] durationsUs) {
      // states and uris must have equal lengths; durationsUs is not checked.
      Preconditions.checkArgument(states.length == uris.length);
      this.count = count;
      this.states = states;
      this.uris = uris;
      this.durationsUs = durationsUs;
    }

		/** Returns whether the count of this group is unknown or it still has an ad to play. */
		public boolean hasUnplayedAds() 
		{
			// An unknown count counts as unplayed. With count 2 and states {2, 0}, the first index
			// to play is 1 < 2, so true.
			return count == -1 || getFirstAdIndexToPlay() < count;
		}

		/**
		 * Gets the index of the first ad in this group that is still to be played. If there is no
		 * such ad, returns the number of states.
		 */
		public int getFirstAdIndexToPlay() 
		{
      // Starting from -1 makes the search begin at index 0.
      return getNextAdIndexToPlay(-1);
		}
		
		/**
		 * Gets the index of the next ad in this group that is still to be played. If there is no
		 * such ad, returns the number of states.
		 *
		 * @param lastPlayedAdIndex The index of the last played ad.
		 */
		public int getNextAdIndexToPlay(int lastPlayedAdIndex) 
		{
			// If no ad is found this returns states.length, which can be below count.
			int nextAdIndexToPlay = lastPlayedAdIndex + 1;
			while (nextAdIndexToPlay < states.length) 
			{
        // States 0 and 1 mark ads that are still to be played.
        if(states[nextAdIndexToPlay] == 0 || states[nextAdIndexToPlay] == 1){
        break;
        }
        nextAdIndexToPlay++;
			}
			return nextAdIndexToPlay;
		}
	}
}
