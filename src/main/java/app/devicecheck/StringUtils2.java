/*
 * Static helpers for building query and pair strings, cleaning and checking identifiers, hex and
 * Base32 encoding, XOR masking, random tokens and message digests. Many methods first ask
 * DeviceIntegrityChecker whether it is ready and, if so, return its result; otherwise they fall
 * back to local code. The fallbacks share three MessageDigest instances created once in the static
 * initializer, and each use locks the instance, then updates, digests and resets it. A digest
 * whose algorithm is unavailable stays null, and the methods that need it return null rather than
 * throw.
 */
package app.devicecheck;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holder of static methods only; the private constructor stops instances from being made.
 */
class StringUtils2 {

    /**
     * Sentinel for toQueryString that turns off both the per-entry length check and the early
     * stop.
     */
    static final int UNLIMITED_ATTR_LEN = -1;
    /**
     * Default total length budget used by the two shorter toQueryString overloads.
     */
    static final int MAX_ATTR_LEN = 255;
    static final int MAX_LONG_BYTE_INDEX = 8;

    /**
     * Initial builder capacity when toQueryString has no positive limit, and the cap on kept
     * characters in both sanitize methods.
     */
    private static final int DEFAULT_CAPACITY = 128;
    private static final char[] HEX_CHARS = StringDecoder.decode("").toCharArray();
    private static final Pattern SHA256_PATTERN = Pattern.compile(StringDecoder.decode(""));
    private static final Pattern VALID_PATTERN = Pattern.compile(StringDecoder.decode(""));
    private static final Pattern EXCLUDED_PATTERN = Pattern.compile(StringDecoder.decode(""));
    private static final Pattern DISALLOWED_PATTERN = Pattern.compile(StringDecoder.decode(""));
    /**
     * Thirty-three symbols: indexes 0 to 31 are the Base32 digits and index 32 (0x20) is the '='
     * used to pad a short final group.
     */
    private static final char[] BASE32_CHARS =
            new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
                    'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
                    'u', 'v', 'w', 'x', 'y', 'z', '2', '3', '4', '5', '6', '7', '='};
    /**
     * 1024 * 1024 / 4 = 262144; the upper bound on toQueryString limits and on xorEncode input
     * length.
     */
    private static final int MAX_INPUT_LENGTH = 1024 * 1024 / 4;
    private static final int LONG_BYTES = 8;
    /**
     * Base32 turns each group of 5 input bytes (40 bits) into 8 five-bit symbols.
     */
    private static final int GROUP_SIZE = 5;
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    private static final MessageDigest primaryDigest;
    private static final MessageDigest stringDigest;
    private static final MessageDigest bytesDigest;
    private static String blankValue = StringDecoder.decode("");
    private static String LOG_TAG = LogWrapper.tagFor(StringUtils2.class);

    static {
        // Each digest is looked up on its own, so one missing algorithm leaves only that field
        // null and the other two still work.
        LogWrapper.info(LOG_TAG, StringDecoder.decode(""));
        MessageDigest primaryDigestInitializer = null;
        try {
            primaryDigestInitializer = MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            LogWrapper.DebugLog.error(LOG_TAG, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        // Assigned once after the try so the final field is set on both the success path and the
        // failure path.
        primaryDigest = primaryDigestInitializer;
        LogWrapper.info(LOG_TAG, StringDecoder.decode(""));
        MessageDigest stringDigestInitializer = null;
        try {
            stringDigestInitializer = MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            LogWrapper.DebugLog.error(LOG_TAG, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        stringDigest = stringDigestInitializer;
        LogWrapper.info(LOG_TAG, StringDecoder.decode(""));
        MessageDigest messageDigestBytes = null;
        try {
            messageDigestBytes = MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            LogWrapper.DebugLog.error(LOG_TAG, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        bytesDigest = messageDigestBytes;
    }

    static String toQueryString(Map<String, Object> params) {
        return toQueryString(params, false);
    }

    static String joinWithSeparator(List<String> paramNames, String separator) {
        return joinWithSeparator(paramNames, separator, false);
    }

    static String toQueryString(Map<String, Object> params, boolean encodeValues) {
        return toQueryString(params, encodeValues, MAX_ATTR_LEN);
    }

    /**
     * Empty names are skipped and never produce a doubled separator; with trailing set, one extra
     * separator follows a non-empty result. For example ["a", "", "b"] with "," and trailing gives
     * "a,b,".
     */
    static String joinWithSeparator(List<String> paramNames, String separator, boolean trailing) {
        StringBuilder sb = new StringBuilder();
        for (String paramName : paramNames) {
            if (!paramName.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(paramName);
            }
        }
        if (trailing && sb.length() > 0) {
            sb.append(separator);
        }
        return sb.toString();
    }

    /**
     * Returns null for a null map and "" for an empty one. Entries are handled in the map's
     * iteration order, and the first entry that does not fit ends the loop, so later entries are
     * not tried even if they would fit.
     */
    static String toQueryString(Map<String, Object> params, boolean encodeValues, int maxAttrLen) {
        if (params == null) {
            return null;
        }
        if (params.isEmpty()) {
            return "";
        }
        // Caps the limit at 262144; a zero or negative limit other than -1 makes the loop below
        // stop before its first entry, so the result is "".
        if (maxAttrLen > MAX_INPUT_LENGTH) maxAttrLen = MAX_INPUT_LENGTH;
        int capacity = maxAttrLen > 0 ? maxAttrLen : DEFAULT_CAPACITY;
        StringBuilder sb = new StringBuilder(capacity);
        // Starts at 1 rather than 0, so with the default limit of 255 at most 254 characters are
        // appended.
        int index = 1;
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (maxAttrLen != UNLIMITED_ATTR_LEN && index >= maxAttrLen) {
                break;
            }
            String key = StringDecoder.decode("") + e.getKey() + StringDecoder.decode("");
            Object v = e.getValue();
            // With encodeValues the value is replaced by hashHex of its string form in the
            // platform charset; an empty string form makes hashHex return null, which is then
            // written as the text "null".
            v = encodeValues ? hashHex(String.valueOf(v).getBytes()) : v;
            // Numbers keep their own type; everything else is turned into its string form before
            // being joined to the key.
            if (!(v instanceof Number)) {
                v = "" + v + "";
            }
            String s = key + v;
            if (maxAttrLen == UNLIMITED_ATTR_LEN || (s.length() + index) <= maxAttrLen) {
                sb.append(s);
                index += s.length();
            } else {
                break;
            }
        }
        // drop the leading separator of the first pair
        return sb.replace(0, 1, "").append("").toString();
    }

    /**
     * Takes alternating names and values and returns null when the array is null or has an odd
     * length. Pairs whose value is null or empty are left out, and the separator is written before
     * every kept pair except the one at position 0.
     */
    static String joinPairs(String... params) {
        if (params != null && params.length % 2 == 0) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            for (int i = 0; i < params.length - 1; i += 2) {
                if (isNonEmpty(params[i + 1])) {
                    if (i > 0)
                        sb.append(StringDecoder.decode(""));
                    sb.append(params[i]);
                    sb.append(StringDecoder.decode(""));
                    sb.append(params[i + 1]);
                }
            }
            return sb.append(StringDecoder.decode("")).toString();
        } else {
            return null;
        }
    }

    private StringUtils2() {
    }

    /**
     * Hashes the string's bytes in the platform default charset with the shared string digest.
     * Returns null for null or empty input and when that digest could not be created.
     */
    static byte[] hashStringBytes(String key) {
        if (isEmpty(key)) {
            return null;
        }
        MessageDigest stringDigest = StringUtils2.stringDigest;
        if (stringDigest != null) {
            // MessageDigest keeps internal state, so the shared instance is locked for the whole
            // update, digest and reset sequence.
            synchronized (stringDigest) {
                stringDigest.update(key.getBytes());
                byte[] value = stringDigest.digest();
                stringDigest.reset();
                return value;
            }
        }
        return null;
    }

    /**
     * Accepts both upper and lower case hex letters; any other character throws, which hexToBytes
     * passes on to its caller.
     */
    private static byte hexCharValue(char hex) throws IllegalArgumentException {
        switch (hex) {
            case '0':
                return (byte) 0;
            case '1':
                return (byte) 1;
            case '2':
                return (byte) 2;
            case '3':
                return (byte) 3;
            case '4':
                return (byte) 4;
            case '5':
                return (byte) 5;
            case '6':
                return (byte) 6;
            case '7':
                return (byte) 7;
            case '8':
                return (byte) 8;
            case '9':
                return (byte) 9;
            case 'A':
            case 'a':
                return (byte) 10;
            case 'B':
            case 'b':
                return (byte) 11;
            case 'C':
            case 'c':
                return (byte) 12;
            case 'D':
            case 'd':
                return (byte) 13;
            case 'E':
            case 'e':
                return (byte) 14;
            case 'F':
            case 'f':
                return (byte) 15;
            default:
                throw new IllegalArgumentException(hex + StringDecoder.decode(""));
        }
    }

    /**
     * Returns null for null or empty input, and also when the fallback encoder rejects the charset
     * name; that failure is logged and reported.
     */
    static String urlEncode(String v) {
        if (isEmpty(v)) {
            return null;
        }
        if (DeviceIntegrityChecker.getInstance().isReady()) {
            return DeviceIntegrityChecker.getInstance().urlEncode(v);
        }
        try {
            return URLEncoder.encode(v, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            LogWrapper.DebugLog.error(LOG_TAG, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        return null;
    }

    /**
     * Only the value and the start marker are lowercased when ignoreCase is set; the end marker is
     * matched exactly as given. The result is cut from the unchanged input, keeps the start marker
     * and stops before the end marker, or runs to the end if none follows. For example "Key=abc;x"
     * with "key=", ";" and ignoreCase gives "Key=abc".
     */
    static String substringBetween(String v, String start, String end, boolean ignoreCase) {
        if (isEmpty(v) || isEmpty(end))
            return null;
        if (isEmpty(start))
            return v;
        String normalizedValue = ignoreCase ? v.toLowerCase() : v;
        String normalizedStart = ignoreCase ? start.toLowerCase() : start;
        int startIdx = normalizedValue.indexOf(normalizedStart);
        if (startIdx == -1)
            return null;
        // Searching from startIdx + 1 lets an end marker that overlaps the first character of the
        // start marker be skipped.
        int endIdx = normalizedValue.indexOf(end, startIdx + 1);
        if (endIdx != -1)
            return v.substring(startIdx, endIdx);
        return v.substring(startIdx);
    }

    /**
     * Writes two characters per byte, looked up in HEX_CHARS by the high nibble and then the low
     * nibble; 0xAB uses indexes 10 and 11.
     */
    static String toHex(byte[] bytes) {
        char[] buffer = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a negative byte such as -85 into 171, so both nibble indexes
            // fall in 0 to 15.
            int v = bytes[i] & 0xff;
            buffer[i * 2] = HEX_CHARS[v >>> 4];
            buffer[i * 2 + 1] = HEX_CHARS[v & 0xf];
        }
        return new String(buffer);
    }

    /**
     * Returns the raw digest from the shared bytes digest, or null for null or empty input or when
     * that digest is missing.
     */
    static byte[] digestBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0 || bytesDigest == null) {
            return null;
        }
        synchronized (bytesDigest) {
            MessageDigest bytesDigest = StringUtils2.bytesDigest;
            bytesDigest.update(bytes);
            byte[] value = bytesDigest.digest();
            bytesDigest.reset();
            return value;
        }
    }

    /**
     * Keeps ASCII digits, lower case letters, '_', '/' and '-', lowercases ASCII capitals and
     * drops every other character, stopping once 128 characters are kept. For example "My Key!"
     * becomes "mykey".
     */
    static String sanitizeKey(String s) {
        StringBuilder local = new StringBuilder();
        for (int i = 0, length = 0; i < s.length() && length < DEFAULT_CAPACITY; i++) {
            char c = s.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || c == '_' || c == '/' || c == '-') {
                local.append(c);
                length++;
            } else if (c >= 'A' && c <= 'Z') {
                local.append(Character.toLowerCase(c));
                length++;
            }
        }
        return local.toString();
    }

    /**
     * With the checker ready, returns its md5Hash text; otherwise returns hex of the string
     * digest, or null if that digest is missing.
     */
    static String hashStringHex(String userId) {
        if (isEmpty(userId)) {
            return null;
        } else if (DeviceIntegrityChecker.getInstance().isReady()) {
            return DeviceIntegrityChecker.getInstance().md5Hash(userId);
        } else {
            byte[] uidBytes = hashStringBytes(userId);
            return uidBytes != null ? toHex(uidBytes) : null;
        }
    }

    /**
     * Only space, tab, line feed and carriage return count as blank; other whitespace such as a
     * form feed makes the string not blank.
     */
    static boolean isBlank(String v) {
        if (isEmpty(v)) {
            return true;
        }
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return false;
            }
        }
        return true;
    }

    /**
     * Despite the hex in the name, both paths return a Base32 string: the checker's
     * sha1Base32Encode, or base32Encode of the primary digest's output.
     */
    static String sha256Hex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        if (DeviceIntegrityChecker.getInstance().isReady()) {
            return DeviceIntegrityChecker.getInstance().sha1Base32Encode(bytes);
        }
        MessageDigest digest = primaryDigest;
        if (digest != null) {
            synchronized (digest) {
                digest.update(bytes);
                byte[] value = digest.digest();
                digest.reset();
                return base32Encode(value);
            }
        }
        return null;
    }

    // CRC-8 (polynomial 0x07) over the eight bytes of the value, least significant byte first
    static int foldBytes(long value) {
        int byteVal;
        int sum = 0;
        // sum can grow past eight bits while it is shifted; only bit 7 is tested, so the higher
        // bits have no effect until the mask at the end of each byte clears them.
        for (int i = 0; i < LONG_BYTES; i++) {
            byteVal = (int) ((value >> (i * 8)) & 0xFF);
            sum ^= byteVal;
            for (int bit = 0; bit < Byte.SIZE; bit++) {
                if ((sum & (1 << 7)) != 0) {
                    sum = (sum << 1) ^ 0x07;
                } else {
                    sum = (sum << 1);
                }
            }
            sum &= 0xFF;
        }
        return sum;
    }

    /**
     * The two paths return different forms: with the checker ready, the UTF-8 bytes of its hash
     * text; otherwise the raw digest bytes from hashStringBytes.
     */
    static byte[] encodeStringBytes(String data) {
        if (isEmpty(data)) {
            return null;
        }
        if (DeviceIntegrityChecker.getInstance().isReady()) {
            String value = DeviceIntegrityChecker.getInstance().md5Hash(data);
            if (isEmpty(value)) {
                return null;
            } else {
                return value.getBytes(StandardCharsets.UTF_8);
            }
        } else {
            return hashStringBytes(data);
        }
    }

    /**
     * Uses the checker's random string when it is ready and gives a non-null result; otherwise
     * fills (len + 1) / 2 random bytes and hex-encodes them. For example len 5 takes 3 bytes,
     * gives 6 characters and is trimmed to 5.
     */
    static String randomHex(int len) {
        LogWrapper.DebugLog.debug(LOG_TAG, StringDecoder.decode(""), len);
        DeviceIntegrityChecker checker = DeviceIntegrityChecker.getInstance();
        if (checker.isReady()) {
            String s = DeviceIntegrityChecker.getInstance().getRandomString(len);
            if (s != null) return s;
        }
        byte[] randBytes = new byte[(len + 1) / 2];
        SECURE_RANDOM.nextBytes(randBytes);
        String hex = StringUtils2.toHex(randBytes);
        return hex.length() <= len ? hex : hex.substring(0, len);
    }


    // XOR-masks the decimal data length followed by the data with the cycling salt, then hex-encodes
    static String xorEncode(final String data, final String salt) {
        // Returns null for a null data or salt and for data longer than 262144 characters.
        if (data == null || data.length() > MAX_INPUT_LENGTH || salt == null) {
            return null;
        }
        if (DeviceIntegrityChecker.getInstance().isReady()) {
            DeviceIntegrityChecker checker = DeviceIntegrityChecker.getInstance();
            return checker.xorStrings(data, salt);
        }
        byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
        byte[] saltBytes = salt.getBytes(StandardCharsets.UTF_8);
        // The byte length is written in decimal ahead of the data, so "hi" becomes the 3 bytes
        // "2hi" before masking and 6 hex characters after.
        byte[] dataLenTxtBytes = (dataBytes.length + "").getBytes(StandardCharsets.UTF_8);
        byte[] resultBytes = new byte[dataBytes.length + dataLenTxtBytes.length];
        int resultIdx = 0;
        int saltIdx = 0;
        int saltLen = saltBytes.length;

        int len = dataLenTxtBytes.length;
        for (int i = 0; i < len; i++, resultIdx++) {
            // Each salt byte is ANDed with 10 first, so only its bits worth 2 and 8 can change the
            // output; the salt index carries on from this loop into the data loop.
            resultBytes[resultIdx] = ((byte) (dataLenTxtBytes[i] ^ (saltBytes[saltIdx] & 10)));
            if (++saltIdx >= saltLen)
                saltIdx = 0;
        }
        len = dataBytes.length;
        for (int i = 0; i < len; i++, resultIdx++) {
            resultBytes[resultIdx] = ((byte) (dataBytes[i] ^ (saltBytes[saltIdx] & 10)));
            if (++saltIdx >= saltLen)
                saltIdx = 0;
        }
        return toHex(resultBytes);
    }

    static boolean isNonEmpty(String v) {
        return v != null && !v.isEmpty();
    }

    /**
     * Returns a 32-character random string from randomHex.
     */
    static String randomToken() {
        LogWrapper.DebugLog.debug(LOG_TAG, StringDecoder.decode(""));
        return randomHex(32);
    }

    /**
     * Rejects an empty value, one that equals a fixed decoded string, and any value in which the
     * excluded pattern occurs anywhere. It then accepts the value if the valid pattern occurs
     * anywhere in it, because find is used, not a full match.
     */
    static boolean isValidAddress(String data) {
        if (!isNonEmpty(data)) {
            return false;
        }
        if (StringDecoder.decode("").equals(data)) {
            return false;
        }
        if (EXCLUDED_PATTERN.matcher(data).find()) {
            return false;
        }
        Matcher m = VALID_PATTERN.matcher(data);
        return m.find();
    }

    /**
     * Clears the byte at idx (0 is the lowest), runs foldBytes over the remaining value and writes
     * that 8-bit result into the cleared byte. An idx outside 0 to 7 returns the input unchanged,
     * and if foldBytes throws, the value is returned with that byte left cleared.
     */
    static long setByteAt(long longBytes, int idx) {
        if (idx < 0 || idx > 7) {
            return longBytes;
        }
        int offset = (Byte.SIZE * idx);
        long mask = 0xFF;
        longBytes &= ~(mask << offset);
        int folded;
        try {
            folded = foldBytes(longBytes);
        } catch (Exception e) {
            ErrorReporter.getInstance().reportException(e);
            return longBytes;
        }
        // foldBytes returns a value from 0 to 255, so the mask keeps it within one byte before it
        // is shifted into place.
        mask &= folded;
        longBytes |= mask << offset;
        return longBytes;
    }

    /**
     * Converts a byte array to a colon-separated hexadecimal string
     * (i.e. {@code 00:11:22:33:44:55:66:77})
     *
     * @param bytes array of bytes convert
     * @return {@link String}
     */
    static String toColonHex(byte[] bytes) {
        // Three characters per byte minus one, because no colon follows the last byte.
        char[] buffer = new char[bytes.length * 3 - 1];
        for (int i = 0, b; i < bytes.length; i++) {
            b = bytes[i] & 0xff;
            buffer[i * 3] = HEX_CHARS[b >>> 4];
            buffer[i * 3 + 1] = HEX_CHARS[b & 0xf];
            if (i < (bytes.length - 1)) {
                buffer[i * 3 + 2] = ':';
            }
        }
        return new String(buffer);
    }

    /**
     * Hex of the shared bytes digest, the same digest digestBytes returns raw; with the checker
     * ready its digestHexImpl result is used instead.
     */
    static String digestHex(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        if (DeviceIntegrityChecker.getInstance().isReady()) {
            return DeviceIntegrityChecker.getInstance().digestHexImpl(b);
        }
        if (bytesDigest != null) {
            synchronized (bytesDigest) {
                bytesDigest.update(b);
                byte[] bytes = bytesDigest.digest();
                bytesDigest.reset();
                return toHex(bytes);
            }
        }
        return null;
    }

    /**
     * Hex of the primary digest, the same digest sha256Hex encodes in Base32; toQueryString uses
     * this method to encode values.
     */
    static String hashHex(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        if (DeviceIntegrityChecker.getInstance().isReady()) {
            return DeviceIntegrityChecker.getInstance().sha1Hex(b);
        }
        if (primaryDigest != null) {
            synchronized (primaryDigest) {
                primaryDigest.update(b);
                byte[] bytes = primaryDigest.digest();
                primaryDigest.reset();
                return toHex(bytes);
            }
        }
        return null;
    }


    /**
     * Keeps only strings that parse as a URI and have a scheme, in input order. Relative
     * references are logged and left out, and strings that fail to parse are logged, reported and
     * left out.
     */
    static List<URI> getUriFromString(List<String> urlStrings) {
        List<URI> uris = new ArrayList<>();
        for (String urlStr : urlStrings) {
            try {
                URI uri = new URI(urlStr);
                if (uri.getScheme() != null) {
                    uris.add(uri);
                } else {
                    LogWrapper.DebugLog.debug(LOG_TAG, StringDecoder.decode("") + uri);
                }
            } catch (URISyntaxException e) {
                LogWrapper.DebugLog.error(LOG_TAG, StringDecoder.decode(""), e);
                ErrorReporter.getInstance().reportException(e);
            }
        }
        return uris;
    }

    static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }

    /**
     * Locale.US keeps the result independent of the device's default locale, where rules such as
     * the Turkish dotless i could change letters.
     */
    static String toLowerLocale(String v) {
        return v != null ? v.toLowerCase(Locale.US) : v;
    }

    /**
     * Adds the signed UTF-8 bytes, so any byte from 0x80 up counts as negative: "é" is 0xC3 0xA9,
     * giving -61 + -87 = -148. A null string gives 0.
     */
    static int byteSum(String v) {
        byte[] bytes = v != null ? v.getBytes(StandardCharsets.UTF_8) : null;
        int sum = 0;
        int limit = bytes != null ? bytes.length : 0;
        for (int i = 0; i < limit; i++) {
            sum += bytes[i];
        }
        return sum;
    }

    static String escapeControl(final String name) {
        if (isEmpty(name)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        for (byte b : bytes) {
            // Java bytes are signed, so every byte of a non-ASCII character is negative and also
            // takes this escape branch, formatted from its negative value.
            if (b < ' ') {
                sb.append(StringDecoder.decode(""));
                sb.append(String.format(StringDecoder.decode(""), b));
            } else {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }


    /**
     * Base32 encodes the supplied byte array.
     *
     * @param bytes The data to Base32 encode.
     * @return The Base32 encoded string, or null for null or empty input.
     */
    static String base32Encode(byte[] bytes) {
        // Lowercase alphabet with '=' padding; one byte 0xFF encodes as "74======".
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        int length = bytes.length;

        // Create a StringBuilder to collect the encoded character in with the appropriate initial
        // capacity.
        StringBuilder sb = new StringBuilder((length + GROUP_SIZE - 1) / GROUP_SIZE * 8 + 1);

        int index = 0;

        while (length >= 1) {
            // run loop while there are still chars to be encoded
            int retrieve = Math.min(length, 5);
            int x1 = 0, x2 = 0, x3 = 0, x4 = 0, x5 = 0, x6 = 0, x7 = 0, x8 = 0;
            // Cases fall through on purpose: starting from the count of available bytes, each case
            // adds its bits and control drops into the cases for the earlier bytes. For 0xFF
            // alone, x1 = 0xF8 >> 3 = 31 and x2 = 0x07 << 2 = 28.
            switch (retrieve) {
                case 5:
                    x8 = (bytes[index + 4] & 0x1F);
                    x7 = ((bytes[index + 4] & 0xE0) >> 5);
                case 4:
                    x7 |= ((bytes[index + 3] & 0x03) << 3);
                    x6 = ((bytes[index + 3] & 0x7C) >> 2);
                    x5 = ((bytes[index + 3] & 0x80) >> 7);
                case 3:
                    x5 |= ((bytes[index + 2] & 0x0F) << 1);
                    x4 = ((bytes[index + 2] & 0xF0) >> 4);
                case 2:
                    x4 |= ((bytes[index + 1] & 0x01) << 4);
                    x3 = ((bytes[index + 1] & 0x3E) >> 1);
                    x2 = ((bytes[index + 1] & 0xC0) >> 6);
                case 1:
                    x2 |= ((bytes[index] & 0x07) << 2);
                    x1 = ((bytes[index] & 0xF8) >> 3);
                    break;
            }
            index += retrieve;
            length -= retrieve;

            // Pad the missing 5-bit chunks of a short final group with the '=' index.
            switch (retrieve) {
                // Falls through as well, so 1 byte yields 6 pad symbols, 2 bytes 4, 3 bytes 3 and
                // 4 bytes 1; a full group of 5 has no case and no padding.
                case 1:
                    x3 = 0x20;
                    x4 = 0x20;
                    x5 = 0x20;
                    x6 = 0x20;
                    x7 = 0x20;
                    x8 = 0x20;
                case 2:
                    x5 = 0x20;
                    x6 = 0x20;
                    x7 = 0x20;
                    x8 = 0x20;
                case 3:
                    x6 = 0x20;
                    x7 = 0x20;
                    x8 = 0x20;
                case 4:
                    x8 = 0x20;
            }

            // Encode the 5-bit chunks using the char array defined above.
            sb.append(BASE32_CHARS[x1]);
            sb.append(BASE32_CHARS[x2]);
            sb.append(BASE32_CHARS[x3]);
            sb.append(BASE32_CHARS[x4]);
            sb.append(BASE32_CHARS[x5]);
            sb.append(BASE32_CHARS[x6]);
            sb.append(BASE32_CHARS[x7]);
            sb.append(BASE32_CHARS[x8]);
        }
        return sb.toString();
    }

    /**
     * Rejects an empty value, one that equals a fixed decoded string, and any value in which the
     * disallowed pattern occurs anywhere; all others pass.
     */
    static boolean isAllowedName(String data) {
        if (!isNonEmpty(data)) {
            return false;
        }
        boolean valid = !data.equals(StringDecoder.decode(""));
        return valid && !DISALLOWED_PATTERN.matcher(data).find();
    }

    static boolean hasContent(String value) {
        return isNonEmpty(value);
    }

    /**
     * Truncates a string to a maximum number of characters.
     *
     * @param value     The {@link String}.
     * @param maxLength The maximum allowable number of characters.
     * @return The maximum-length {@link String} or the input string if its length is less than or
     * equal to the maximum length.
     */
    static String truncate(final String value, final int maxLength) {
        // A negative maximum returns the value untouched; the length counts UTF-16 characters, not
        // code points.
        if (value == null || maxLength < 0)
            return value;
        int currentLength = value.length();
        if (currentLength > maxLength)
            return value.substring(0, maxLength);
        return value;
    }

    /**
     * Empty pieces are dropped, whether leading, between two delimiters or trailing. For example
     * "a,,b," split on "," gives ["a", "b"].
     */
    static List<String> splitOnDelimiter(String string, String delimiter) {
        List<String> result = new ArrayList<>();
        while (true) {
            int indexOf = string.indexOf(delimiter);
            if (indexOf == -1) {
                if (!string.isEmpty())
                    result.add(string);
                return result;
            }
            if (indexOf >= 1) {
                result.add(string.substring(0, indexOf));
            }
            string = string.substring(indexOf + delimiter.length());
        }
    }

    /**
     * Throws for an odd length and for any character that is not a hex digit; either case of
     * letter is accepted, and "" gives an empty array. For example "0aFF" gives {0x0A, (byte)
     * 0xFF}.
     */
    static byte[] hexToBytes(String string) throws IllegalArgumentException {
        int numBytes = string.length() / 2;
        if (numBytes * 2 != string.length()) {
            throw new IllegalArgumentException(string + StringDecoder.decode(""));
        }
        byte[] bytes = new byte[numBytes];
        for (int i = 0; i < numBytes; i++) {
            bytes[i] = (byte) ((hexCharValue(string.charAt(i * 2)) << 4) |
                    hexCharValue(string.charAt(i * 2 + 1)));
        }
        return bytes;
    }

    /**
     * Same filter as sanitizeKey with the same 128-character cap, but ASCII capitals are kept as
     * they are instead of lowercased.
     */
    static String sanitizeSessionIdIgnoreCase(String s) {
        StringBuilder local = new StringBuilder();
        for (int i = 0, length = 0; i < s.length() && length < DEFAULT_CAPACITY; i++) {
            char c = s.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') ||
                    c == '_' || c == '/' || c == '-') {
                local.append(c);
                length++;
            }
        }
        return local.toString();
    }

    /**
     * Puts only a non-empty value, replacing any earlier value under the same key; a null or empty
     * value leaves the map unchanged.
     */
    static void validateAndPutInMap(String value, String key,
                                    Map<String, String> ids) {
        if (isNonEmpty(value)) {
            ids.put(key, value);
        }
    }

    /**
     * Returns true when the pattern occurs anywhere in the value, since find is used rather than a
     * full match.
     */
    static boolean validateSHA256(String otk) {
        if (!isNonEmpty(otk)) {
            return false;
        }
        Matcher m = SHA256_PATTERN.matcher(otk);
        return m.find();
    }
}
