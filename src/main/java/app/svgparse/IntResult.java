package app.svgparse;

public class IntResult
{
  public long value;
  public int endIndex;

  public IntResult(long j, int i) {
      value = j;
      endIndex = i;
  }

  public static IntResult parseInt(String str, int i, int i2, boolean z) {
    if (i >= i2) {
      return null;
    }
    boolean isNegative = false;
    if (z) {
      char charAt = str.charAt(i);
      if (charAt == '-') {
        isNegative = true;
        i++;
      } else if (charAt == '+') {
        i++;
      }
    }
    long j = 0;
    int i3;
    for (i3 = i; i3 < i2; i3++) {
      int charAt2 = str.charAt(i3) - '0';
      if (charAt2 < 0 || charAt2 > 9) {
        break;
      }
      if (isNegative) {
        j = (j * 10) - charAt2;
        if (j < -2147483648L) {
          return null;
        }
      } else {
        j = (j * 10) + charAt2;
        if (j > 2147483647L) {
          return null;
        }
      }
    }
    if (i3 == i) {
      return null;
    }
    return new IntResult(j, i3);
  }
}
