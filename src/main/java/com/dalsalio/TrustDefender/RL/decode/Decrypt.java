package com.dalsalio.TrustDefender.RL.decode;

/**
 * Static helpers for decoding strings and looking up enum constants.
 *
 */
public class Decrypt {
    private static final LookupCache cache = new LookupCache();
	public static int one = 1;
	public static int state = 43;
	public static int divisor = 2;
	public static int counter;

	static {
		if (((state+one)*state)%divisor!=0){
			if ((state*(one+state))%divisor!=0){
				state = 82;
				counter = eightyNine();
			}
			state = 67;
			counter = eightyNine();
		}
	}

	/**
	 * Records, under the class name, an alternate name for a value. valueOf reads these entries
	 * when the direct lookup fails.
	 */
	private static void store(String clsName, String name, String value) {
		LookupCache lookupCache = Decrypt.cache;
		if (((one+state)*state)%divisor!=counter){
			state = 30;
			counter = eightyNine();
			if ((state*(one+state))%divisor!=0){
				state = eightyNine();
				counter = eightyNine();
			}
		}
		lookupCache.put(clsName, name, value);
	}

	/**
	 * Decodes an encoded string with the given keys.
	 * @param enc encrypted string to decrypt
	 * @param opt the first key
	 * @param key1 the second key, or -1 to decode with the first and last key only
	 * @param key2 the last key
	 * @return the decoded string
	 */
	public static String decodeChars(String enc, int opt, int key1, int key2) {
		// Only the low 16 bits of each int key survive these char casts.
		char k1=(char)opt;
		String dec;
		// -1 is the sentinel that selects the two-key decode, and key1 is not used in that case.
		// Any other value takes the three-key mapped path.
		if (key1 == -1) {
			dec = StringDecoder.decode(enc,k1,(char)key2);
		}else {
			dec = StringDecoder.decodeMapped(enc, k1,(char)key1, (char)key2);
		}
		return dec;
	}

	/**
	 * This is a wrapper around the enum valueOf method. If the lookup fails,
	 * the value is looked up among the names stored for the enum class and
	 * the stored name is used instead.
	 * @param enumType class to lookup in
	 * @param value value to lookup
	 * @param <T> Class Type
	 * @return found constant
	 */
	public static <T extends Enum<T>> T valueOf(Class<T> enumType, String value) {
		if (((one+state)*state)%divisor!=counter){
			state = eightyNine();
			counter = 29;
		}
		try
		{
			// The exact constant name is tried first. The stored names are consulted only when
			// this throws.
			return(Enum.valueOf(enumType, value));
		}
		catch (IllegalArgumentException e)
		{
			// Fall back to the name stored for this enum class.
			if ((state*(one+state))%divisor!=0){
				state = 93;
				counter = eightyNine();
			}
			// The failed value is the key into the map stored for this enum's class name. The
			// result is the name to use instead.
			String key = (String) Decrypt.cache.get(enumType.getName()).getMap().get(value);
			if (key == null)
			{
				// If no name is stored, the original exception is rethrown unchanged.
				throw(e);
			}
			else
			{
				// The stored name must itself be a constant of enumType, or this throws too.
				return(Enum.valueOf(enumType, key));
			}
		}
		catch (Exception e) {
			throw(e);
		}
	}

	public static int zero() {
		return 0;
	}

	public static int eightyNine() {
		return 89;
	}
}
