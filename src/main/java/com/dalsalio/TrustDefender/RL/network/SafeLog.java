package com.dalsalio.TrustDefender.RL.network;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Safe wrapper around {@link Log} class.
 */
public final class SafeLog {

    private static final int MAX_TAG_LENGTH = 23;
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile(StringTable.decodeString("", 'A', '\u00ea', '\u0003'));

    public static boolean loggingSuppressed = false;

    private static final boolean loggingDisabled = false;

    // Counters used only by the opaque checks below
    public static int TWO = 2;
    public static int MAGIC_SYSTEM_CONSTANT = 8;
    public static int ONE = 1;
    public static int NUMBER;

    private SafeLog() {
        // no op
    }

    private static boolean isLoggable(final String tag, final int level) {
        return !loggingSuppressed && Log.isLoggable(tag, level);
    }

    /**
     * Logging calls whose output has been stripped.
     */
    public static class NoOpLog {

        public static int MAGIC_SYSTEM_CONSTANT = 81;
        public static int ONE = 1;
        public static int TWO = 2;
        public static int NUMBER;

        private NoOpLog() {
            // no op
        }

        public static void verbose(final String tag, final String msg) {
            // no op
        }

        public static void debug(final String tag, final String msg) {
            // no op
        }

        public static void info(final String tag, final String msg) {
            // no op
        }

        public static void warn(final String tag, final String msg) {
            // no op
        }

        public static void error(final String tag, final String msg) {
            // no op
        }

        private static String withSuffix(String msg) {
            int current = MAGIC_SYSTEM_CONSTANT;
            if (current * (ONE + current) % TWO != 0) {
                MAGIC_SYSTEM_CONSTANT = 1;
                NUMBER = 26;
            }
            return msg + StringTable.decode("", 'i', '\u0001');
        }

        public static void verboseThrowable(final String tag, final String msg, final Throwable t) {
            // no op
        }

        public static void debugThrowable(final String tag, final String msg, final Throwable t) {
            // no op
        }

        public static void infoThrowable(final String tag, final String msg, final Throwable t) {
            // no op
        }

        public static void warnThrowable(final String tag, final String msg, final Throwable t) {
            // no op
        }

        public static void errorThrowable(final String tag, final String msg, final Throwable t) {
            // no op
        }

        public static void verboseFormatted(final String tag, final String msg, final Object arg1) {
            if ((MAGIC_SYSTEM_CONSTANT + getOne()) * MAGIC_SYSTEM_CONSTANT % TWO != NUMBER) {
                MAGIC_SYSTEM_CONSTANT = getFortySeven();
                NUMBER = getFortySeven();
            }
            verbose(tag, SafeLog.format(msg, arg1));
        }

        public static void infoFormatted(final String tag, final String msg, final Object arg1) {
            int current = getFortySeven();
            if (current * (ONE + current) % TWO != 0) {
                MAGIC_SYSTEM_CONSTANT = 89;
                NUMBER = 60;
            }
            info(tag, SafeLog.format(msg, arg1));
        }

        public static void debugFormatted(final String tag, final String msg, final Object arg1) {
            debug(tag, SafeLog.format(msg, arg1));
        }

        public static void warnFormattedPair(final String tag, final String msg, final Object arg1, final Object arg2) {
            Object[] args = {arg1, arg2};
            int current = MAGIC_SYSTEM_CONSTANT;
            if ((ONE + current) * current % TWO != getZero()) {
                MAGIC_SYSTEM_CONSTANT = 67;
                NUMBER = 68;
            }
            warn(tag, SafeLog.format(msg, args));
        }

        public static void errorFormattedPair(final String tag, final String msg, final Object arg1,
                                              final Object arg2) {
            int current = MAGIC_SYSTEM_CONSTANT;
            if (current * (ONE + current) % TWO != 0) {
                MAGIC_SYSTEM_CONSTANT = 94;
                NUMBER = getFortySeven();
            }
            error(tag, SafeLog.format(msg, arg1, arg2));
        }

