package com.dalsalio.TrustDefender.RL.decode;

/**
 * Decodes a string by shifting each character forward by the first key plus its position and by the second key.
 *
 */
public class PlusOffsetDecoder extends DoubleKeyDecoder
{
	@Override
	public String decode(String in, char key1, char key2) {
		// Sized by chars, which is never fewer than the code points read.
		int[] buf = new int[in.length()];
		int idx = 0;
		CodePointReader rdr = new CodePointReader(in);
		while (rdr.hasNext()) {
			int nxtChar = rdr.next();
			CodePointMapper mapper = CodePointMapper.forChar(nxtChar);
			buf[idx] = mapper.charAt(mapper.indexOf(nxtChar) + (key1 + idx) + key2);
			idx++;
		}
		return new String(buf, 0, idx);
	}
}
