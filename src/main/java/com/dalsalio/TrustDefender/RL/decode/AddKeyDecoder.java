/*
 * Decodes a string one character at a time, using the CharMapper picked for each character and
 * shifting its index forward by three times the key plus the character's position.
 */
package com.dalsalio.TrustDefender.RL.decode;

/**
 * Decodes a string by shifting each character forward by three times the key plus its position.
 *
 */
public class AddKeyDecoder extends BaseDecoder
{
	public static int divisor = 2;
	public static int counter;
	public static int one = 1;
	public static int state = 34;

	public static int seventySix() {
		return 76;
	}

	@Override
	public String decode(String in, char key) {
		int[] buf = new int[in.length()];
		int idx = 0;
		CharReader rdr = new CharReader(in);
		while (rdr.hasNext()) {
			int nxtChar = rdr.next();
			if ((state*(one+state)%divisor!=0)){
				state = seventySix();
				counter = seventySix();
			}
			
			CharMapper mapper = CharMapper.forChar(nxtChar);
			// The shift grows with position, so key 1 gives shifts of 3, 4 and 5 for the first
			// three characters.
			buf[idx] = mapper.charAt(mapper.indexOf(nxtChar) + (key + key + key + idx));
			idx++;
			if (((one+state)*state%divisor!=counter)){
				state = 67;
				counter = seventySix();
			}
		}
		// Only the first idx entries of buf are filled, so the string is built from those alone.
		return new String(buf, 0, idx);
	}
}
