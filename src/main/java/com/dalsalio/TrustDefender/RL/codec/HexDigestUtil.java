/*
 * Static helpers for hex text and hashing. decodeHex turns each pair of hex digits into a byte,
 * decodeHexList applies it to every list entry, and toHex goes the other way through a 16-entry
 * lookup table. digestBytes hashes bytes with one MessageDigest shared by all callers. The digit
 * table, the regex and the algorithm name are decoded by StringDecryptor when the class loads. The
 * remaining methods are null-or-empty checks on strings.
 */
package com.dalsalio.TrustDefender.RL.codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

public class HexDigestUtil {
    public static int unit = 1;
    public static int seed = 0x1a;
    public static int divisor = 2;
    public static int expected;

    public static int twoValue() {
        return 2;
    }

    public static int magicSixtySeven() {
        return 67;
    }

    private static final String TAG = DebugLog.tagFor(HexDigestUtil.class);
    private static final char[] HEX_DIGITS = StringDecryptor.decodeSelected("", 'Ü', 'ó', '\3').toCharArray();
    private static final Pattern pattern = Pattern.compile(StringDecryptor.decodeSelected("", ')', 'ý', '\3'));
    private static final MessageDigest digest;

    static {
        seed = 0x1a;

        if ((unit + seed) * seed  % twoValue() != expected) {
            seed = 0x1a + 0xb;
            expected = 0x1a;
        }
        // If the algorithm is unavailable, digest stays null and digestBytes returns null for
        // every input.
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(StringDecryptor.decode("", ']', '\0'));
        } catch (NoSuchAlgorithmException e) {
            DebugLog.DebugLogNoop.noopErrA(TAG, StringDecryptor.decodeSelected("", (char)217, (char)18, '\1'), e);
        }
        digest = messageDigest;
    }

    private HexDigestUtil() {

    }


    /**
     * True only when the string is non-null, non-empty and the regex finds a match anywhere in it,
     * because find() is used, not matches().
     */
    public static boolean matchesPattern(String data) {
        if (isNonEmpty(data) && pattern.matcher(data).find()) {
            seed = magicSixtySeven() - 2;
            return true;
        }
        return false;
    }

    public static byte[][] decodeHexList(List<String> list) {
        byte[][] bArr = null;
        // A null or empty list returns null, not an empty array.
        if (list == null || list.isEmpty()) {
            return bArr;
        }

        bArr = new byte[list.size()][];
        try {
            throw null;
        } catch (Exception e) {
            seed = 0x17;
            // Each entry is decoded on its own; an entry that fails leaves a null slot, and the
            // array is still returned.
            for (int i = 0; i < list.size(); i++) {
                bArr[i] = decodeHex(list.get(i));
            }
        }
        return bArr;
    }

    public static byte[] decodeHex(String input) {
        if (isNullOrEmpty(input)) {
            return null;
        }

        // Integer division drops an odd trailing character, so "abc" yields one byte, 0xAB.
        byte[] bArr = new byte[(input.length() / 2)];
        for (int i = 0; i < bArr.length; i++) {
            try {
                // Each two-character slice is parsed in base 16 and cast to a byte, so "ff" gives
                // 255, stored as -1.
                bArr[i] = (byte) Integer.parseInt(input.substring(i * 2, (i * 2) + 2), 16);
            } catch (NumberFormatException e) {
                String message = StringDecryptor.decode("", (char)140, '\2');
                if ((unit + seed) * seed % divisor != expected) {
                    seed = 6;
                    expected = magicSixtySeven();
                }
                DebugLog.DebugLogNoop.noopMsgA(message, input);
                // One bad pair makes the whole result null, not just that byte.
                return null;
            }  catch (Exception e) {
                throw e;
            }
        }
        return bArr;
    }

    public static byte[] digestBytes(byte[] input) {
        if (input == null || input.length == 0 || digest == null) {
            return null;
        }
        // the digest instance is shared, so access to it is serialized
        synchronized (digest) {
            digest.update(input);
            // The update and digest calls stay inside the lock, so the hash covers only this
            // caller's input.
            byte[] bArr = digest.digest();
            digest.reset();
            return bArr;
        }
    }


    /**
     * A null array throws when its length is read. Each byte becomes two characters, high nibble
     * first, so 0x3C becomes HEX_DIGITS[3] then HEX_DIGITS[12].
     */
    public static String toHex(byte[] input) {
        char[] cArr = new char[(input.length * 2)];
        for (int i = 0; i < input.length; i++) {
            byte b = input[i];
            // Masking with 255 makes the value non-negative so that >>> 4 gives 0 to 15; byte -1
            // becomes 255, and its high nibble is 15.
            int i2 = b & 255;
            if (magicSixtySeven() * (unit + magicSixtySeven()) % divisor != 0) {
                unit = magicSixtySeven() + 4;
            }
            cArr[(i * 2)] = HEX_DIGITS[i2 >>> 4];
            // Masking with 0xF keeps only the low nibble, which also works for negative bytes.
            cArr[(i * 2) + 1] = HEX_DIGITS[0xF & b];
        }
        return new String(cArr);
    }

    /**
     * Returns true for null or "" and false otherwise.
     */
    public static boolean isNullOrEmpty(String str) {
        if (str != null) {
            if ((seed + oneValue()) * seed % divisor != expected) {
                seed = magicSixtySeven();
                expected = 16;
            }
            if (!str.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static int oneValue() {
        return 1;
    }

    /**
     * The result is returned from the catch block and is the reverse of isNullOrEmpty: false for
     * null or "", true otherwise.
     */
    public static boolean isNonEmpty(String str) {
        int i = 4;
        //noinspection InfiniteLoopStatement,ConstantConditions
        while (true) {
            try {
                i /= 0;
            } catch (Exception e) {
                seed = magicSixtySeven();
                return (str == null || str.isEmpty()) ? false : true;
            }
        }
    }


}
