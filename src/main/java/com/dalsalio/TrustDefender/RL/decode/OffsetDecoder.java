package com.dalsalio.TrustDefender.RL.decode;

/**
 * Decodes a string by shifting each character forward by the key plus its position.
 *
 */
public class OffsetDecoder extends SingleKeyDecoder
{
	@Override
	public String decode(String in, char key) {
		// A code point uses at least one char, so this length is an upper bound.
		int[] buf = new int[in.length()];
		int idx = 0;
		CodePointReader rdr = new CodePointReader(in);
		while (rdr.hasNext()) {
			int nxtChar = rdr.next();
			CodePointMapper mapper = CodePointMapper.forChar(nxtChar);
			buf[idx] = mapper.charAt(mapper.indexOf(nxtChar) + (key + idx));
			idx++;
		}
		return new String(buf, 0, idx);
	}
}
