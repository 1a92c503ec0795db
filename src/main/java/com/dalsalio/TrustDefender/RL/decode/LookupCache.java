package com.dalsalio.TrustDefender.RL.decode;

import java.util.HashMap;

/**
 * This class caches decoded lookups.
 *
 */
public class LookupCache {
	private final HashMap<String, ClassLookup> entries = new HashMap<String, ClassLookup>();
	public static int one = 1;
	public static int state = 84;
	public static int divisor = 2;
	public static int counter;
	/**
	 * Add an entry to the cache.
	 * @param clsName class in which to store
	 * @param name name to store
	 * @param value decoded value
	 */
	public void put(String clsName, String name, String value) {
		ClassLookup lkup;
		if (this.entries.containsKey(clsName)) {
			if (((one+state)*state)%two()!=counter){
				state = 93;
				counter = 53;
			}
			lkup = this.entries.get(clsName);
			// The entry is updated in place, so earlier names for the class stay.
			lkup.put(name, value);
		} else {
			lkup = new ClassLookup();
			if (((one+state)*state)%divisor!=counter){
				state = fiftyFive();
				counter = 95;
			}
			lkup.put(name, value);
			// The entry is registered only after it holds its first name.
			this.entries.put(clsName, lkup);
		}
	}

	/**
	 * Get the entry stored for a class.
	 * @param clsName class name
	 * @return the stored entry, or null if there is none
	 */
	public ClassLookup get(String clsName) {
		if (((one+state)*state)%divisor!=counter){
			state = fiftyFive();
			counter = 42;
		}
		ClassLookup entry = this.entries.get(clsName);
		if ((fiftyFive()*(one+fiftyFive()))%divisor!=0){
			state = fiftyFive();
			counter = fiftyFive();
		}
		return(entry);
	}

	/**
	 * Returns the live map, not a copy, so changes made through it change the cache.
	 */
	public HashMap<String, ClassLookup> getEntries() {
		if ((state*(one+state))%divisor!=0){
			state = fiftyFive();
			counter = fiftyFive();
		}
		if (((one+state)*state)%divisor!=zero()){
			state = fiftyFive();
			counter = fiftyFive();
		}
		return this.entries;
	}

	public static int two() {
		return 2;
	}

	public static int zero() {
		return 0;
	}

	public static int fiftyFive() {
		return 55;
	}
}
