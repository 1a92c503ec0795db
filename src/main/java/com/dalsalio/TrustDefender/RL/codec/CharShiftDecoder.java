package com.dalsalio.TrustDefender.RL.codec;

/** Decoder that shifts each code point by twice the key plus its position. */
public class CharShiftDecoder extends DecoderBase {

    /** {@inheritDoc} */
    @Override
    public String decodeChars(String txt, char key) {

        StringCursor cursor = new StringCursor(txt);
        int[] result = new int[txt.length()];

        int i = 0;
        while (cursor.hasNext()) {
            int oldCh = cursor.nextCodePoint();
            CharMapper map = CharMapper.forCodePoint(oldCh);
            int ch = map.mapForward(oldCh);
            ch += key + key + i;
            ch = map.mapBack(ch);
            result[i] = ch;
            ++i;
        }

        return new String(result, 0, i);
    }
}
