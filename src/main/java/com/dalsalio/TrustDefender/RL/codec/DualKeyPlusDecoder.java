/*
 * Decodes a string by shifting each code point's offset within its CharMapper by key1 + key2 plus
 * the char's position, then mapping the shifted offset back to a char.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class DualKeyPlusDecoder extends DualKeyDecoderBase {

    @Override
    public String decodeWithKeys( String source, char key1, char key2 )
    {
        int[] generatedChars = new int[source.length()];
        StringCursor cursor = new StringCursor( source );

        int index = 0;
        while( cursor.hasNext() ) {
            int codePoint = cursor.nextCodePoint();

            // get the code point offset
            CharMapper charMapper = CharMapper.forCodePoint( codePoint );
            int offset = charMapper.offsetOf( codePoint );

            // add the keys
            int cyclicInc = key1 + index;
            // For example, at index 2 with key1 3 and key2 5, an offset of 10 becomes 10 + (3 + 2)
            // + 5 = 20.
            int shiftedOffset = offset + cyclicInc + key2;

            generatedChars[index++] = charMapper.toChar( shiftedOffset );
        }

        return new String( generatedChars, 0, index );
    }
}
