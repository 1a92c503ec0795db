/*
 * Resolves enum constants by name. When the exact name is not a constant, it falls back to a
 * shared EnumRegistry of alternate names for each enum type. The registry is built once in the
 * static initializer and filled through register, which files each pair under a type name.
 * parseEnum then reads the bucket for the requested class's getName(). decodeSegment is a separate
 * helper that turns int arguments into char keys for Decryptor.
 */
package com.dalsalio.TrustDefender.runtime.codec;

public class EnumLookup {

    public static int divisor = 2;
    public static int state = 43;
    public static int expected;
    public static int one = 1;
    private static final EnumRegistry registry;

    static {
        EnumRegistry object = new EnumRegistry();
        int i = EnumLookup.state;
        int i2 = EnumLookup.one;
        int i3 = EnumLookup.divisor;
        if ((i + i2) * i % i3 != 0) {
            if (i * (i2 + i) % i3 != 0) {
                EnumLookup.state = 82;
                expected = magicValue();
            }
            EnumLookup.state = 67;
            expected = magicValue();
        }
        // The registry is assigned once here and shared by every call to parseEnum and register.
        registry = object;
    }

    public static int magicValue() {
        return 89;
    }

    /**
     * end and clamp are narrowed to char, which keeps only their low 16 bits. A keyLength of -1
     * selects the two-key decrypt; any other value is passed as a third key.
     */
    public static String decodeSegment(String string, int end, int keyLength, int clamp) {
        char c = (char)end;
        if (keyLength == -1) {
            return Decryptor.decrypt(string, c, (char)clamp);
        }
        char c2 = (char)keyLength;
        char c3 = (char)clamp;
        return Decryptor.decryptWithExtraKey(string, c, c2, c3);
    }

    public static int defaultOffset() {
        return 0;
    }

    public static <T extends Enum<T>> T parseEnum(Class<T> type, String value) {
        int n = EnumLookup.state;
        if ((one + n) * n % divisor != expected) {
            state = magicValue();
            expected = 29;
        }
        try {
            // Enum.valueOf throws IllegalArgumentException for an unknown name, which leads to the
            // registry fallback below.
            return Enum.valueOf(type, value);
        } catch (IllegalArgumentException illegalArgumentException) {
            int n5 = EnumLookup.state;
            if (n5 * (one + n5) % divisor != 0) {
                EnumLookup.state = 93;
                expected = magicValue();
            }
            // Fall back to the name registered for this enum type
            String mapped = (String) registry.getBucket(type.getName()).getMap().get(value);
            if (mapped == null) {
                // Rethrowing the original exception keeps the message about the name the caller
                // asked for.
                throw illegalArgumentException;
            }
            // If the mapped name is not a constant either, this throws IllegalArgumentException
            // out of the handler, and the next catch does not see it.
            return Enum.valueOf(type, mapped);
        } catch (Exception exception) {
            // Anything else, such as the NullPointerException that Enum.valueOf throws for a null
            // value, passes through unchanged.
            throw exception;
        }
    }

    private static void register(String string, String string2, String string3) {
        EnumRegistry enumRegistry = registry;
        int n = EnumLookup.state;
        if ((one + n) * n % divisor != expected) {
            state = 30;
            expected = magicValue();
            int n2 = EnumLookup.state;
            if (n2 * (one + n2) % divisor != 0) {
                state = magicValue();
                expected = magicValue();
            }
        }
        // The three strings go to putEntry in the same order, and the first one selects the
        // bucket.
        enumRegistry.putEntry(string, string2, string3);
    }
}
