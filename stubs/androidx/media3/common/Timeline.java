/* Stand-in for media3's Timeline (media3 is an Android player library that is not served). */
package androidx.media3.common;

/** The structure of the loaded item: windows (what is shown) and periods (what is played, with ad groups). */
public abstract class Timeline {
  public static final Timeline EMPTY = new SinglePeriodTimeline(C.TIME_UNSET, new long[0], new int[0], true);

  public abstract int getWindowCount();

  public abstract Window getWindow(int windowIndex, Window window);

  public abstract int getPeriodCount();

  public abstract Period getPeriod(int periodIndex, Period period);

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  public static final class Window {
    public long durationUs = C.TIME_UNSET;

    public long getDurationMs() {
      return durationUs == C.TIME_UNSET ? C.TIME_UNSET : durationUs / 1000;
    }
  }

  public static final class Period {
    public long durationUs = C.TIME_UNSET;
    long[] adGroupTimesUs = new long[0];
    int[] adCounts = new int[0];

    public int getAdGroupCount() {
      return adGroupTimesUs.length;
    }

    /** A group before the first one reads as removed: its time is 0. */
    public long getAdGroupTimeUs(int adGroupIndex) {
      return adGroupIndex < 0 ? 0 : adGroupTimesUs[adGroupIndex];
    }

    public int getAdCountInAdGroup(int adGroupIndex) {
      return adGroupIndex < 0 ? C.INDEX_UNSET : adCounts[adGroupIndex];
    }
  }

  /** One window of one period, the timeline of a single loaded item. */
  public static final class SinglePeriodTimeline extends Timeline {
    private final long durationUs;
    private final long[] adGroupTimesUs;
    private final int[] adCounts;
    private final boolean empty;

    public SinglePeriodTimeline(long durationUs, long[] adGroupTimesUs, int[] adCounts, boolean empty) {
      this.durationUs = durationUs;
      this.adGroupTimesUs = adGroupTimesUs;
      this.adCounts = adCounts;
      this.empty = empty;
    }

    @Override public int getWindowCount() { return empty ? 0 : 1; }

    @Override public int getPeriodCount() { return empty ? 0 : 1; }

    @Override public Window getWindow(int windowIndex, Window window) {
      window.durationUs = durationUs;
      return window;
    }

    @Override public Period getPeriod(int periodIndex, Period period) {
      period.durationUs = durationUs;
      period.adGroupTimesUs = adGroupTimesUs;
      period.adCounts = adCounts;
      return period;
    }
  }
}