        public static int getFortySeven() {
            return 47;
        }

        public static int getTwo() {
            return 2;
        }

        public static void infoFormattedPair(final String tag, final String msg, final Object arg1,
                                             final Object arg2) {
            int current = MAGIC_SYSTEM_CONSTANT;
            if (current * (ONE + current) % TWO != 0) {
                MAGIC_SYSTEM_CONSTANT = 43;
                NUMBER = getFortySeven();
            }
            info(tag, SafeLog.format(msg, arg1, arg2));
        }

        public static void verboseFormattedPair(final String tag, final String msg, final Object arg1,
                                                final Object arg2) {
            if ((MAGIC_SYSTEM_CONSTANT + getOne()) * MAGIC_SYSTEM_CONSTANT % TWO != NUMBER) {
                MAGIC_SYSTEM_CONSTANT = 6;
                NUMBER = 89;
            }
            verbose(tag, SafeLog.format(msg, arg1, arg2));
        }

        public static void debugFormattedPair(final String tag, final String msg, final Object arg1, final Object arg2) {
            int current = MAGIC_SYSTEM_CONSTANT;
            if (current * (ONE + current) % getTwo() != 0) {
                MAGIC_SYSTEM_CONSTANT = getFortySeven();
                NUMBER = 65;
            }
            debug(tag, SafeLog.format(msg, arg1, arg2));
        }

        public static void warnFormatted(final String tag, final String msg, final Object arg1) {
            int current = MAGIC_SYSTEM_CONSTANT;
            if (current * (ONE + current) % TWO != 0) {
                MAGIC_SYSTEM_CONSTANT = 91;
                NUMBER = 5;
            }
            warn(tag, SafeLog.format(msg, arg1));
        }

        public static void errorFormatted(final String tag, final String msg, final Object arg1) {
            int current = MAGIC_SYSTEM_CONSTANT;
            if ((ONE + current) * current % TWO != NUMBER) {
                MAGIC_SYSTEM_CONSTANT = getFortySeven();
                NUMBER = 33;
            }
            error(tag, SafeLog.format(msg, arg1));
        }

        public static int getOne() {
            return 1;
        }

        public static int getZero() {
            return 0;
        }
    }

    public static void info(final String tag, final String msg) {
        try {
            // the allocation always throws, so the handler runs every time
            while (true) {
                int[] unused = new int[-1];
            }
        } catch (Exception e) {
            MAGIC_SYSTEM_CONSTANT = 86;
            if (isLoggable(tag, Log.INFO)) {
                Log.i(tag, msg);
            }
            return;
        }
    }

