/*
 * Routes Android log calls through a check that combines a static disable flag with
 * Log.isLoggable, and fills placeholders in message templates. The info and warn methods write
 * through Log.i or Log.w only when that check passes, and the varargs overloads first run format
 * and then write or delegate. The nested Dev class adds a static suffix to tags and forwards only
 * when the constant DEBUG_ENABLED is true. refreshLoggable reports verbose loggability to the
 * DeviceIntegrityChecker singleton, and setLoggingDisabled changes the shared flag that every
 * later isLoggable check reads.
 */
package app.devicecheck;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A log wrapper class that checks a global disable flag before logging and
 * formats messages with placeholders.
 * <p>
 * It also supports 'Dev' logging which are logging calls that are by default ignored.
 */
public final class LogWrapper {

    /**
     * <p>Dev logger used to log only when {@code DEBUG_ENABLED} is set.</p>
     * <p>Note: {@code DEBUG_ENABLED} is false, so it never calls Log and never logs.</p>
     */
    static class Dev {

        /**
         * Suffix appended to every Dev tag, assigned by the static initializer before any Dev
         * method reads it.
         */
        static String tagSuffix;
        static {
            resetSuffix(false);
        }

        private Dev() {}

        /**
         * Reset the log tag suffix with the default.
         */
        public static void resetSuffix(boolean forceReset) {
            // With forceReset true the method calls itself with false and then assigns again, so
            // both paths end with the same assignment.
            if (forceReset)
                resetSuffix(false);

            tagSuffix = StringDecoder.NRz("");
        }

        private static String appendSuffix(String tag) {
            return tag + tagSuffix;
        }

        /**
         * Dev's v and debug overloads call Log directly and skip the loggingDisabled check, while
         * info, warn and error go through the outer methods, which apply it.
         */
        static void v(String tag, String msg) {
            if (DEBUG_ENABLED)
                Log.v(appendSuffix(tag), msg);
        }

        static void debug(String tag, String msg) {
            if (DEBUG_ENABLED)
                Log.d(appendSuffix(tag), msg);
        }

        static void info(String tag, String msg) {
            if (DEBUG_ENABLED)
                LogWrapper.info(appendSuffix(tag), msg);
        }

        static void warn(String tag, String msg) {
            if (DEBUG_ENABLED)
                LogWrapper.warn(appendSuffix(tag), msg);
        }

        static void error(String tag, String msg) {
            if (DEBUG_ENABLED)
                LogWrapper.error(appendSuffix(tag), msg);
        }

        /**
         * format runs only inside the DEBUG_ENABLED branch, so a placeholder mismatch cannot throw
         * here while that constant is false.
         */
        static void v(String tag, String msg, Object arg) {
            if (DEBUG_ENABLED)
                Log.v(appendSuffix(tag), format(msg, arg));
        }

        static void debug(String tag, String msg, Object arg) {
            if (DEBUG_ENABLED)
                Log.d(appendSuffix(tag), format(msg, arg));
        }

        static void info(String tag, String msg, Object arg) {
            if (DEBUG_ENABLED)
                LogWrapper.info(appendSuffix(tag), format(msg, arg));
        }

        static void warn(String tag, String msg, Object arg) {
            if (DEBUG_ENABLED)
                LogWrapper.warn(appendSuffix(tag), format(msg, arg));
        }

        static void error(String tag, String msg, Object arg) {
            if (DEBUG_ENABLED)
                LogWrapper.error(appendSuffix(tag), format(msg, arg));
        }

        static void v(String tag, String msg, Object arg0, Object arg1) {
            if (DEBUG_ENABLED)
                Log.v(appendSuffix(tag), format(msg, arg0, arg1));
        }

        static void debug(String tag, String msg, Object arg0, Object arg1) {
            if (DEBUG_ENABLED)
                Log.d(appendSuffix(tag), format(msg, arg0, arg1));
        }

        static void info(String tag, String msg, Object arg0, Object arg1) {
            if (DEBUG_ENABLED)
                LogWrapper.info(appendSuffix(tag), format(msg, arg0, arg1));
        }

        static void warn(String tag, String msg, Object arg0, Object arg1) {
            if (DEBUG_ENABLED)
                LogWrapper.warn(appendSuffix(tag), format(msg, arg0, arg1));
        }

        static void error(String tag, String msg, Object arg0, Object arg1) {
            if (DEBUG_ENABLED)
                LogWrapper.error(appendSuffix(tag), format(msg, arg0, arg1));
        }

        /**
         * The Throwable overloads pass msg unformatted, so placeholders in it stay as written.
         */
        static void v(String tag, String msg, Throwable throwable) {
            if (DEBUG_ENABLED)
                Log.v(appendSuffix(tag), msg, throwable);
        }

        static void debug(String tag, String msg, Throwable throwable) {
            if (DEBUG_ENABLED)
                Log.d(appendSuffix(tag), msg, throwable);
        }

        static void info(String tag, String msg, Throwable throwable) {
            if (DEBUG_ENABLED)
                LogWrapper.info(appendSuffix(tag), msg, throwable);
        }

        static void warn(String tag, String msg, Throwable throwable) {
            if (DEBUG_ENABLED)
                LogWrapper.warn(appendSuffix(tag), msg, throwable);
        }

        static void error(String tag, String msg, Throwable throwable) {
            if (DEBUG_ENABLED)
                LogWrapper.error(appendSuffix(tag), msg, throwable);
        }

    }

