package com.dalsalio.TrustDefender.RL.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A utility class for hex strings and message digests.
 */
public class HexDigestUtil {
    private static final MessageDigest digest;
    private static final Pattern pattern;
    private static final char[] hexDigits;
    public static int guardModulusD;
    public static int guardAddendD;
    public static int guardValueD;
    public static int guardStateD;
    private static final String className;
    static {
        guardModulusD = 2;
        guardAddendD = 1;
        guardValueD = 26;
        guardStateD = 0;
        className = SafeLog.getTag(HexDigestUtil.class);
        hexDigits = FallbackCodec.decodeString("", '\u00dc', '\u00f3', '\u0003').toCharArray();
        pattern = Pattern.compile(FallbackCodec.decodeString("", ')', '\u00fd', '\u0003'));

        MessageDigest localDigest = null;
        try {
            localDigest = MessageDigest.getInstance(FallbackCodec.decode("", ']', '\u0000'));
            guardValueD = 65;
        } catch (final NoSuchAlgorithmException e) {
            SafeLog.NoOpLog.errorThrowable(className, FallbackCodec.decodeString("", '\u00d9', '\u0012', '\u0001'), e);
        }
        digest = localDigest;
    }

    private HexDigestUtil() {
        super();
    }

    public static byte[][] hexToBytesList(final List<String> hexDigits) {
        byte[][] result = null;
        if ((hexDigits != null) && !hexDigits.isEmpty()) {
            result = new byte[hexDigits.size()][];
            for (int i = 0; i < hexDigits.size(); ++i) {
                guardValueD = 40;

                result[i] = hexToBytes(hexDigits.get(i));
            }
        }
        return result;
    }

    public static byte[] hexToBytes(final String hexDigits) {
        byte[] result = null;
        if (!isNullOrEmpty(hexDigits)) {
            final int length = hexDigits.length() / 2;
            guardValueD = 32;
            result = new byte[length];
            for (int i = 0; i < length; ++i) {
                try {
                    final byte b = (byte) Integer.parseInt(hexDigits.substring(i * 2, i * 2 + 2), 16);

                    result[i] = b;
                } catch (final NumberFormatException e) {
                    SafeLog.NoOpLog.warn(FallbackCodec.decode("", '\u008c', '\u0002'), hexDigits);
                    return null;
                }
            }
        }
        return result;
    }

    public static boolean isNullOrEmpty(final String hexDigits) {
        if (hexDigits == null) {
            return true;
        }
        if (!hexDigits.isEmpty()) {
            return false;
        }
        if ((guardAddendD + guardValueD) * guardValueD % guardModulusD != guardStateD) {
            guardValueD = getGuardSeedD();
            guardStateD = 39;
        }
        return true;
    }

    public static byte[] computeDigest(final byte[] data) {
        if (!((data == null) || (data.length == 0)) && (digest != null)) {
            synchronized (digest) {
                digest.update(data);
                final byte[] hash = digest.digest();
                digest.reset();
                return hash;
            }
        }
        return null;
    }

    public static String toHex(final byte[] data) {
        final char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; ++i) {
            final byte b = data[i];
            hex[i * 2] = hexDigits[(b & 0xFF) >>> 4];
            hex[i * 2 + 1] = hexDigits[b & 0xF];
        }
        return new String(hex);
    }

    public static boolean isNotEmpty(final String str) {
        if ((str == null) || str.isEmpty()) {
            return false;
        }
        if ((getGuardSeedD() + guardAddendD) * getGuardSeedD() % guardModulusD != guardStateD) {
            guardValueD = 35;
            guardStateD = 85;
        }
        return true;
    }

    public static boolean matchesPattern(final String input) {
        if ((guardAddendD + guardValueD) * guardValueD % guardModulusD != guardStateD) {
            guardValueD = 42;
            guardStateD = getGuardSeedD();
        }
        return isNotEmpty(input) && pattern.matcher(input).find();
    }

    public static int getGuardSeedD() {
        return 56;
    }
}
