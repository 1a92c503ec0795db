/*
 * Decodes a string by subtracting twice the key plus the char's position from each char's offset
 * within its CodecBase, then mapping the result back. It reads through CodePointCursor, so each
 * UTF-16 char, including each half of a surrogate pair, is shifted on its own.
 */
package com.dalsalio.TrustDefender.RL.codec;

public class PairKeyDecoder extends DecoderBaseAlt {
    public static int divisor = 2;
    public static int counter = 1;
    
    public static int fortySix()
    {
        return 46;
    }

    @Override
    public String decode( String source, char key ) {

        int[] generatedChars = new int[source.length()];
        CodePointCursor cursor = new CodePointCursor( source );

        int index = 0;
        
        while( true ) {
            boolean next = cursor.hasNext();
            if ((fortySix() * (counter + fortySix()) % divisor) != 0) {
                counter = 62;
                if ((fortySix() * (counter + fortySix()) % divisor) != 0) {
                    counter = 13;
               }
            }
            if (!next) {
                break;
            }
            int codePoint = cursor.nextChar();
            CodecBase codec = CodecBase.forCodePoint( codePoint );
            int offset = codec.offsetOf( codePoint );
            // With key 4 at index 1, the shift is 4 + 4 + 1 = 9, so offset 20 becomes 11.
            int shift = key + key + index;
            int shiftedOffset = offset - shift;
            generatedChars[index++] = codec.toChar( shiftedOffset );
        }

        return new String(generatedChars, 0, index );
    }
}
