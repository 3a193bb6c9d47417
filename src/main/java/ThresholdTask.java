/**
 * Holds a level set at construction and seven static int tables, each with a leading 0 or -1 entry
 * and then six values for indexes 1 to 6, and reports whether a Tracker's count has reached a
 * fixed threshold.
 */
public final class ThresholdTask
    extends Task
{
  private int level;

  private static int[] TABLE_A = {
    0,
    1, 1, 72, 72, 27, 27
  };

  private static int[] TABLE_B = {
    0,
    9, 9, 10, 10, 11, 11
  };

  private static int[] TABLE_C = {
    0,
    0, 1, 0, 1, 0, 1
  };

  private static int[] TABLE_D = {
    0,
    94, 114, 99, 109, 105, 119
  };

  private static int[] TABLE_E = {
    -1,
    40, 49, 58, 67, 76, 85
  };

  private static int[] TABLE_F = {
    -1,
    41, 50, 59, 68, 77, 86
  };

  private static int[] TABLE_G = {
    -1,
    42, 51, 60, 69, 78, 87
  };

  public ThresholdTask(int value)
  {
    super.init();
    level = value;
  }

  public final boolean isAtLeastThreshold(Tracker tracker)
  {
    // The threshold is the constant 20 and the comparison is inclusive, so a count of 19 gives
    // false and a count of 20 gives true.
    if (tracker.count >= 20) {
      return true;
    }
    return false;
  }

}
