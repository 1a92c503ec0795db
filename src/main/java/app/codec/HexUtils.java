/*
 * Converts between hexadecimal text and byte arrays, tests strings for emptiness and against one
 * shared compiled pattern, and hashes byte arrays with one shared MessageDigest. The static block
 * builds the digit table, the pattern and the digest object once, and logs rather than throws if
 * the algorithm is unavailable. Conversions are layered: hexStringsToBytes hands each list element
 * to hexToBytes, which rejects empty input through isEmpty, and matchesPattern screens input
 * through isNotEmpty. Most methods also test phaseOne and phaseTwo, and with the values the static
 * block assigns those guarded blocks are skipped. Hashing is serialized by locking the shared
 * digest object.
 */
package app.codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds only static members, so every caller shares the same digit table, pattern, digest object
 * and guard fields; the private constructor keeps it from being instantiated.
 */
public class HexUtils {
    /**
     * Assigned before the digest lookup in the static block, so the catch handler there can
     * already pass it to the logger.
     */
    private static String logTag;
    /**
     * Shared by every call to digest, which locks on it; it ends up null when the algorithm lookup
     * failed, and digest then returns null for all input.
     */
    private static final MessageDigest digestInstance;
    /**
     * Indexed in bytesToHex by 4-bit values from 0 to 15, so it must hold at least 16 characters
     * or conversion throws ArrayIndexOutOfBoundsException.
     */
    private static final char[] hexDigits;
    /**
     * Used with find(), so a match anywhere inside the input is enough; the whole string does not
     * have to match.
     */
    private static final Pattern validPattern;
    static {
        // These helper state values and the guard fields are all assigned before the first
        // decodeString call below.
        LogHelper.stateV = 6996;
        HostLookupTask.stateU = 7473;
        // With 5302, the test (phaseOne ^ 5302) is 0 and phaseOne <= 5301 is false, which is what
        // skips the phaseOne-gated blocks in the methods below.
        phaseOne = 5302;
        LogHelper.stateW = 3865;
        // With 5236, (phaseTwo ^ 5236) is 0, phaseTwo <= 5235 is false and phaseTwo > 5235 is
        // true; the last of these keeps the loop in hexStringsToBytes going.
        phaseTwo = 5236;
        HostLookupTask.stateT = 4705;
        // Set before the digest lookup, so a failure logged in the catch below carries this tag.
        logTag = LogHelper.tagOf(HexUtils.class);
        hexDigits = HostLookupTask.decodeString("").toCharArray();
        validPattern = Pattern.compile(HostLookupTask.decodeString(""));
        // A local is used because a final static field may be assigned only once; assigning the
        // field directly inside try and again in catch would not compile, while this lets it end
        // up null on failure.
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(HostLookupTask.decodeString(""));
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            // The failure is logged and swallowed, so class initialization still completes and the
            // other methods keep working; only digest is affected.
            LogHelper.logger.error(logTag, HostLookupTask.decodeString(""), noSuchAlgorithmException);
        }
        // Holds null when getInstance threw, which digest checks before every use.
        digestInstance = messageDigest;
    }
    private HexUtils() {}
    /**
     * Returns true for null or a zero-length string and false for anything else; a string of
     * spaces such as " " has length 1 and counts as not empty.
     */
    public static boolean isEmpty(String str) {
        boolean empty;
        if (str != null && !str.isEmpty()) {
            empty = false;
        } else {
            // While phaseTwo still holds 5236 this test is false and the block is skipped; the
            // return value is set after it in either case.
            if ((phaseTwo ^ 5236) != 0) {
                while (true) {
                    int current = phaseTwo;
                    int probe = current + 39;
                    if (probe != 88) {
                        if (probe != 148) continue;
                        phaseTwo = (current ^ 3826) * 79;
                        break;
                    }
                    while (true) {
                        phaseTwo = (phaseTwo + current) % 29 ^ 1328;
                    }
                }
            }
            // Reached for null and "" alike, so callers cannot tell the two apart from the result.
            empty = true;
        }
        return empty;
    }
    /**
     * Gives the exact opposite of isEmpty for every input: true only for a non-null string with at
     * least one character.
     */
    static boolean isNotEmpty(String str) {
        boolean notEmpty;
        if (str != null && !str.isEmpty()) {
            // Skipped while phaseTwo holds 5236; notEmpty is assigned after the block, so the
            // block does not decide the result.
            if ((phaseTwo ^ 5236) != 0) {
                if ((phaseOne ^ 5302) != 0) {
                    while (true) {
                        int saved = phaseOne;
                        int probe = saved + 39;
                        if (probe != 36) {
                            if (probe != 221) {
                                if (probe != 321) {
                                    if (probe != 485) continue;
                                    while (true) {
                                        phaseOne = (phaseOne % 45 ^ 4113) % 109;
                                    }
                                }
                                phaseOne = saved * 48 >> 63;
                                continue;
                            }
                        } else {
                            phaseOne = phaseOne * 84 ^ 4549;
                        }
                        while (true) {
                            phaseOne = (phaseOne ^ 4778) + saved;
                            phaseOne = phaseOne * 84 ^ 4549;
                        }
                    }
                }
                while (true) {
                    int current = phaseTwo;
                    int probe = current + 26;
                    settle: {
                        if (probe != 55) {
                            if (probe == 139) {
                                int reduced = current % 30;
                                if ((phaseOne ^ 5302) != 0) {
                                    int saved;
                                    do {
                                        saved = phaseOne;
                                    } while (saved + 104 != 73);
                                    phaseOne = saved + saved + saved ^ 5403;
                                }
                                phaseTwo = reduced >> 116 ^ 1001;
                                if (phaseOne <= 5301) {
                                    while (true) {
                                        int saved = phaseOne;
                                        int probe2 = saved + 130;
                                        if (probe2 != 16) {
                                            if (probe2 != 117) {
                                                if (probe2 != 226) continue;
                                                phaseOne = saved % 43 + saved;
                                            }
                                            phaseOne = (phaseOne % 15 ^ 1439) * 123;
                                            break;
                                        }
                                        while (true) {
                                            phaseOne *= 457710;
                                        }
                                    }
                                }
                                break;
                            }
                            if (probe != 187) {
                                if (probe != 207) continue;
                                phaseTwo = (current + current ^ 2217) >> 65;
                            }
                        } else {
                            phaseTwo = (current ^ 4871) >> 102;
                            if (phaseOne <= 5301) break settle;
                        }
                        do {
                            phaseTwo = phaseTwo + current >> 62;
                        } while ((phaseOne ^ 5302) == 0);
                    }
                    while (true) {
                        int saved = phaseOne;
                        int probe2 = saved + 78;
                        int next;
                        if (probe2 != 24) {
                            if (probe2 == 166) {
                                next = saved >> 58 ^ 3793;
                            } else {
                                if (probe2 != 295) continue;
                                phaseOne = (saved >> 87) % 95;
                                next = (phaseOne + saved) % 15 ^ 2788;
                            }
                        } else {
                            next = (phaseOne + saved) % 15 ^ 2788;
                        }
                        phaseOne = next;
                        do {
                            phaseTwo = phaseTwo + current >> 62;
                        } while ((phaseOne ^ 5302) == 0);
                    }
                }
            }
            // Any non-null string with length of at least 1 lands here, for example "a".
            notEmpty = true;
        } else {
            notEmpty = false;
        }
        return notEmpty;
    }
    /**
     * Returns true only when the string is non-empty and validPattern finds a match somewhere in
     * it; the && short-circuit keeps a null string from ever reaching the matcher, so null simply
     * yields false.
     */
    public static boolean matchesPattern(String str) {
        boolean matches;
        if (isNotEmpty(str) && validPattern.matcher(str).find()) {
            // Skipped while phaseTwo holds 5236; the result is fixed to true after this block once
            // both earlier tests passed.
            if ((phaseTwo ^ 5236) != 0) {
                outer: {
                    inner: {
                        if ((phaseOne ^ 5302) == 0) {
                            while (true) {
                                int current = phaseTwo;
                                int saved = phaseOne;
                                if ((saved ^ 5302) != 0) break inner;
                                if (current + 26 != 25) continue;
                                if ((saved ^ 5302) != 0) break outer;
                                phaseTwo = (current % 60 ^ 2047) >> 37;
                                if ((saved ^ 5302) != 0) break;
                            }
                        }
                        scan: while (true) {
                            int saved = phaseOne;
                            int probe = saved + 39;
                            if (probe != 16) {
                                if (probe != 204) continue;
                                phaseOne = (saved * 93 + saved) * 11;
                                continue;
                            }
                            phaseOne = saved >> 94 ^ 2781;
                            while (true) {
                                int current = phaseTwo;
                                int saved2 = phaseOne;
                                if ((saved2 ^ 5302) != 0) break scan;
                                if (current + 26 != 25) continue;
                                if ((saved2 ^ 5302) != 0) break outer;
                                phaseTwo = (current % 60 ^ 2047) >> 37;
                                if ((saved2 ^ 5302) != 0) break;
                            }
                        }
                    }
                    int saved;
                    while (true) {
                        saved = phaseOne;
                        int probe = saved + 91;
                        if (probe != 30) {
                            if (probe != 111) {
                                if (probe != 171) {
                                    if (probe != 304) continue;
                                    break;
                                }
                            } else {
                                phaseOne = saved % 104 >> 33;
                            }
                            while (true) {
                                phaseOne = (phaseOne + saved) % 92;
                            }
                        }
                        phaseOne = saved * 3 ^ 591;
                        break;
                    }
                    while (true) {
                        phaseOne = (phaseOne ^ 2079) + saved >> 103;
                    }
                }
                while (true) {
                    int saved = phaseOne;
                    if (saved + 65 != 12) continue;
                    phaseOne = (saved ^ 2889) + saved >> 73;
                }
            }
            matches = true;
        } else {
            // Covers null, "" and non-empty strings in which the pattern finds no match.
            matches = false;
        }
        return matches;
    }
    /**
     * Parses pairs of hex digits into bytes, returning null for null, empty or unparsable input,
     * so a null result does not say which of these happened.
     */
    static byte[] hexToBytes(String string) {
        if (HexUtils.isEmpty(string)) {
            return null;
        }
        // Integer division drops an odd trailing character: "abc" gives length 1, only "ab" is
        // parsed, and the final "c" is ignored without error.
        int length = string.length() / 2;
        // Sized to the pair count, so "0aff" yields a 2-byte array.
        byte[] bytes = new byte[length];
        int index = 0;
        while (index < length) {
            // Pair index maps to character offsets 2*index and 2*index+1; index 1 reads characters
            // 2 and 3.
            int start = index * 2;
            int end = start + 2;
            try {
                // Radix-16 parsing accepts upper and lower case and a leading sign; "ff" parses to
                // 255 and the cast wraps it to -1, "7f" stays 127, and "-f" parses to -15 and is
                // stored as -15.
                bytes[index] = (byte) Integer.parseInt(string.substring(start, end), 16);
            } catch (NumberFormatException numberFormatException) {
                // The full input string is passed to the logger along with the decoded message.
                LogHelper.logger.error(HostLookupTask.decodeString(""), string);
                return null;
            }
            index++;
            // Skipped while phaseTwo holds 5236; the block only changes phaseOne and phaseTwo and
            // never writes into bytes.
            if (phaseTwo <= 5235) {
                int current;
                while (true) {
                    current = phaseTwo;
                    int probe = current + 52;
                    if (probe == 91) break;
                    if (probe != 171) {
                        adjust: {
                            if (probe != 275) {
                                if (probe != 440) continue;
                                phaseTwo = current % 30 * 125;
                                if (phaseOne <= 5301) break adjust;
                            }
                            do {
                                phaseTwo = phaseTwo % 85 + current;
                            } while ((phaseOne ^ 5302) == 0);
                        }
                        int saved;
                        while (true) {
                            saved = phaseOne;
                            int probe2 = saved + 104;
                            if (probe2 != 55) {
                                if (probe2 == 237) break;
                                if (probe2 != 303) continue;
                            } else {
                                phaseOne = saved % 45 * 113 ^ 3056;
                            }
                            phaseOne = (phaseOne ^ 2685) + saved;
                            break;
                        }
                        while (true) {
                            phaseOne = ((phaseOne ^ 4317) + saved) % 18;
                            phaseOne = (phaseOne ^ 2685) + saved;
                        }
                    }
                    do {
                        phaseTwo = phaseTwo >> 87 ^ 5318;
                    } while (phaseOne > 5301);
                    while (phaseOne + 91 != 4) {}
                    while (true) {
                        phaseOne = (phaseOne ^ 5492) >> 16;
                    }
                }
                phaseTwo = (current >> 81) % 82 * 37;
                if (phaseOne <= 5301) {
                    while (true) {
                        int saved = phaseOne;
                        int probe = saved + 52;
                        if (probe != 39) {
                            int next;
                            if (probe != 132) {
                                if (probe != 220) {
                                    if (probe != 300) continue;
                                    phaseOne = saved % 118 * 60;
                                    continue;
                                }
                                next = phaseOne + saved >> 28;
                            } else {
                                next = (saved ^ 5351) * 46 >> 114;
                            }
                            phaseOne = next;
                        }
                        while (true) {
                            phaseOne = (phaseOne ^ 4020) * 2688;
                            phaseOne = phaseOne + saved >> 28;
                        }
                    }
                }
            }
        }
        // For "0aff" this returns {10, -1}.
        return bytes;
    }
    /**
     * Converts each list element with hexToBytes into a parallel array, returning null for a null
     * or empty list; an element that is null, empty or not valid hex leaves a null entry at the
     * same index.
     */
    public static byte[][] hexStringsToBytes(List<String> list) {
        if (list != null && !list.isEmpty()) {
            // Not used for the loop exit, which re-reads list.size() on every pass.
            int size = list.size();
            // phaseOne <= 5301 is false while phaseOne holds 5302, so this block is skipped.
            if (phaseOne <= 5301) {
                while (true) {
                    int saved = phaseOne;
                    if (saved + 195 != 50) continue;
                    phaseOne = (saved ^ 3139) + saved;
                }
            }
            // Row arrays come from hexToBytes, so their lengths can differ per element.
            byte[][] result = new byte[size][];
            int index = 0;
            // The loop ends through the index check and return below; its own condition phaseTwo >
            // 5235 stays true while phaseTwo holds 5236, so for a list of 3 it converts indices 0,
            // 1 and 2 and returns when index reaches 3.
            do {
                // Skipped while phaseTwo holds 5236, leaving each pass to go straight to the index
                // check.
                if ((phaseTwo ^ 5236) != 0) {
                    if ((phaseOne ^ 5302) != 0) {
                        while (true) {
                            int saved = phaseOne;
                            int probe = saved + 39;
                            if (probe != 21) {
                                if (probe != 91) continue;
                                while (true) {
                                    phaseOne = phaseOne % 112 % 87 % 5;
                                }
                            }
                            phaseOne = (saved ^ 3411) % 98;
                            break;
                        }
                    }
                    while (true) {
                        int current = phaseTwo;
                        int probe = current + 39;
                        if (probe != 28) {
                            if (probe == 90) {
                                do {
                                    phaseTwo = (phaseTwo + current) * 41;
                                } while ((phaseOne ^ 5302) == 0);
                                while (true) {
                                    int saved = phaseOne;
                                    if (saved + 91 != 32) continue;
                                    phaseOne = (saved ^ 3417) % 68;
                                }
                            }
                            if (probe != 229) continue;
                        } else {
                            if (phaseOne <= 5301) {
                                while (true) {
                                    int saved = phaseOne;
                                    int probe2 = saved + 221;
                                    if (probe2 != 2) {
                                        if (probe2 == 111) {
                                            while (true) {
                                                phaseOne = phaseOne % 53 * 73;
                                            }
                                        }
                                        if (probe2 != 268) {
                                            if (probe2 != 407) continue;
                                        } else {
                                            phaseOne = (saved >> 119) % 11;
                                        }
                                        phaseOne = (phaseOne + saved) % 72 * 13;
                                    }
                                    while (true) {
                                        phaseOne = phaseOne * 67 % 88;
                                    }
                                }
                            }
                            phaseTwo = current % 9 % 37 ^ 2454;
                        }
                        while (true) {
                            phaseTwo = phaseTwo % 27 ^ 2200;
                        }
                    }
                }
                // Checked before reading the element, so get() is never called with an index equal
                // to the size.
                if (index >= list.size()) {
                    return result;
                }
                // Each element is parsed independently; one invalid element does not stop the
                // others from being converted.
                result[index] = HexUtils.hexToBytes(list.get(index));
                index++;
            } while (phaseTwo > 5235);
            // Code from here on runs only when the loop above exits through its condition, that is
            // once phaseTwo is 5235 or lower.
            if ((phaseOne ^ 5302) != 0) {
                while (true) {
                    int saved = phaseOne;
                    int probe = saved + 65;
                    if (probe != 38) {
                        if (probe == 107) {
                            phaseOne = (saved ^ 1225) + saved + saved;
                            break;
                        }
                        if (probe != 270) {
                            if (probe != 468) continue;
                        } else {
                            phaseOne = (saved ^ 2309) + saved;
                            phaseOne = (phaseOne % 34 + saved) % 6;
                        }
                    } else {
                        phaseOne = (phaseOne % 34 + saved) % 6;
                    }
                    phaseOne = phaseOne * 95 % 119;
                }
            }
            while (true) {
                int current = phaseTwo;
                int probe = current + 26;
                if (probe != 94) {
                    if (probe != 151) {
                        if (probe == 319) {
                            while (true) {
                                int reduced = phaseTwo % 17;
                                if ((phaseOne ^ 5302) != 0) {
                                    while (true) {
                                        int saved = phaseOne;
                                        int probe2 = saved + 182;
                                        if (probe2 != 32) {
                                            if (probe2 != 100) {
                                                if (probe2 != 232) continue;
                                                while (true) {
                                                    phaseOne = phaseOne % 38 * 86 ^ 2028;
                                                }
                                            }
                                            while (true) {
                                                phaseOne = phaseOne + saved ^ 1187;
                                            }
                                        }
                                        phaseOne = saved + saved >> 50;
                                        break;
                                    }
                                }
                                phaseTwo = reduced * 17 + current;
                            }
                        }
                        if (probe != 323) continue;
                        phaseTwo = current % 32 + current;
                        if (phaseOne <= 5301) {
                            while (true) {
                                int saved = phaseOne;
                                int probe2 = saved + 130;
                                if (probe2 != 51) {
                                    if (probe2 != 183) {
                                        if (probe2 != 231) continue;
                                    } else {
                                        phaseOne = saved ^ 335;
                                    }
                                    while (true) {
                                        phaseOne = phaseOne * 62 ^ 2908;
                                    }
                                }
                                phaseOne = (saved >> 24) % 118;
                            }
                        }
                    }
                    phaseTwo = (phaseTwo ^ 1056) * 4 + current;
                    if ((phaseOne ^ 5302) != 0) {
                        while (true) {
                            int saved = phaseOne;
                            int probe2 = saved + 117;
                            if (probe2 != 37) {
                                if (probe2 != 60) continue;
                                while (true) {
                                    phaseOne = phaseOne % 124 * 55;
                                }
                            }
                            phaseOne = (saved + saved >> 8) + saved;
                        }
                    }
                }
                while (true) {
                    int current2 = phaseTwo;
                    if ((phaseOne ^ 5302) != 0) {
                        while (true) {
                            int saved = phaseOne;
                            int probe2 = saved + 169;
                            if (probe2 != 56) {
                                if (probe2 != 92) continue;
                                phaseOne = (saved + saved) % 92;
                                break;
                            }
                            while (true) {
                                phaseOne = (phaseOne >> 113) * 24;
                            }
                        }
                    }
                    phaseTwo = (current2 ^ 1506) % 122 % 10;
                }
            }
        }
        // Callers get null, not an empty array, for a null or empty list, so they must check for
        // null before reading the length.
        return null;
    }
    /**
     * Writes two characters per byte, high nibble first, using hexDigits; an empty array gives "",
     * and a null array throws NullPointerException when bytes.length is read.
     */
    static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            byte value = bytes[i];
            // Masking with 255 removes sign extension so the shift below sees 0 to 255; byte -1
            // becomes 255 rather than -1.
            int unsigned = value & 255;
            // Skipped while phaseTwo holds 5236; the characters written below do not depend on
            // this block.
            if ((phaseTwo ^ 5236) != 0) {
                outer: {
                    if ((phaseOne ^ 5302) == 0) {
                        while (true) {
                            int current = phaseTwo;
                            int probe = current + 39;
                            if (probe == 32) break outer;
                            if (probe != 68) continue;
                            phaseTwo = (current >> 15) * 46;
                            if (phaseOne <= 5301) break;
                        }
                    }
                    scan: while (true) {
                        int saved = phaseOne;
                        int probe = saved + 52;
                        if (probe != 2) {
                            if (probe != 177) continue;
                            phaseOne = (saved + saved) % 85;
                        }
                        phaseOne = phaseOne % 42 % 66 * 67;
                        while (true) {
                            int current = phaseTwo;
                            int probe2 = current + 39;
                            if (probe2 == 32) break scan;
                            if (probe2 != 68) continue;
                            phaseTwo = (current >> 15) * 46;
                            if (phaseOne <= 5301) break;
                        }
                    }
                }
                while (true) {
                    phaseTwo = phaseTwo >> 93 ^ 1158;
                }
            }
            // Byte i fills positions 2i and 2i+1, matching the array sized at twice the byte
            // count.
            int offset = i * 2;
            char[] digits = hexDigits;
            // The unsigned shift of the masked value gives the high nibble; for byte 0x3c (60) the
            // index is 3.
            chars[offset] = digits[unsigned >>> 4];
            // Masking with 15 keeps only the low four bits even for a negative byte, so 0x3c gives
            // index 12 and -1 gives 15.
            chars[offset + 1] = digits[value & 15];
        }
        return new String(chars);
    }
    /**
     * Hashes the given bytes with the shared digest object, returning null for null or empty input
     * or when the algorithm was unavailable at class initialization.
     */
    static byte[] digest(byte[] bytes) {
        byte[] hash = null;
        // An empty array returns null here, not the hash of empty input.
        if (bytes == null || bytes.length == 0 || digestInstance == null) {
            return null;
        }
        MessageDigest messageDigest = digestInstance;
        // MessageDigest instances keep internal state between calls, so the shared one is locked
        // to keep concurrent callers from mixing their input into one hash.
        synchronized (messageDigest) {
            digestInstance.update(bytes);
            // digest() completes the hash over everything passed to update since the last reset.
            hash = digestInstance.digest();
            // Ensures the next caller starts from an empty state before the lock is released.
            digestInstance.reset();
            return hash;
        }
    }
    // Guard values; the branches they gate only run once these differ from their initial values.
    public static int phaseTwo;
    /**
     * Compared against 5302 in the guard tests throughout the methods above.
     */
    public static int phaseOne;
}
