/*
 * Decodes a string by adding three times the key plus the char's position to each code point's
 * offset within its CharMapper, then mapping the result back to a char.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class TripleKeyDecoder extends SingleKeyDecoderBase {

    // offset + 3 * key + currentIndex
    @Override
    public String decode( String source, char key )
    {
        int[] generatedChars = new int[source.length()];
        StringCursor cursor = new StringCursor( source );

        int index = 0;
        while( cursor.hasNext() ) {
            int codePoint = cursor.nextCodePoint();

            // get the code point offset
            CharMapper charMapper = CharMapper.forCodePoint( codePoint );
            int offset = charMapper.offsetOf( codePoint );

            // With key 2 at index 4, the shift is 2 + 2 + 2 + 4 = 10.
            int shift = key + key + key + index;
            int shiftedOffset = offset + shift;

            generatedChars[index++] = charMapper.toChar( shiftedOffset );
        }

        return new String( generatedChars, 0, index );
    }
}