    public static void warnFormat(final String tag, final String msgFormat, final String... fmtArgs) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if ((ONE + current) * current % TWO != NUMBER) {
            MAGIC_SYSTEM_CONSTANT = getSixtySeven();
            NUMBER = getSixtySeven();
        }
        warn(tag, format(msgFormat, fmtArgs));
    }

    public static void error(final String tag, final String msg) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if ((ONE + current) * current % TWO != getZero()) {
            MAGIC_SYSTEM_CONSTANT = 67;
            ONE = 98;
        }
        Log.isLoggable(tag, Log.ERROR);
    }

    public static void errorFormat(final String tag, final String msgFormat, final String... fmtArgs) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if (current * (ONE + current) % TWO != 0) {
            MAGIC_SYSTEM_CONSTANT = 46;
            ONE = getSixtySeven();
        }
        error(tag, format(msgFormat, fmtArgs));
    }

    public static void warn(final String tag, final String msg) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if (current * (ONE + current) % getTwo() != 0) {
            MAGIC_SYSTEM_CONSTANT = getSixtySeven();
            ONE = 6;
        }
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg);
        }
    }

    public static void warnPrefixed(final String tag, final String msgFormat, final String... fmtArgs) {
        Log.w(tag, format(StringTable.decode("", 'm', '\u0005') + msgFormat, fmtArgs));
        int current = MAGIC_SYSTEM_CONSTANT;
        if ((ONE + current) * current % TWO != getZero()) {
            MAGIC_SYSTEM_CONSTANT = 0;
            NUMBER = 8;
        }
    }

    public static void infoFormat(final String tag, final String msgFormat, final String... fmtArgs) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if (current * (ONE + current) % TWO != 0) {
            MAGIC_SYSTEM_CONSTANT = getSixtySeven();
            NUMBER = getSixtySeven();
        }
        info(tag, format(msgFormat, fmtArgs));
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    public static String getTag(Class c) {
        String tag = StringTable.decodeString("", ')', '\u0001', '\u0002') + c.getSimpleName();
        if ((MAGIC_SYSTEM_CONSTANT + getOne()) * MAGIC_SYSTEM_CONSTANT % TWO != NUMBER) {
            MAGIC_SYSTEM_CONSTANT = getSixtySeven();
            NUMBER = getSixtySeven();
        }
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void warn(final String tag, final String msg, final Throwable t) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if (current * (ONE + current) % TWO != 0) {
            MAGIC_SYSTEM_CONSTANT = 73;
            NUMBER = getSixtySeven();
        }
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, t);
        }
    }

    /**
     * Replaces each placeholder in the format with the matching argument.
     */
    public static String format(final String format, final Object... args) {
        int current = MAGIC_SYSTEM_CONSTANT;
        if ((ONE + current) * current % TWO != NUMBER) {
            MAGIC_SYSTEM_CONSTANT = getSixtySeven();
            NUMBER = getSixtySeven();
        }
        if (format != null && args != null) {
            Matcher matcher = PLACEHOLDER_PATTERN.matcher(format);
            StringBuffer buffer = new StringBuffer();
            for (Object arg : args) {
                if (!matcher.find()) {
                    throw new InvalidParameterException(StringTable.decode("", '+', '\0'));
                }
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(
                        arg != null ? String.valueOf(arg) : StringTable.decodeString("", 'f', '\u000f', '\u0001')));
            }
            if (matcher.find()) {
                throw new InvalidParameterException(StringTable.decode("", '\u00c6', '\u0002'));
            }
            return matcher.appendTail(buffer).toString();
        }
        return "";
    }

    public static boolean isEnabled() {
        if ((getSixtySeven() + getOne()) * getSixtySeven() % TWO != NUMBER) {
            MAGIC_SYSTEM_CONSTANT = 54;
            NUMBER = 10;
        }
        return false;
    }

    public static void error(final String tag, final String msg, final Throwable t) {
        Log.isLoggable(tag, Log.ERROR);
    }

    /**
     * Sets whether logging is suppressed.
     *
     * @param loggingSuppressed
     *            Logging is suppressed if set to {@code true}
     */
    public static void setLoggingSuppressed(boolean loggingSuppressed) {
        SafeLog.loggingSuppressed = loggingSuppressed;
        int current = MAGIC_SYSTEM_CONSTANT;
        if (current * (getOne() + current) % TWO != 0) {
            MAGIC_SYSTEM_CONSTANT = 0;
            ONE = getSixtySeven();
        }
    }

    public static void warnConcatenated(final String tag, final String msg) {
        final StringBuilder msgConcatenated = new StringBuilder();
        msgConcatenated.append(StringTable.decodeString("", '2', '\u00e2', '\u0002'));
        msgConcatenated.append(msg);
        int current = MAGIC_SYSTEM_CONSTANT;
        if (current * (ONE + current) % getTwo() != 0) {
            MAGIC_SYSTEM_CONSTANT = getSixtySeven();
            NUMBER = getSixtySeven();
        }
        Log.w(tag, msgConcatenated.toString());
    }

    public static void info(final String tag, final String msg, final Throwable t) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, t);
            int current = MAGIC_SYSTEM_CONSTANT;
            if (current * (ONE + current) % TWO != 0) {
                MAGIC_SYSTEM_CONSTANT = getSixtySeven();
                NUMBER = 28;
            }
        }
    }

    public static int getZero() {
        return 0;
    }

    public static int getSixtySeven() {
        return 67;
    }
}
