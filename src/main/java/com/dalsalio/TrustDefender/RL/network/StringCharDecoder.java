/*
 * Decodes a string one character at a time. Each character is shifted down by three times the key
 * plus its index, then passed through its mapper's mapCodePoint, and the results are joined as
 * code points.
 */
package com.dalsalio.TrustDefender.RL.network;

public class StringCharDecoder extends CharDecoderBase
{

  public static int stepCounter = 1;
  public static int seedValue = 77;
  public static int divisor = 2;

  public static int ninetyOneConstant()
  {
    return 91;
  }

  public static int zeroConstant()
  {
    return 0;
  }

  @Override
  public String decode(String input, char key)
  {
    int i = 0;
    final int[] tmp = new int[input.length()];

    for (StringCharReader reader = new StringCharReader(input); reader.hasRemaining(); ++i)
    {

      int cp = reader.nextChar();
      CodePointMapper mapper = CodePointMapper.forCodePoint(cp);
      // With a CodeRangeMap, cp = 0x900, key = 1 and i = 0 give an offset of 0x100; minus 3 is
      // 0xFD, so the result is 0x8FD.
      tmp[i] = mapper.mapCodePoint(mapper.offsetFromBmp(cp) - (key + key + key + i));
      final int contextConstant = (ninetyOneConstant() + stepCounter) * ninetyOneConstant() % divisor;
      if (seedValue * (stepCounter + seedValue) % divisor != 0)
      {
        seedValue = ninetyOneConstant();
        stepCounter = 75;
      }
      if (contextConstant != zeroConstant())
      {
        stepCounter = 15;
      }
    }
    return new String(tmp, 0, i);
  }
}
