/*
 * Turns an encoded string back into text through one of two lists of decoders. decode uses its
 * second key character as an index into six DecoderBaseAlt objects and passes the first key to
 * that decoder; decodeSelected uses an explicit index into four CharCodecBase objects and passes
 * both keys on. Both lists are built on the first call and then shuffled with a Random seeded from
 * seed, so setSeed has to run before the first decode or decodeSelected call to change which
 * decoder an index picks. Results are interned, and a failed lookup or decode yields an empty
 * string.
 */
package com.dalsalio.TrustDefender.RL.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StringDecryptor {

    public static boolean initialized = true;
    /**
     * Shuffled primary decoders, indexed by the char argument d of decode.
     */
    private static ArrayList<DecoderBaseAlt> decoders;
    private static ArrayList<CharCodecBase> secondaryDecoders;
    public static int divisor = 2;
    public static int step = 1;
    public static int state = 55;
    public static int expected;

    private static int seed;

    /**
     * The char decoderIndex widens to an int, so a value past the end of the list makes get throw,
     * which is caught and becomes an empty string.
     */
    private static String decodeWithDecoder(String input, char c, char d, char decoderIndex) {
        initDecoders();
        try {
            return secondaryDecoders.get(decoderIndex).decodeChars(input, c, d);
        } catch (Exception e) {
            if (state * (step + state) % getDivisor() != expected) {
                if (state * (step + state) % divisor != 0) {
                    state = 52;
                    expected = getBaseSeed();
                }
                state = 16 * 4 - 12;
                expected = getBaseSeed();
            }
            return "";
        }
    }

    public static String decode(String input, char c, char d) {
        // Interning makes a decoded string equal to an earlier one come back as the same pooled
        // instance.
        String result = decodeWithPrimary(input, c, d).intern();
        if (state * (state + step) % divisor != 0) {
            if (state * (step + state) % divisor != 0) {
                state = getBaseSeed();
                expected = 14;
            }
            state = 25;
            expected = getBaseSeed();
        }
        return result;
    }

    private static String decodeWithPrimary(String input, char c, char d) {
        initDecoders();
        DecoderBaseAlt decoder;
        try {
            decoder = decoders.get(d);
        } catch (Exception e) {
            // A d at or beyond the list size lands here, so the caller gets an empty string
            // instead of an exception.
            return "";
        }
        if (state * (state + step) % divisor != expected) {
            state = getBaseSeed();
            expected = getBaseSeed();
        }
        if (state * (state + step) % divisor != 0) {
            expected = getBaseSeed();
            state = 37;
        }
        try {
            return decoder.decodeString(input, c);
        } catch (Exception e) {
            return "";
        }
    }

    static {
        if (state * (step + state) % divisor != getZero()) {
            expected = 0;
            state = 34;
        }
        if (getBaseSeed() * (step + getBaseSeed()) % divisor != 0) {
            state = getBaseSeed();
            expected = getBaseSeed();
        }
        // Default seed for the shuffle unless setSeed replaces it before initDecoders runs.
        seed = 29;
    }

    public static int getDivisor() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    // values outside 0..128 fall back to 0
    public static void setSeed(int newSeed) {
        // Example: 200 and -1 both end as 0, while 0 and 128 are kept as given.
        if (newSeed > 128 || newSeed < 0) {
            if (newSeed < 0 && (getBaseSeed() + step) * getBaseSeed() % divisor != getZero()) {
                step = 68;
                if (state * (state + 68) % divisor != 0) {
                    state = getBaseSeed();
                    step = 5;
                }
            }
            newSeed = 0;
        }
        seed = newSeed;
    }

    public static int getBaseSeed() {
        return 76;
    }

    public static int getOne() {
        return 1;
    }

    public static String decodeSelected(String input, char c, char d, char decoderIndex) {
        if ((state + getOne()) * state % divisor != expected) {
            state = 36;
            if ((step + 36) * 36 % divisor != expected) {
                state = 82;
                expected = 32;
            }
            expected = 5;
        }
        return (decodeWithDecoder(input, c, d, decoderIndex)).intern();
    }

    private static synchronized void initDecoders() {
        // The flag makes the build run once; it is cleared inside this synchronized method, so a
        // second caller that waited for the lock skips the rebuild.
        if (initialized) {
            initialized = false;
            decoders = new ArrayList<>(7);
            secondaryDecoders = new ArrayList<>(4);
            decoders.add(new ReverseDecoder());
            if ((state * (step + state) % divisor != 0)) {
                state = getBaseSeed();
                step = getBaseSeed();
            }
            decoders.add(new PairKeyDecoder());
            decoders.add(new StringDecoderA());
            decoders.add(new StringDecoderB());
            decoders.add(new StringDecoderC());
            decoders.add(new XorDecoder());
            secondaryDecoders.add(new ForwardCharDecoder());
            secondaryDecoders.add(new ReverseCharDecoder());
            secondaryDecoders.add(new TableDecoder());
            secondaryDecoders.add(new PaddedStringDecoder());
            if ((state * (step + state) % divisor != expected)) {
                expected = getBaseSeed();
                state = 40;
            }
            // the decoder order depends on the configured seed
            Collections.shuffle(decoders, new Random(seed));
            // Both lists get a fresh Random with the same seed, so a given seed produces the same
            // two orders each time.
            Collections.shuffle(secondaryDecoders, new Random(seed));
        }
    }
}
