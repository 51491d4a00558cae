package app.svgparse;

public class FloatParser {
  public static final float[] POWERS_OF_TEN = {
      1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 10000000.0f, 100000000.0f,
      1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f,
      1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f,
      1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f
  };

  public static final float[] NEGATIVE_POWERS_OF_TEN = {
      1.0f, 0.1f, 0.01f, 0.001f, 0.0001f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f,
      1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f,
      1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f,
      1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f,
      1.0E-37f, 1.0E-38f
  };

  public int position;

  public float parseFloat(String str, int startPos, int endPos) {
    float result;
    position = startPos;
    if (startPos >= endPos) {
      return Float.NaN;
    }

    char sign = str.charAt(startPos);
    boolean isNegative = false;

    if (sign == '-') {
      isNegative = true;
      position++;
    } else if (sign == '+') {
      position++;
    }

    int digitsStartPos = position;
    long mantissa = 0;
    int fraction = 0;
    int exponentValue = 0;
    int zeroFractionCount = 0;
    // offset of the decimal point from the first digit
    int pointOffset = 0;
    boolean isFraction = false;

    while (position < endPos) {
      int charCode = str.charAt(position);
      if (charCode >= 49 && charCode <= 57) {
        int excessDigits = fraction + exponentValue;
        long tenPower = 10;
        while (exponentValue > 0) {
          if (mantissa > Long.MAX_VALUE / tenPower) {
            return Float.NaN;
          }
          mantissa *= tenPower;
          exponentValue--;
        }
        if (mantissa > Long.MAX_VALUE / tenPower) {
          return Float.NaN;
        }
        mantissa = (mantissa * tenPower) + charCode - 48;
        fraction = excessDigits +1;
        if (mantissa < 0) {
          return Float.NaN;
        }
      } else if (charCode == 48) {
        if (fraction == 0) {
          zeroFractionCount++;
        } else {
          exponentValue++;
        }
      } else if (charCode != 46 || isFraction) {
        break;
      } else {
        isFraction = true;
        pointOffset = position - digitsStartPos;
      }
      position++;
    }

    if (isFraction && position == pointOffset +1) {
      return Float.NaN;
    }

    if (fraction == 0) {
      if (zeroFractionCount == 0) {
        return Float.NaN;
      }
      fraction = 1;
    }

    if (isFraction) {
      exponentValue = pointOffset - zeroFractionCount - fraction;
    }

    int charCode;
    if (position < endPos && ((charCode = str.charAt(position)) == 'E' || charCode == 'e')) {
      boolean unsignedExponent = false;
      boolean error = false;

      position++;
      if (position == endPos) {
        return Float.NaN;
      }

      charCode = str.charAt(position);
      if (charCode == '-') {
        error = true;
        position++;
      } else if (charCode == '+') {
        position++;
      } else {
        switch (charCode) {
          case '0':
          case '1':
          case '2':
          case '3':
          case '4':
          case '5':
          case '6':
          case '7':
          case '8':
          case '9':
            break;

          default:
            unsignedExponent = true;
            position--;
            break;
        }
      }

      if (!unsignedExponent) {
        int exponent = 0;
        int digitStartPos = position;
        while (position < endPos && (charCode = str.charAt(position)) >= 48 && charCode <= 57) {
          if (exponent > Long.MAX_VALUE / 10) {
            return Float.NaN;
          }
          exponent = (exponent * 10) + (charCode - 48);
          position++;
        }

        if (position == digitStartPos) {
          return Float.NaN;
        }

        exponentValue += error ? -exponent : exponent;
      }
    }

    int sizeOfNumInMemory = fraction + exponentValue;
    if (sizeOfNumInMemory > 39 || sizeOfNumInMemory < -44) {
      return Float.NaN;
    }

    if (mantissa == 0) {
      result = 0.0f;
    } else if (exponentValue > 0) {
      result = (float) mantissa * POWERS_OF_TEN[exponentValue];
    } else if (exponentValue < 0) {
      float small = mantissa;
      if (exponentValue < -38) {
        small = (float) (small * 1.0E-20);
        exponentValue += 20;
      }
      result = small * NEGATIVE_POWERS_OF_TEN[-exponentValue];
    } else {
      result = mantissa;
    }
    if (isNegative) {
      return -result;
    }
    return result;
  }
}
