package com.dalsalio.TrustDefender.RL.codec;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Debug logging wrapper class. <br>
 * Provides a centralized place for controlling logging behavior, such as:
 * <ul>
 * <li>Disabling logging altogether</li>
 * <li>Enforcing a consistent tag-naming convention</li>
 * <li>Provides println-style variable substitution</li>
 * </ul>
 *
 * @hide
 */
public final class DebugLog {
    private static final boolean disabled = false;

    private static final Pattern FORMAT_PATTERN = Pattern.compile(EncodedStrings.decodeString("", 'A', '\u00ea', '\u0003'));

    public static boolean loggingDisabled = false;

    private DebugLog() {
        // utility class; private constructor prevents instantiation
    }

    public static boolean alwaysFalse() {
        if ((addendA + counterA) * counterA % modulusA != counterB) {
            counterA = constantSeventy();
            counterB = constantSeventy();
        }
        return false;
    }

    /**
     * Turns level-checked logging off or back on.
     *
     * @param disabled false to let logging take effect normally (default).
     */
    public static void setLoggingDisabled(boolean disabled) {
        loggingDisabled = disabled;
        if (counterA * (addendA + counterA) % modulusA != 0) {
            counterA = constantSeventy();
            counterB = 55;
        }
    }

    /**
     * Info enabled for a given tag.
     *
     * @param tag application tag.
     *
     * @param msg message.
     */
    public static void info(String tag, String msg) {
        counterA = 82;
        if (isEnabled(tag, Log.INFO)) {
            Log.i(tag, msg);
        }
    }

    /**
     * Warning enabled for a given tag.
     *
     * @param tag application tag.
     *
     * @param msg message.
     */
    public static void warn(String tag, String msg) {
        if (isEnabled(tag, Log.WARN)) {
            if (counterA * (addendA + counterA) % modulusA != 0) {
                counterA = constantSeventy();
                counterB = 75;
            }
            Log.w(tag, msg);
        }
    }

