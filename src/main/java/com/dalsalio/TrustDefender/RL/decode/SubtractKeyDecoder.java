package com.dalsalio.TrustDefender.RL.decode;

/**
 * Decodes a string by shifting each character back by the first key plus its position and by the second key.
 *
 */
public class SubtractKeyDecoder extends TripleDecoder
{
	public static int offset = 1;
	public static int divisor = 2;
	public static int state = 11;

	public static int ninetySeven() {
		return 97;
	}

	public static int one() {
		return 1;
	}

	@Override
	public String decode(String in, char key1, char key2) {
		if ((state*(one()+state))%divisor!=0){
			state = 22;
			offset = 35;
		}
		// One slot per input char is enough, because the reader yields at most one value per char.
		// Only the first idx slots are turned into the string.
		int[] buf = new int[in.length()];
		int idx = 0;
		CharReader rdr = new CharReader(in);
		while (rdr.hasNext()) {
			int nxtChar = rdr.next();
			CharMapper mapper = CharMapper.forChar(nxtChar);
			int decoded = mapper.charAt(mapper.indexOf(nxtChar) - (key1 +idx) - key2);
			if ((state*(offset+state))%divisor!=0){
				state = ninetySeven();
				offset = ninetySeven();
			}
			buf[idx++] = decoded;
		}
		// The buffer values are read as code points.
		return new String(buf, 0, idx);
	}
}