    /**
     * Private constructor; the class is used only through static members.
     */
    private LogWrapper() {}

    static boolean isLoggingStubbed() {
        return false;
    }

    /**
     * Returns early when logging is disabled or Log.isLoggable rejects INFO for this tag.
     */
    public static void info(String tag, String msg) {
        if (!isLoggable(tag, Log.INFO))
            return;
        Log.i(tag, msg);
    }

    static void warn(String tag, String msg) {
        if (!isLoggable(tag, Log.WARN))
            return;
        Log.w(tag, msg);
    }

    /**
     * Writes without calling isLoggable, so setLoggingDisabled(true) does not silence it.
     */
    static void warnPrefixed(String tag, String msg) {
        Log.w(tag, StringDecoder.NRz("") + msg);
    }

    public static void error(String tag, String msg) {
        // Only the loggable check is made; nothing is written for errors.
        Log.isLoggable(tag, Log.ERROR);
    }

    public static void info(String tag, String msg, Throwable throwable) {
        if (!isLoggable(tag, Log.INFO))
            return;
        Log.i(tag, msg, throwable);
    }

    static void warn(String tag, String msg, Throwable throwable) {
        if (!isLoggable(tag, Log.WARN))
            return;
        Log.w(tag, msg, throwable);
    }

    /**
     * The prefix is joined to msg before formatting, so any placeholder in the prefix also
     * consumes an argument.
     */
    static void warnPrefixed(String tag, String msg, String... args) {
        Log.w(tag, format(StringDecoder.NRz("") + msg, args));
    }

    public static void error(String tag, String msg, Throwable throwable) {
        // Only the loggable check is made; nothing is written for errors.
        Log.isLoggable(tag, Log.ERROR);
    }

    /**
     * Checks loggability before formatting, so format is skipped, and cannot throw, when INFO is
     * not loggable.
     */
    public static void info(String tag, String msg, String... args) {
        if (!isLoggable(tag, Log.INFO))
            return;
        Log.i(tag, format(msg, args));
    }

    /**
     * Formats before delegating, so a placeholder mismatch throws even when WARN would not be
     * logged.
     */
    static void warn(String tag, String msg, String... args) {
        warn(tag, format(msg, args));
    }

    public static void error(String tag, String msg, String... args) {
        error(tag, format(msg, args));
    }

    /**
     * Placeholder pattern, compiled once.
     */
    private static final Pattern placeholderPattern = Pattern.compile(StringDecoder.NRz(""));
    /**
     * Matches placeholders left to right, one per argument. For example, a template with two
     * placeholders and two arguments gets both replaced in order, then the tail is appended. A
     * null template or a null argument array yields an empty string instead.
     */
    static String format(String msg, Object ... objs) {
        if (msg == null || objs == null)
            return ""; // Return empty string instead of throwing

        Matcher m = placeholderPattern.matcher(msg);
        // appendReplacement and appendTail accumulate the output in this buffer.
        StringBuffer sb = new StringBuffer();
        for (Object obj : objs) {
            if (m.find()) {
                // A null argument gets a fixed replacement text rather than String.valueOf's
                // result.
                if (obj != null)
                    m.appendReplacement(sb, String.valueOf(obj).replace("", ""));
                else
                    m.appendReplacement(sb, StringDecoder.NRz(""));
            } else {
                throw new InvalidParameterException(StringDecoder.NRz(""));
            }
        }

        // Any placeholder left after the arguments run out also throws, so the placeholder and
        // argument counts must be equal.
        if (m.find()) {
            throw new InvalidParameterException(StringDecoder.NRz(""));
        }
        // Copies the text after the last replaced placeholder.
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Get tag for the target class name.
     */
    public static String tagFor(Class targetClazz) {
        // getSimpleName returns an empty string for anonymous classes, so such tags hold only the
        // prefix.
        String tag = StringDecoder.NRz("") + targetClazz.getSimpleName();
        // Android's Log.isLoggable rejects tags over 23 characters on older releases. A prefix
        // plus a 30-character class name is cut to its first 23 characters, dropping the end of
        // the name.
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }

    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Check if logger should continue function.
     */
    static boolean isEnabled() { return !loggingDisabled; }

    /**
     * Check if verbose logging is enabled and report it to the DeviceIntegrityChecker.
     * @return true if logging enabled
     */
    static boolean refreshLoggable() {
        // Uses a fixed tag at VERBOSE level; the result is false whenever loggingDisabled is set.
        boolean isLoggable = isLoggable(StringDecoder.NRz(""), Log.VERBOSE);
        // Reported as 1 or 0 on every call, so the checker holds the latest result.
        DeviceIntegrityChecker.getInstance().setInfoLogging(isLoggable ? 1 : 0);
        return isLoggable;
    }

    /**
     * Affects later info and warn calls and refreshLoggable, but not warnPrefixed or Dev's v and
     * debug.
     */
    public static void setLoggingDisabled(boolean loggingDisabled) {
        LogWrapper.loggingDisabled = loggingDisabled;
    }

    /**
     * A compile-time false constant that gates every Dev method.
     */
    private static final boolean DEBUG_ENABLED = false;
    private static String logPrefix = StringDecoder.NRz("");
    private static boolean loggingDisabled = false;
    /**
     * When logging is disabled, Log.isLoggable is never consulted.
     */
    private static boolean isLoggable(String tag, int level) { return loggingDisabled ? false : Log.isLoggable(tag, level); }
}