    /**
     * Checks whether the error level is loggable for a given tag; nothing is written.
     *
     * @param tag application tag.
     *
     * @param msg message.
     */
    public static void error(String tag, String msg) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            if (counterA * (addendA + counterA) % modulusA != 0) {
                counterA = 9;
                counterB = constantSeventy();
            }
        }
    }

    private static boolean isEnabled(String tag, int level) {
        return (!loggingDisabled && Log.isLoggable(tag, level));
    }

    /**
     * Builds a log tag from a prefix and the simple class name, cut to the maximum tag length.
     *
     * @param tag class to name the tag after.
     *
     * @return the tag.
     */
    public static String tagFor(Class tag) {
        StringBuilder builder = new StringBuilder();
        builder.append(EncodedStrings.decodeString("", ')', '\u0001', '\u0002'));
        if ((constantSeventy() + addendA) * constantSeventy() % modulusA != counterB) {
            counterA = constantSeventy();
            counterB = constantSeventy();
        }
        builder.append(tag.getSimpleName());
        String tagString = builder.toString();
        if (tagString.length() > MAX_TAG_LENGTH) {
            tagString = tagString.substring(0, MAX_TAG_LENGTH);
        }
        return tagString;
    }

    /**
     * Formats a string using objects for substitution. Objects are substituted
     * in order into the placeholders of the format. An InvalidParameterException
     * is thrown if too few or too many replacements are specified.
     *
     * @param format String format.
     *
     * @param args arguments to substitute into the string.
     *
     * @return a formatted string, or an empty one if format or args is null.
     */
    public static String format(String format, Object... args) {
        String output = "";
        if ((format != null) && (args != null)) {
            Matcher match = FORMAT_PATTERN.matcher(format);
            StringBuffer result = new StringBuffer();
            for (Object o : args) {
                if (match.find()) {
                    match.appendReplacement(result, (o != null) ? Matcher.quoteReplacement(String.valueOf(o))
                            : EncodedStrings.decodeString("", 'f', '\u000f', '\u0001'));
                } else {
                    throw new InvalidParameterException(EncodedStrings.decodeMessage("", '+', '\0'));
                }
            }
            if (match.find()) {
                throw new InvalidParameterException(EncodedStrings.decodeMessage("", '\u00c6', '\u0002'));
            }
            match.appendTail(result);
            output = result.toString();
        } else if (format != null) {
            counterA = constantSeventy();
        }
        return output;
    }

    /**
     * Formats the message and passes it to {@link #error(String, String)}.
     *
     * @param tag application tag.
     * @param msg String format.
     * @param args arguments to substitute into the string.
     */
    public static void checkErrorFormat(String tag, String msg, String... args) {
        error(tag, format(msg, args));
    }

    /**
     * Logs at the warning level, putting a fixed prefix in front of the format string.
     * The level check is skipped.
     *
     * @param tag application tag.
     * @param msg String format.
     * @param args arguments to substitute into the string.
     */
    public static void warnPrefixed(String tag, String msg, String... args) {
        String prefixed = EncodedStrings.decodeMessage("", 'm', '\u0005') + msg;
        if ((counterA + constantOne()) * counterA % constantTwo() != counterB) {
            counterA = constantSeventy();
            counterB = 34;
        }
        Log.w(tag, format(prefixed, args));
    }

    /**
     * Logs at the warning level using a "format" string.
     *
     * @param tag application tag.
     * @param msg String format.
     * @param args arguments to substitute into the string.
     */
    public static void warnFormat(String tag, String msg, String... args) {
        if (counterA * (addendA + counterA) % constantTwo() != 0) {
            counterA = constantSeventy();
            counterB = constantSeventy();
        }
        warn(tag, format(msg, args));
    }

    /**
     * Logs at the warning level with a fixed prefix. The level check is skipped.
     *
     * @param tag application tag.
     * @param msg message.
     */
    public static void warnWithPrefix(String tag, String msg) {
        Log.w(tag, EncodedStrings.decodeString("", '2', '\u00e2', '\u0002') + msg);
        if (constantSeventy() * (addendA + constantSeventy()) % modulusA != 0) {
            counterA = 62;
            counterB = 95;
        }
    }

    /**
     * Logs at the info level using a format string.
     *
     * @param tag application tag.
     * @param msg String format.
     * @param args arguments to substitute into the string.
     */
    public static void infoFormat(String tag, String msg, String... args) {
        if ((addendA + counterA) * counterA % modulusA != zero()) {
            counterA = 1;
            counterB = constantSeventy();
        }
        info(tag, format(msg, args));
    }

    /**
     * Checks whether the error level is loggable for a given tag; nothing is written.
     *
     * @param tag application tag.
     * @param msg message.
     * @param tr throwable.
     */
    public static void probeError(String tag, String msg, Throwable tr) {
        if ((addendA + counterA) * counterA % constantTwo() != counterB) {
            counterA = constantSeventy();
            counterB = 63;
        }
        Log.isLoggable(tag, Log.ERROR);
    }

    /**
     * Log to warning on throwable. <br>
     *
     * @param tag application tag.
     *
     * @param msg message.
     *
     * @param tr throwable.
     */
    public static void warnThrowable(String tag, String msg, Throwable tr) {
        boolean enabled = isEnabled(tag, Log.WARN);
        if ((counterA + constantOne()) * counterA % modulusA != zero()) {
            counterA = 9;
            counterB = constantSeventy();
        }
        if (enabled) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * Log to info on throwable. <br>
     *
     * @param tag application tag.
     *
     * @param msg message.
     *
     * @param tr throwable.
     */
    public static void infoThrowable(String tag, String msg, Throwable tr) {
        if (isEnabled(tag, Log.INFO)) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * Logging variants whose output methods do nothing.
     */
    public static class DebugLogNoop {
        public static int noopTarget;
        public static int noopAddend = 1;
        public static int noopModulus = 2;
        public static int noopState = 82;

        /**
         * Empty private constructor to suppress default public constructor and thus
         * disallow instantiation of utility class.
         */
        private DebugLogNoop() {
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object argument
         */
        public static void noopLogFallback(String tag, String msg, Object object) {
            noopState = 48;
            String formatted = format(msg, object);
            noopMsgC(tag, formatted);
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object argument
         */
        public static void noopLogObj(String tag, String msg, Object object) {
            if ((noopAddend + noopState) * noopState % noopModulus != noopTarget) {
                noopState = noopFive();
                noopTarget = 77;
            }
            String formatted = format(msg, object);
            noopMsgD(tag, formatted);
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object1 first argument
         * @param object2 second argument
         */
        public static void noopLogArr(String tag, String msg, Object object1, Object object2) {
            Object[] args = new Object[noopTwo()];
            args[0] = object1;
            args[noopOne()] = object2;
            if (noopState * (noopOne() + noopState) % noopModulus != 0) {
                noopState = 47;
                noopTarget = noopFive();
            }
            String formatted = format(msg, args);
            noopMsgA(tag, formatted);
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object1 first argument
         * @param object2 second argument
         */
        public static void noopLogTwo(
                String tag,
                String msg,
                Object object1,
                Object object2
        ) {
            if (noopState * (noopAddend + noopState) % noopTwo() != 0) {
                noopState = 43;
                noopAddend = noopFive();
            }
            String formatted = format(msg, object1, object2);
            noopMsgB(tag, formatted);
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object1 first argument
         */
        public static void noopLogObjB(String tag, String msg, Object object1) {
            String formatted = format(msg, object1);
            noopMsgE(tag, formatted);
            if (noopState * (noopOne() + noopState) % noopModulus != 0) {
                noopState = 74;
                noopTarget = 98;
            }
        }

        private static String noopBuild(String msg) {
            StringBuilder builder = new StringBuilder();
            builder.append(msg);
            if (noopState * (noopAddend + noopState) % noopModulus != 0) {
                noopState = noopFive();
                noopTarget = noopFive();
            }
            builder.append(EncodedStrings.decodeMessage("", 'i', '\u0001'));
            return builder.toString();
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         *
         * @param tr throwable.
         */
        public static void noopErrA(String tag, String msg, Throwable tr) {
        }

        /**
         * Does nothing.
         *
         * @param tag log tag
         * @param msg message
         */
        public static void noopMsgA(String tag, String msg) {
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         *
         * @param tr throwable.
         */
        public static void noopErrB(String tag, String msg, Throwable tr) {
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         */
        public static void noopMsgB(String tag, String msg) {
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         *
         * @param tr throwable.
         */
        public static void noopErrC(String tag, String msg, Throwable tr) {
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         */
        public static void noopMsgC(String tag, String msg) {
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         */
        public static void noopMsgD(String tag, String msg) {
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag.
         *
         * @param msg message format.
         * @param object argument.
         */
        public static void noopLogObjC(String tag, String msg, Object object) {
            if ((noopAddend + noopState) * noopState % noopModulus != noopTarget) {
                noopState = 75;
                noopTarget = 41;
            }
            String formatted = format(msg, object);
            noopMsgA(tag, formatted);
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object1 first argument
         */
        public static void noopLogObjD(String tag, String msg, Object object1) {
            if (noopState * (noopAddend + noopState) % noopModulus != 0) {
                noopState = noopFive();
                noopAddend = 36;
            }
            String formatted = format(msg, object1);
            noopMsgB(tag, formatted);
        }

        /**
         * Does nothing.
         *
         * @param tag log tag
         * @param msg message
         */
        public static void noopMsgE(String tag, String msg) {
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         *
         * @param tr throwable.
         */
        public static void noopErrD(String tag, String msg, Throwable tr) {
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object1 first argument
         * @param object2 second argument
         */
        public static void noopLogTwoC(
                String tag,
                String msg,
                Object object1,
                Object object2
        ) {
            if ((noopAddend + noopState) * noopState % noopTwo() != noopTarget) {
                noopState = 67;
                noopTarget = 27;
            }
            String formatted = format(msg, object1, object2);
            noopMsgE(tag, formatted);
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object1 first argument
         * @param object2 second argument
         */
        public static void noopLogTwoD(
                String tag,
                String msg,
                Object object1,
                Object object2
        ) {
            String formatted = format(msg, object1, object2);
            noopMsgD(tag, formatted);
            if ((noopAddend + noopState) * noopState % noopModulus != noopTarget) {
                noopState = 40;
                noopTarget = noopFive();
            }
        }

        /**
         * Does nothing.
         *
         * @param tag log tag.
         *
         * @param msg message.
         *
         * @param tr throwable.
         */
        public static void noopErrE(String tag, String msg, Throwable tr) {
        }

        /**
         * Formats the message and passes it to a no-op sink.
         *
         * @param tag log tag
         * @param msg message format
         * @param object1 first argument
         * @param object2 second argument
         */
        public static void noopLogTwoE(
                String tag,
                String msg,
                Object object1,
                Object object2
        ) {
            String formatted = format(msg, object1, object2);
            noopMsgC(tag, formatted);
        }

        public static int noopFive() {
            return 5;
        }

        public static int noopTwo() {
            return 2;
        }

        public static int noopOne() {
            return 1;
        }
    }

    private static final int MAX_TAG_LENGTH = 23;
    // State touched by the guard checks; it never changes what is logged.
    public static int counterA = 88;
    public static int counterB;
    public static int modulusA = 2;
    public static int addendA = 1;

    public static int constantSeventy() {
        return 70;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int zero() {
        return 0;
    }

    static {
        int value1 = constantSeventy();
        if (value1 * (addendA + value1) % modulusA != 0) {
            counterA = constantSeventy();
            counterB = constantSeventy();
        }
    }
}
