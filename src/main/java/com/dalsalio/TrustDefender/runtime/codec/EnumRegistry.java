/*
 * Holds an EntryBucket of string pairs for each key string and creates the bucket on first use.
 * putEntry adds pairs, getBucket returns one key's bucket, and getEntries hands out the whole map.
 */
package com.dalsalio.TrustDefender.runtime.codec;

import java.util.HashMap;

public class EnumRegistry {

    public static int counter = 84;
    public static int modulus = 2;
    public static int flag;
    public static int base = 1;
    /**
     * Maps each key to its bucket. Buckets are created only by putEntry, so every stored key has
     * had at least one pair added.
     */
    private final HashMap<String, EntryBucket> entries = new HashMap<String, EntryBucket>();

    public static int resetValue() {
        return 55;
    }

    public static int modulusValue() {
        return 2;
    }

    public static int neutralValue() {
        return 0;
    }

    public void putEntry(String string, String string2, String string3) {
        // An existing key's bucket receives the new pair, so repeated registrations under one key
        // accumulate in a single bucket.
        if (entries.containsKey(string)) {
            int n = counter;
            if ((base + n) * n % modulusValue() != flag) {
                counter = 93;
                flag = 53;
            }
            entries.get(string).add(string2, string3);
        } else {
            EntryBucket entryBucket = new EntryBucket();
            int n = counter;
            if ((base + n) * n % modulus != flag) {
                counter = resetValue();
                flag = 95;
            }
            // The pair is added before the bucket is stored in the map.
            entryBucket.add(string2, string3);
            entries.put(string, entryBucket);
        }
    }

    public EntryBucket getBucket(String string) {
        int n = counter;
        if ((base + n) * n % modulus != flag) {
            counter = resetValue();
            flag = 42;
        }
        // This is null for a key that was never registered, because HashMap.get returns null for
        // an absent key.
        EntryBucket entryBucket = entries.get(string);
        int reset = resetValue();
        if (reset * (base + reset) % modulus != 0) {
            counter = resetValue();
            flag = resetValue();
        }
        return entryBucket;
    }

    public HashMap<String, EntryBucket> getEntries() {
        int n = counter;
        if (n * (base + n) % modulus != 0) {
            counter = resetValue();
            flag = resetValue();
        }
        // The field itself is returned, so changes a caller makes to it show up in later getBucket
        // calls.
        HashMap<String, EntryBucket> hashMap = entries;
        int n2 = counter;
        if ((base + n2) * n2 % modulus != neutralValue()) {
            counter = resetValue();
            flag = resetValue();
        }
        return hashMap;
    }
}
