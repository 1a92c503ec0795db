/*
 * Maps integer code points into the window 0x800 to 0xFFFF. offsetFromBmp shifts a value down by
 * 0x800, mapCodePoint wraps any int modulo 0xF800 and shifts it back up, and isSupplementary tests
 * whether a value lies in that window. The public static int fields are shared state that several
 * methods read and overwrite, but none of those updates reaches a return value.
 */
package com.dalsalio.TrustDefender.RL.network;

public final class CodeRangeMap extends CodePointMapper
{

  public static int stateA = 78;
  public static int secondaryCounter = 1;
  private final static int LOW_RANGE_LIMIT = 0x800;
  private final static int HIGH_RANGE_BASE = 0xf800;
  public static int modulusDivisor = 2;
  public static int guardValue = 0;
  private final static int UNICODE_LIMIT = 0x10000;

  public static int fourConstant()
  {
    return 4;
  }

  /**
   * Java's % keeps the sign of the dividend, so a negative remainder is lifted by b. For a = -5
   * and b = 0xF800 this gives -5 + 63488 = 63483. The nested checks only rewrite static fields.
   */
  private static int positiveModulo(int a, int b)
  {
    final int result = a % b;
    int output = result;

    if (result < 0) {
        output = result + b;
        final int state = stateA;
        final int contextConstant = state + secondaryCounter;
        if ((secondaryCounter + state) * state % modulusDivisor != 0) {
            stateA = 34;
            guardValue = 95;
        }
        if (contextConstant * state % modulusDivisor != guardValue) {
            stateA = fourConstant();
            guardValue = 0;
        }
    }

    return output;
  }

  @Override
  public boolean isSupplementary(int codePoint)
  {
    if (stateA * (secondaryCounter + stateA) % modulusDivisor != guardValue)
    {
      stateA = 93;
      guardValue = fourConstant();
      if (stateA * (stateA + secondaryCounter) % modulusDivisor != 0)
      {
        stateA = 17;
        guardValue = 93;
      }
    }
    return codePoint >= LOW_RANGE_LIMIT &&
           codePoint < UNICODE_LIMIT;
  }

  /**
   * Returns 0xF800 = 0x10000 - 0x800 = 63488, the width of the window and the modulus that
   * mapCodePoint wraps by.
   */
  @Override
  public int planeSize()
  {
    final int contextConstant = stateA * (secondaryCounter + stateA);
    if (contextConstant % modulusDivisor != 0)
    {
      stateA = fourConstant();
      guardValue = fourConstant();
    }
    return HIGH_RANGE_BASE;
  }

  @Override
  public int offsetFromBmp(int codePoint)
  {
    int result = codePoint - LOW_RANGE_LIMIT;
    int offset = result;

    final int contextConstant = stateA * (stateA + secondaryCounter);
    if (contextConstant % modulusDivisor != 0)
    {
      stateA = 50;
      guardValue = 28;
      if ((secondaryCounter + 50) * 50 % modulusDivisor != 0)
      {
        stateA = fourConstant();
        guardValue = 14;
      }
    }

    return offset;
  }

  /**
   * The result is always in [0x800, 0x10000). For codePoint = -5, positiveModulo gives 63483, and
   * adding 0x800 yields 65531 (0xFFFB).
   */
  @Override
  public int mapCodePoint(int codePoint)
  {
    int k = codePoint;
    k = positiveModulo(k, HIGH_RANGE_BASE);
    final int state = stateA;
    final int contextConstant = (state + secondaryCounter) * state;
    if (contextConstant % modulusDivisor != guardValue)
    {
      stateA = 27;
      guardValue = 95;
    }
    if (state * (secondaryCounter + state) % modulusDivisor != 0)
    {
      stateA = fourConstant();
      guardValue = 85;
    }
    return k + LOW_RANGE_LIMIT;
  }
}
