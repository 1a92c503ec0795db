package com.dalsalio.TrustDefender.RL.decode;

/**
 * Decodes a string by shifting each character forward by three times the key plus its position.
 *
 */
public class TripleKeyShiftDecoder extends SingleKeyDecoder
{
	@Override
	public String decode(String in, char key) {
		// A code point takes at least one char, so in.length() slots cannot overflow.
		int[] buf = new int[in.length()];
		int idx = 0;
		CodePointReader rdr = new CodePointReader(in);
		while (rdr.hasNext()) {
			int nxtChar = rdr.next();
			CodePointMapper mapper = CodePointMapper.forChar(nxtChar);
			buf[idx] = mapper.charAt(mapper.indexOf(nxtChar) + (key + key + key + idx));
			idx++;
		}
		return new String(buf, 0, idx);
	}
}
