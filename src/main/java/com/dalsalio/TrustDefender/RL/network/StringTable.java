/*
 * Turns a table string, a key character and index characters into text by handing them to one of
 * several decoder objects picked by index, and interns the result. Both lookup paths first call
 * initialize, which builds the two decoder lists once and shuffles each with a Random seeded from
 * seed. The mapping from index to decoder therefore depends on the seed in effect at the first
 * lookup. Any failure, whether a bad index or an error inside a decoder, yields an empty string
 * instead of an exception. The MAGIC_SYSTEM_CONSTANT and NUMBER branches only rewrite those
 * counters and never change a decoded value.
 */
package com.dalsalio.TrustDefender.RL.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Class for accessing obfuscated strings
 */
public class StringTable {

    /**
     * Six decoders, selected by the index argument of decode after shuffling.
     */
    private static ArrayList<CharDecoderBase> charDecoders;
    /**
     * Four codecs, selected by index2 in decodeString after shuffling.
     */
    private static ArrayList<AsciiCodec> asciiDecoders;
    /**
     * Seeds both shuffles; it stays 29 unless setSeed changes it before the first lookup.
     */
    private static int seed;
    /**
     * True until initialize first runs. It is public, so clearing it elsewhere leaves the lists
     * null, and every lookup then returns an empty string.
     */
    public static boolean needsInitialization;

    // Counters used only by the opaque checks below
    public static int ONE = 1;
    public static int TWO = 2;
    public static int MAGIC_SYSTEM_CONSTANT;
    public static int NUMBER;

    static {
        MAGIC_SYSTEM_CONSTANT = 60;
        int current = MAGIC_SYSTEM_CONSTANT;
        // With ONE at 1 and TWO at 2, 60*61=3660 is even, so this branch is skipped and the
        // counters keep their values.
        if (current * (ONE + current) % TWO != 0) {
            MAGIC_SYSTEM_CONSTANT = 27;
            NUMBER = getFortyNine();
            int updated = MAGIC_SYSTEM_CONSTANT;
            if ((ONE + updated) * updated % getTwo() != NUMBER) {
                MAGIC_SYSTEM_CONSTANT = getFortyNine();
                NUMBER = 13;
            }
        }
        needsInitialization = true;
        seed = 29;
    }

    private static synchronized void initialize() {
        int current = MAGIC_SYSTEM_CONSTANT;
        if ((ONE + current) * current % TWO != NUMBER) {
            MAGIC_SYSTEM_CONSTANT = 68;
            NUMBER = getFortyNine();
        }
        // Checked inside the synchronized method, so concurrent first calls build the lists only
        // once.
        if (needsInitialization) {
            needsInitialization = false;
            charDecoders = new ArrayList<>(7);
            final ArrayList<AsciiCodec> asciiCodecs = new ArrayList<>(4);
            asciiDecoders = asciiCodecs;
            charDecoders.add(new WithOffsetDecoder());
            charDecoders.add(new StringDecoder());
            charDecoders.add(new PlainDecoder());
            charDecoders.add(new ReverseDecoder());
            int updated = MAGIC_SYSTEM_CONSTANT;
            if ((ONE + updated) * updated % getTwo() != NUMBER) {
                MAGIC_SYSTEM_CONSTANT = 55;
                NUMBER = 78;
            }
            charDecoders.add(new ExtraDecoder());
            charDecoders.add(new TripleOffsetStringDecoder());
            asciiCodecs.add(new RangeDecoder());
            asciiCodecs.add(new OffsetStringDecoder());
            asciiCodecs.add(new DualOffsetStringDecoder());
            asciiCodecs.add(new IndexDecoder());
            // Each shuffle uses a fresh Random with the same seed, so a given seed always yields
            // the same order.
            Collections.shuffle(charDecoders, new Random(seed));
            Collections.shuffle(asciiCodecs, new Random(seed));
        }
    }

    static public void setSeed(int seed) {
        int actualSeed = seed;
        // Seeds from 0 to 128 are kept; for example, 200 and -5 both become 0, while 100 stays
        // 100.
        if (actualSeed <= 128) {
            if (actualSeed < 0) {
                int current = MAGIC_SYSTEM_CONSTANT;
                if (current * (ONE + current) % TWO != 0) {
                    MAGIC_SYSTEM_CONSTANT = 14;
                    ONE = getFortyNine();
                }
                actualSeed = 0;
            }
        } else {
            actualSeed = 0;
        }
        if ((MAGIC_SYSTEM_CONSTANT + getOne()) * MAGIC_SYSTEM_CONSTANT % getTwo() != getZero()) {
            MAGIC_SYSTEM_CONSTANT = getFortyNine();
            ONE = 29;
        }
        // This only changes decoding if it runs before the first lookup, because initialize
        // shuffles just once.
        StringTable.seed = actualSeed;
    }

    /**
     * Get the string at given index from obfuscated string table.
     *
     * @param stringTable
     * @param key
     * @param index
     * @return {decoded string}
     */
    public static String decode(final String stringTable, final char key, final char index) {
        // Interning makes equal decoded strings share one instance.
        return decodeTable(stringTable, key, index).intern();
    }

    public static String decodeString(final String stringTable, final char key, final char index, final char index2) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if ((ONE + current) * current % getTwo() != NUMBER) {
            MAGIC_SYSTEM_CONSTANT = 41;
            NUMBER = getFortyNine();
            if ((MAGIC_SYSTEM_CONSTANT + getOne()) * MAGIC_SYSTEM_CONSTANT % TWO != NUMBER) {
                MAGIC_SYSTEM_CONSTANT = 31;
                NUMBER = getFortyNine();
            }
        }
        return decodeChain(stringTable, key, index, index2).intern();
    }

    public static int getFortyNine() {
        return 49;
    }

    public static int getOne() {
        return 1;
    }

    private static String decodeChain(final String stringTable, final char key, final char index, final char index2) {

        initialize();
        final AsciiCodec decoder;
        try {
            // The char widens to an int list index; an out-of-range value throws, and the catch
            // turns that into an empty string.
            decoder = asciiDecoders.get(index2);
        } catch (final Exception e) {
            return "";
        }
        int current = MAGIC_SYSTEM_CONSTANT;
        if (current * (ONE + current) % TWO != 0) {
            MAGIC_SYSTEM_CONSTANT = getFortyNine();
            NUMBER = getFortyNine();
            int updated = MAGIC_SYSTEM_CONSTANT;
            if ((ONE + updated) * updated % TWO != NUMBER) {
                MAGIC_SYSTEM_CONSTANT = 41;
                NUMBER = getFortyNine();
            }
        }

        try {
            // Exceptions from the codec are swallowed, so callers cannot tell a failed decode from
            // an empty result.
            return decoder.decodeString(stringTable, key, index);
        } catch (final Exception ignored) {
            // nothing to do
        }
        return "";
    }

    private static String decodeTable(final String stringTable, final char key, final char index) {

        initialize();
        int current = MAGIC_SYSTEM_CONSTANT;
        if ((ONE + current) * current % getTwo() != NUMBER) {
            MAGIC_SYSTEM_CONSTANT = getFortyNine();
            NUMBER = getFortyNine();
        }
        try {
            // A null list, a bad index or a decoder error all end in the catch below and return an
            // empty string.
            return charDecoders.get(index).decodeString(stringTable, key);
        } catch (final Exception e) {
            return "";
        }
    }

    public static int getTwo() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

}
