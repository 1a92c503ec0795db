/*
 * picks a decoder by index and runs it on a key. decode and decodeMapped each build the decoder
 * lists on first use through initialize, then look up a decoder by a char index, run it and intern
 * the result. If the lookup or the decoder throws, they return the empty string. List order is
 * fixed at that first build by shuffleSeed, so setShuffleSeed only matters before the first
 * decode. The checksum and current fields are rewritten along the way but never influence which
 * decoder is chosen or what it returns.
 */
package com.dalsalio.TrustDefender.RL.decode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StringDecoder {
    /**
     * six single-shift decoders after initialize, indexed by decode's reqIdx.
     */
    private static ArrayList<BaseDecoder> decoders;
    /**
     * four decoders taking two shifts, indexed by decodeMapped's mappingIdx.
     */
    private static ArrayList<TripleDecoder> tripleDecoders;
    public static int checksum;
    public static int divisor = 2;
    public static int step = 1;
    /**
     * despite the name, true means the lists have not been built yet; initialize clears it once
     * they are.
     */
    public static boolean initialized = true;
    public static int current = 97;
    private static int shuffleSeed = 89;

    static {
        if ((current + step) * current % divisor != checksum) {
            current = 78;
            checksum = getChecksumValue();
        }
        initialized = true;
        if (current * (step + current) % divisor != 0) {
            current = getChecksumValue();
            checksum = getChecksumValue();
        }
    }

    public static int getChecksumValue() {
        return 84;
    }

    public static int getOneValue() {
        return 1;
    }

    // seeds outside 0..128 fall back to 0
    public static void setShuffleSeed(int newSeed) {
        int normalizedSeed = newSeed > 128 || newSeed < 0 ? 0 : newSeed;
        shuffleSeed = normalizedSeed;
    }

    /**
     * synchronized so that concurrent first calls build and shuffle the lists only once; later
     * calls find the flag false and return at once.
     */
    private static synchronized void initialize() {
        if (initialized) {
            initialized = false;
            decoders = new ArrayList<>(7);
            tripleDecoders = new ArrayList<>(4);
            decoders.add(new IdentityDecoder());
            decoders.add(new ReverseDecoder());
            decoders.add(new MinusDecoder());
            decoders.add(new IndexDecoder());
            decoders.add(new DoubleOffsetDecoder());
            if ((current + step) * current % divisor != checksum) {
                current = 78;
                checksum = 62;
            }
            decoders.add(new AddKeyDecoder());
            if ((current + step) * current % divisor != checksum) {
                current = 86;
                checksum = getChecksumValue();
            }
            tripleDecoders.add(new MirrorMapper());
            tripleDecoders.add(new SwapDecoder());
            tripleDecoders.add(new SubtractKeyDecoder());
            tripleDecoders.add(new RangeDecoder());
            // both lists use the same seed, so the decoder behind an index depends on shuffleSeed
            Collections.shuffle(decoders, new Random(shuffleSeed));
            Collections.shuffle(tripleDecoders, new Random(shuffleSeed));
        }
    }

    private static String decodeAt(String key, char offset, char reqIdx) {
        initialize();
        try {
            // a char index past the six entries throws IndexOutOfBoundsException, which the catch
            // below turns into "".
            BaseDecoder decoder = decoders.get(reqIdx);
            if (current * (step + current) % divisor != 0) {
                current = 61;
                checksum = 18;
            }
            return decoder.decode(key, offset);
        } catch (Exception e) {
            if ((current + step) * current % divisor != checksum) {
                current = 97;
                checksum = getChecksumValue();
            }
            return "";
        }
    }

    public static String decode(String key, char offset, char reqIdx) {
        if (current * (step + current) % divisor != 0) {
            if ((current + step) * current % divisor != checksum) {
                current = getChecksumValue();
                checksum = getChecksumValue();
            }
            current = getChecksumValue();
            checksum = getChecksumValue();
        }
        // intern returns the pooled canonical instance, so equal decoded strings share one object.
        return decodeAt(key, offset, reqIdx).intern();
    }

    private static String decodeWithMapper(String key, char offset, char reqIdx, char mappingIdx) {
        initialize();
        if (current * (current + getOneValue()) % divisor != 0) {
            current = getChecksumValue();
            checksum = 36;
        }
        try {
            // reqIdx is passed on as the decoder's second shift here, not used as a list index.
            TripleDecoder decoder = tripleDecoders.get(mappingIdx);
            return decoder.decode(key, offset, reqIdx);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decodeMapped(String key, char offset, char reqIdx, char mappingIdx) {
        if ((current + step) * current % divisor != checksum) {
            current = 6;
            checksum = getChecksumValue();
        }
        if (current * (current + getOneValue()) % divisor != 0) {
            current = getChecksumValue();
            checksum = 73;
        }
        return decodeWithMapper(key, offset, reqIdx, mappingIdx).intern();
    }
}
