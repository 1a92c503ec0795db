/*
 * Collects string key-value pairs for a request body and serializes them as a URL-encoded form
 * string, cutting each value to its own length limit or, if the key has none, to a shared one.
 * toBytes gzips that string and returns the plain bytes if compression throws. mergeFrom copies
 * entries and their per-key limits from another instance. Limits are read only at serialization,
 * so they can be set at any point before toFormString or toBytes.
 */
package app.devicecheck;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Builds a list of POST entries. Each entry may store its own value length limit;
 * entries without one fall back to the shared POST value length limit.
 */
class PostBody extends HashMap<String, String> {
    /**
     * Zero disables the shared limit; it applies only to keys that have no entry in valueLimits.
     */
    private int postValueLengthLimit = 0;
    private static String logTag;

    /**
     * A per-key limit of -1 turns truncation off and also blocks the shared limit, since the
     * fallback needs a missing entry: with -1 and a shared limit of 10, a 30-character value stays
     * 30.
     */
    private final HashMap<String, Integer> valueLimits = new HashMap<>();

    PostBody add(String key, String value) {
        return addNormalized(key, value, false);
    }

    PostBody addWithLimit(String key, String value, Integer limit) {
        // The limit is stored even when the value is then skipped as empty.
        valueLimits.put(key, limit);
        return addNormalized(key, value, false);
    }

    PostBody addNormalized(String key, String value, boolean normalize) {
        // Empty values are not stored, so an earlier value under the same key is kept.
        if (StringUtils2.isEmpty(value)) {
            return this;
        }
        if (normalize) {
            // Locale.US keeps lowercasing the same whatever the device's default locale is.
            put(key, value.toLowerCase(Locale.US));
        }
        else {
            put(key, value);
        }
        return this;
    }

    private static byte[] gzip(String input) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length());
        try (OutputStream gos = new GZIPOutputStream(byteArrayOutputStream)) {
            gos.write(input.getBytes());
        }
        // Read only after the try block has closed the gzip stream, because closing writes the
        // final compressed data.
        return byteArrayOutputStream.toByteArray();
    }

    PostBody mergeFrom(Map<String, String> source) {
        if (source instanceof PostBody) {
            for (Map.Entry<String, String> entry : source.entrySet()) {
                // Limits are carried over so merged entries truncate the same way they did in the
                // source.
                Integer valueLimit = ((PostBody) source).getValueLimit(entry.getKey());
                if (valueLimit != null) {
                    addWithLimit(entry.getKey(), entry.getValue(), valueLimit);
                }
                else {
                    add(entry.getKey(), entry.getValue());
                }
            }
        }
        else {
            // Plain maps are copied as they are, with no empty-value filter and no limits.
            super.putAll(source);
        }
        return this;
    }

    String toFormString() {
        StringBuilder serialized = new StringBuilder();
        // HashMap order is unspecified, so the order of entries in the output is not fixed.
        for (String key : this.keySet()) {
            String value = this.get(key);
            if (value != null && !value.isEmpty()) {
                if (serialized.length() > 0) {
                    serialized.append("");
                }
                serialized.append(key).append("");
                Integer valueLimit = this.valueLimits.get(key);
                // -1 means the entry has no length limit
                if (valueLimit != null && valueLimit != -1) {
                    if (value.length() > valueLimit) {
                        // Example: limit 5 turns "abcdefgh" into "abcde".
                        value = value.substring(0, valueLimit);
                    }
                }
                // Example: no per-key limit and a shared limit of 4 turn "abcdefgh" into "abcd".
                if (valueLimit == null && postValueLengthLimit != 0) {
                    if (value.length() > postValueLengthLimit) {
                        value = value.substring(0, postValueLengthLimit);
                    }
                }
                // Truncation happens before encoding, so the encoded value can be longer than the
                // limit.
                serialized.append("").append(StringUtils2.urlEncode(value));
            }
        }
        return serialized.toString();
    }

    Integer getValueLimit(String key) {
        return this.valueLimits.get(key);
    }

    void setPostValueLengthLimit(int limit) {
        this.postValueLengthLimit = limit;
    }

    int getPostValueLengthLimit() {
        return postValueLengthLimit;
    }

    byte[] toBytes() {
        String bodyString = this.toFormString();
        byte[] gzipped = null;
        try {
            gzipped = PostBody.gzip(bodyString);
        }
        catch (IOException ex) {
            LogWrapper.error(logTag, Texts.resolve(""), ex);
            ErrorReporter.getInstance().report(ex);
        }
        // Falls back to uncompressed bytes, and the return value does not show which kind the
        // caller got.
        if (gzipped == null) {
            gzipped = bodyString.getBytes();
        }

        return gzipped;
    }

    public static int flowState;
    public static int stateSeed;

    static {
        LogWrapper.levelState = 3935;
        Texts.seedA = 5722;
        flowState = 3226;
        Texts.seedB = 7670;
        LogWrapper.countState = 5011;
        stateSeed = 6054;
        logTag = LogWrapper.tagFor(PostBody.class);
    }
} // class PostBody
