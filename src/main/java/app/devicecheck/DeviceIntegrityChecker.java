/*
 * Wraps a native helper in a lazily created singleton so the rest of the program can call native
 * routines for hashing, encoding, network, font, tamper and debugger queries without failing when
 * the native side is missing or broken. initNative sets the nativeReady flag under a lock, and the
 * per-call wrappers test that flag before calling the helper. If the flag is unset or the call
 * throws, they log, hand the error to ErrorReporter and return a fallback such as null, 0, -1 or
 * an empty string. Several wrappers then turn a pending thread interrupt into
 * InterruptedException. scanAppDirectory runs initialization and, only when it fails, searches the
 * app data directory for matching file names; hasSuspiciousFiles reads the result. Static
 * flowState counters, shared with LogWrapper and StringDecoder, gate extra branches that run after
 * the native call in many wrappers.
 */
package app.devicecheck;

import com.lexisnexisrisk.dalsalio.NativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Interfaces with a native library to provide low-level information about the device.
 */
class DeviceIntegrityChecker
{
    /**
     * Counter set to 7637 in the static initializer. Many wrappers test it after their native
     * call, either as flowStateB <= 7636 or as (flowStateB ^ 0x1dd5) != 0. Since 0x1dd5 is 7637,
     * both tests are false while it still holds 7637, so those branches are skipped.
     */
    public static int flowStateB;

    /**
     * Set once in the static initializer from StringDecoder.decode.
     */
    private static String labelTextB;
    /**
     * Set once in the static initializer, from a value decoded before the guarded blocks run.
     */
    private static String labelTextA;
    /**
     * Logging tag.
     */
    private static String logTag;

    /**
     * Counter set to 4383 in the static initializer. Branches that test flowStateA <= 4382 or
     * (flowStateA ^ 0x111f) != 0 are skipped while it holds that value, because 0x111f equals 4383
     * and the XOR is then zero.
     */
    public static int flowStateA;
    /**
     * The native library helper.
     */
    private final NativeGathererHelper nativeHelper;

    /**
     * Flag to indicate if native gatherer is successfully initialized.
     */
    boolean nativeReady = false;

    /**
     * Lock to protect state for initialization.
     */
    private final Lock stateLock = new ReentrantLock();

    /**
     * Flag to indicate if suspicious files were found in the application directory.
     */
    private boolean suspiciousFilesFound = false;

    /**
     * Runs once when the class is loaded. It first seeds the counters of this class, LogWrapper
     * and StringDecoder, and only then calls StringDecoder.decode and LogWrapper.tagFor. This way
     * those calls see the seeded values, not the default zero.
     */
    static
    {
        LogWrapper.flowStateA = 3935;
        flowStateA = 4383;
        StringDecoder.flowStateA = 5722;
        LogWrapper.flowStateB = 5011;
        flowStateB = 7637;
        StringDecoder.flowStateB = 7670;
        labelTextB = StringDecoder.decode("");
        String label = StringDecoder.decode("");
        int stateB = flowStateB;
        int stateA = flowStateA;
        // flowStateA was assigned 4383 a few lines above, so 4383 <= 4382 is false and this loop
        // is not entered.
        if (stateA <= 4382) {
            while (true) {
                int current = flowStateA;
                int key = current + 13;
                if (key != 34) {
                    if (key != 191) {
                        if (key != 296) {
                            continue;
                        }
                    } else {
                        flowStateA = current % 108 + current;
                    }
                    while (true) {
                        flowStateA = (flowStateA >> 105) % 15;
                    }
                }
                while (true) {
                    flowStateA = (flowStateA ^ 0x935) % 13 % 73;
                }
            }
        }
        // flowStateB was assigned 7637 above, so this test is false and control goes straight to
        // the remaining assignments.
        if (stateB <= 7636) {
            if (stateA <= 4382) {
                while (flowStateA + 26 != 95) {}
                while (true) {
                    flowStateA = (flowStateA * 6 >> 123) * 33;
                }
            }
            int current;
            do {
                current = flowStateB;
            } while (current + 13 != 50);
            while (true) {
                flowStateB = flowStateB % 97 + current;
            }
        }
        // The label decoded before the guarded blocks is stored only after they are passed.
        labelTextA = label;
        // Computed last in the initializer. Every log call in this class passes this tag, and the
        // class is fully initialized before any instance method can run, so it is set by the time
        // it is used.
        logTag = LogWrapper.tagFor(DeviceIntegrityChecker.class);
    }


    /**
     * Initialize the native library helper.
     */
    private DeviceIntegrityChecker()
    {
        // Only creates the helper object and does no native loading. nativeReady stays false until
        // initNative succeeds. The constructor is private, so InstanceHolder's single field is the
        // only instance.
        nativeHelper = new NativeGathererHelper();
    }

    /**
     * Helper method to initialize the native helper logic.
     *
     * If initialization fails, then the native context will not be used.
     *
     * @param key value passed to the native initializer
     * @param nativeLibLocation flag passed to the native initializer
     * @param debuggingOn flag passed to the native initializer
     *
     * @return true if initialization is successful, false otherwise.
     */
    boolean initNative(String key, boolean nativeLibLocation, boolean debuggingOn)
    {
        // Fast path: once an earlier call has succeeded, return at once without taking the lock.
        if (nativeReady) {
            return true;
        }
        try {
            // The lock makes threads take turns running the native initializer. The finally block
            // releases it on every exit, including the early return just below.
            stateLock.lock();
            // If another thread has already done the init, do not proceed.
            if (nativeReady) {
                // A thread that waited on the lock rechecks the flag, so it does not run the
                // initializer again after another thread has already succeeded.
                return nativeReady;
            }
            try {
                // The initializer's boolean result becomes the ready flag. A false result leaves
                // the flag unset, so a later call to initNative will try again, and until then the
                // wrappers return their fallbacks.
                nativeReady = nativeHelper.UcVCQC(key, nativeLibLocation, debuggingOn);
                LogWrapper.info(logTag,
                        nativeReady ? StringDecoder.decode("") : StringDecoder.decode(""));
            } catch (UnsatisfiedLinkError|SecurityException|NullPointerException ex) {
                LogWrapper.error(logTag, StringDecoder.decode("") + ex.getMessage());
                ErrorReporter.getInstance().reportException(ex);
                nativeReady = false;
            } catch (Throwable e) {
                LogWrapper.error(logTag, StringDecoder.decode(""), e);
                nativeReady = false;
                ErrorReporter.getInstance().reportException(e);
            }
        } finally {
            stateLock.unlock();
        }
        // With flowStateB still at its initial 7637 this test is false, so the method returns the
        // flag set inside the locked section.
        if (flowStateB <= 7636) {
            if ((flowStateA ^ 0x111f) != 0) {
                int stateA;
                do {
                    stateA = flowStateA;
                } while (stateA + 91 != 75);
                flowStateA = (stateA * 107 ^ 0x898) * 69;
            }
            while (true) {
                int stateB = flowStateB;
                int flowKey = stateB + 78;
                if (flowKey == 23) {
                    flowStateB = stateB * 54 + stateB;
                    break;
                }
                if (flowKey != 215) {
                    if (flowKey == 320) {
                        flowStateB = stateB % 24 >> 10;
                        if (flowStateA <= 4382) {
                            while (true) {
                                int stateA = flowStateA;
                                int innerKey = stateA + 78;
                                if (innerKey != 9) {
                                    int next;
                                    if (innerKey != 96) {
                                        if (innerKey == 243) {
                                            flowStateA = (stateA ^ 0x6c8) >> 102 ^ 0xd43;
                                            continue;
                                        }
                                        if (innerKey != 337) {
                                            continue;
                                        }
                                        next = stateA + stateA ^ 0x6fa;
                                    } else {
                                        next = flowStateA ^ 0x3a4;
                                    }
                                    while (true) {
                                        flowStateA = next;
                                        next = flowStateA ^ 0x3a4;
                                    }
                                }
                                flowStateA = (stateA >> 72) % 117;
                                break;
                            }
                        }
                        break;
                    }
                    if (flowKey != 379) {
                        continue;
                    }
                    flowStateB = (stateB + stateB) % 42 % 112;
                }
                flowStateB = flowStateB % 104 ^ 0x6dc;
            }
        }
        return nativeReady;
    }

    /**
     * Implement the singleton pattern using the thread-safe "initialization on demand holder" idiom.
     * <p>
     * Depends on the fact that static members of a class are initialized when the class is
     * loaded, and the holder class is not loaded until it is accessed.
     * </p>
     *
     * @return the singleton instance of the helper
     */
    static DeviceIntegrityChecker getInstance()
    {
        // The first call loads InstanceHolder, which constructs the only instance. Callers still
        // need a successful initNative before the wrappers return native data.
        return InstanceHolder.instance;
    }

    /**
     * Helper method to get all of the addresses.
     *
     * @return structure containing the addresses.
     */
    static NetworkTypes.InterfaceInfo[] getInterfaceAddresses()
    {
        // This static wrapper reaches the native helper through the singleton. It tests isReady
        // first, because getNativeHelper hands out the helper whether or not initialization
        // succeeded.
        try {
            if (DeviceIntegrityChecker.getInstance().isReady()) {
                // The native result is cast to the interface-info array type. A failed cast, like
                // any native failure, lands in the catch below and yields null.
                return (NetworkTypes.InterfaceInfo[]) DeviceIntegrityChecker.getInstance()
                        .getNativeHelper().getAddresses(NetworkTypes.InterfaceInfo.class);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return null;
        }
        // Reached only when the helper is not ready. Since 0x1dd5 is 7637, the XOR is zero while
        // flowStateB holds its initial value, so the block is skipped and the method returns null.
        if ((flowStateB ^ 0x1dd5) != 0) {
            if ((flowStateA ^ 0x111f) != 0) {
                while (true) {
                    int stateA = flowStateA;
                    int key = stateA + 39;
                    if (key != 55) {
                        if (key != 254) {
                            if (key != 305) {
                                continue;
                            }
                            while (true) {
                                flowStateA = flowStateA * 96 % 51;
                            }
                        }
                        while (true) {
                            flowStateA = flowStateA * 92 + stateA;
                        }
                    }
                    while (true) {
                        flowStateA = flowStateA + stateA >> 1;
                    }
                }
            }
            int stateB;
            while (true) {
                stateB = flowStateB;
                int key = stateB + 26;
                if (key == 76) {
                    break;
                }
                if (key != 238) {
                    if (key != 344) {
                        if (key != 362) {
                            continue;
                        }
                    } else {
                        flowStateB = stateB * 8 % 25 + stateB;
                        if (flowStateA <= 4382) {
                            int stateA;
                            do {
                                stateA = flowStateA;
                            } while (stateA + 91 != 72);
                            flowStateA = (stateA + stateA) * 9;
                        }
                    }
                    while (true) {
                        flowStateB = (flowStateB * 99 + stateB) % 28;
                    }
                }
                do {
                    flowStateB = flowStateB * 33 % 52 % 44;
                } while ((flowStateA ^ 0x111f) == 0);
                while (true) {
                    int stateA = flowStateA;
                    if (stateA + 65 != 54) {
                        continue;
                    }
                    flowStateA = (stateA + stateA) * 3045;
                }
            }
            flowStateB = (stateB >> 69) * 47;
            return null;
        }
        return null;
    }

    /**
     * Helper method to get the tamper code.
     *
     * @param packages value passed to the native layer
     *
     * @return the tamper code
     */
    long getTamperCode(int packages)
    {
        /*
         * Only check tamper code if it was previously successfully loaded.
         */
        try {
            // Only a successfully initialized helper is asked. A native failure returns 0, the
            // same as the not-ready case, so callers cannot tell the two apart by the value.
            if (nativeReady) {
                return nativeHelper.getTamperCode(packages);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return 0;
        }
        // With flowStateB at 7637 the XOR is zero, so this block is skipped and the not-ready path
        // returns 0L.
        if ((flowStateB ^ 0x1dd5) != 0) {
            if ((flowStateA ^ 0x111f) != 0) {
                while (true) {
                    int stateA = flowStateA;
                    int key = stateA + 39;
                    if (key != 47) {
                        if (key != 139) {
                            if (key == 269) {
                                flowStateA = stateA * 111 % 123;
                                continue;
                            }
                            if (key != 419) {
                                continue;
                            }
                            flowStateA = (stateA + stateA >> 97) * 21;
                        }
                        while (true) {
                            flowStateA = flowStateA * 14 % 91;
                        }
                    }
                    flowStateA = (stateA + stateA ^ 0x137c) + stateA;
                    break;
                }
            }
            int stateB;
            do {
                stateB = flowStateB;
            } while (stateB + 26 != 86);
            flowStateB = ((stateB ^ 0x145e) >> 24) * 47;
            return 0L;
        }
        return 0L;
    }

    /**
     * Helper method to get the network info.
     *
     * @return the network information from the native layer
     */
    String[] getNetworkInfo()
            throws InterruptedException
    {
        // Stays null unless the native call below runs and returns a value.
        String[] rv = null;

        try {
            // The native query runs only when SDK_INT is below NETWORK_INFO_CUTOFF. On newer
            // platform levels the method returns null without touching the native layer.
            if (nativeReady && AndroidCompat.Build.VERSION.SDK_INT < AndroidCompat.Build.VERSION_CODES.NETWORK_INFO_CUTOFF) {
                rv = nativeHelper.getNetworkInfo();
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        // Thread.interrupted reads and clears the interrupt status. An interrupt that arrived
        // during the native call is therefore reported only by this exception, and any result
        // already in rv is dropped. The check also runs when the native call was skipped or
        // failed.
        if (Thread.interrupted()) {
            LogWrapper.info(logTag, StringDecoder.decode(""));
            throw new InterruptedException();
        }

        return rv;
    }

    /**
     * Helper method to set the logging level for native code.
     *
     * @param level debugging level
     */
    void setInfoLogging (int level)
    {
        // Failures here are logged and reported but not rethrown, so changing the log level can
        // never stop the caller.
        try {
            /*
             * Only set the logging level if native initialization was successful.
             */
            if (nativeReady) {
                // When the helper is not ready, the requested level is not saved anywhere for
                // later. It has to be set again after a successful initNative.
                nativeHelper.setInfoLogging(level);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
    }

    /**
     * Method to retrieve list of fonts present on the system.
     *
     * @param fontPattern filter for fonts
     *
     * @return list of fonts on the system
     */
    List<String> getFontList(String fontPattern)
            throws InterruptedException
    {
        // Stays null when the helper is not ready, the pattern is null, the native side returns
        // null or the call throws.
        List<String> rv = null;

        try {
            // A null pattern skips the native call entirely and returns null.
            if (nativeReady && fontPattern != null) {
                String[] fontArray = nativeHelper.getFontList(fontPattern);
                if (fontArray != null) {
                    // Arrays.asList returns a fixed-size list backed by the native array. Callers
                    // can replace elements, but add or remove throws
                    // UnsupportedOperationException.
                    rv = Arrays.asList(fontArray);
                }
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        // Same interrupt handling as getNetworkInfo: the status is cleared here and turned into an
        // InterruptedException, discarding the font list.
        if (Thread.interrupted()) {
            LogWrapper.info(logTag, StringDecoder.decode(""));
            throw new InterruptedException();
        }
        return rv;
    }

    /**
     * True if native component was initialized successfully.
     */
    boolean isReady()
    {
        // Plain read of the flag that initNative and finit maintain. getInterfaceAddresses uses it
        // to decide whether to call the helper.
        return nativeReady;
    }

    /**
     * Gets the current network connections from the native layer.
     *
     * @param ctx Android application context
     *
     * @return a string containing the current network connections.
     */
    String getConnections(AppContext ctx)
    {
        try {
            // Uses the same platform-level cutoff as getNetworkInfo. The package name is read from
            // ctx only when the condition holds. A null ctx then throws inside the try and ends in
            // the catch, which returns null.
            if (nativeReady && AndroidCompat.Build.VERSION.SDK_INT < AndroidCompat.Build.VERSION_CODES.NETWORK_INFO_CUTOFF) {
                return nativeHelper.getConnections(ctx.packageName);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return null;
        }
        // With flowStateB at 7637 this test is false, so the not-ready or above-cutoff path
        // returns null directly.
        if (flowStateB <= 7636) {
            while (true) {
                int stateB = flowStateB;
                int key = stateB + 26;
                if (key != 41) {
                    if (key != 55) {
                        if (key != 154) {
                            continue;
                        }
                        flowStateB = stateB * 539;
                        if (flowStateA > 4382) {
                            return null;
                        }
                    } else {
                        flowStateB = (stateB >> 87) * 114;
                        if (flowStateA > 4382) {
                            return null;
                        }
                    }
                } else {
                    flowStateB = (stateB % 120 ^ 0xa87) + stateB;
                    if (flowStateA > 4382) {
                        return null;
                    }
                }
                while (true) {
                    int stateA = flowStateA;
                    int innerKey = stateA + 26;
                    if (innerKey != 59) {
                        if (innerKey != 68) {
                            if (innerKey != 243) {
                                continue;
                            }
                            flowStateA = stateA % 65 % 25 ^ 0xccf;
                        }
                        flowStateA = flowStateA % 67 % 96;
                        return null;
                    }
                    flowStateA = (stateA + stateA) % 9;
                }
            }
        }
        return null;
    }

    /**
     * Helper method to get the CPU cores.
     *
     * @return CPU cores.
     */
    int getCpuCores()
    {
        // Zero is both the not-ready result and the error result, so a caller should treat 0 as
        // "unknown" and not as a core count.
        try {
            if (nativeReady) {
                return nativeHelper.getCpuCores();
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return 0;
        }
        // The XOR with 0x1dd5, which is 7637, is zero while flowStateB keeps its initial value, so
        // this falls through to return 0.
        if ((flowStateB ^ 0x1dd5) != 0) {
            int stateB;
            do {
                stateB = flowStateB;
            } while (stateB + 26 != 28);
            flowStateB = stateB * 74 + stateB;
            if (flowStateA <= 4382) {
                while (true) {
                    int key = flowStateA + 26;
                    if (key != 76) {
                        if (key != 185) {
                            continue;
                        }
                        while (true) {
                            flowStateA = (flowStateA % 16 >> 43) * 101;
                        }
                    }
                    while (true) {
                        flowStateA = (flowStateA >> 80) % 26 >> 39;
                    }
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Method to URL encode a value.
     *
     * @param value String to encode
     *
     * @return URL encoded string
     */
    String urlEncode(String value)
    {
        // Stays null when the helper is not ready, the value is null or the native encoder throws.
        String rv = null;

        try {
            // A null value skips the native call. An empty string is still passed through to the
            // native encoder.
            if (nativeReady && value != null) {
                rv = nativeHelper.urlEncode(value);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        return rv;
    }

    /**
     * Method to get the app time.
     *
     * @param appName          value passed to the native layer
     * @param retrieveOdataPkg flag passed to the native layer
     */
    long getAppTime(String appName, boolean retrieveOdataPkg)
    {
        // Both arguments go to the native layer unchanged. A null appName is not screened out
        // here.
        try {
            if (nativeReady) {
                // Returns the native time value directly. A native failure returns 0, the same as
                // the not-ready case.
                return nativeHelper.getAppTime(appName, retrieveOdataPkg);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return 0;
        }
        // With flowStateB at 7637 the test fails and the method returns 0L.
        if (flowStateB <= 7636) {
            if (flowStateA > 4382) {
                while (true) {
                    int stateB = flowStateB;
                    int key = stateB + 26;
                    mixStep: {
                        if (key != 33) {
                            if (key == 103) {
                                while (true) {
                                    flowStateB = flowStateB + stateB + stateB ^ 0x14c0;
                                }
                            }
                            if (key != 126) {
                                if (key != 233) {
                                    continue;
                                }
                                flowStateB = stateB % 77 + stateB;
                                if ((flowStateA ^ 0x111f) != 0) {
                                    break;
                                }
                                continue;
                            }
                            flowStateB = ((stateB ^ 0x6c3) >> 114) % 85;
                            if (flowStateA <= 4382) {
                                break mixStep;
                            }
                        }
                        do {
                            flowStateB = (flowStateB ^ 0x801) % 16 + stateB;
                        } while (flowStateA > 4382);
                    }
                    int stateA;
                    while (true) {
                        stateA = flowStateA;
                        int innerKey = stateA + 52;
                        if (innerKey != 90) {
                            if (innerKey != 136) {
                                if (innerKey == 236) {
                                    break;
                                }
                                if (innerKey != 354) {
                                    continue;
                                }
                            } else {
                                flowStateA = stateA % 27 + stateA >> 113;
                            }
                        } else {
                            flowStateA = (flowStateA >> 16) % 73;
                        }
                        flowStateA = (flowStateA ^ 0x5ae) + stateA + stateA;
                        break;
                    }
                    while (true) {
                        flowStateA = (flowStateA ^ 0x8b2) >> 6;
                        flowStateA = (flowStateA >> 16) % 73;
                        flowStateA = (flowStateA ^ 0x5ae) + stateA + stateA;
                    }
                }
            }
            int stateA;
            do {
                stateA = flowStateA;
            } while (stateA + 39 != 72);
            while (true) {
                flowStateA = (flowStateA % 57 + stateA) * 125;
            }
        }
        return 0L;
    }

    /**
     * Static inner class idiom for Singleton.
     */
    private static class InstanceHolder
    {
        /**
         * Singleton instance.
         */
        private static final DeviceIntegrityChecker instance = new DeviceIntegrityChecker();
    }

    /**
     * Provide access to the native helper.
     *
     * @return the native helper
     */
    NativeGathererHelper getNativeHelper()
    {
        // Returns the helper whether or not native initialization succeeded. Callers that bypass
        // the wrappers must check isReady themselves, as getInterfaceAddresses does.
        return nativeHelper;
    }

    /**
     * Base32 encodes the SHA1 hash of the provided byte array.
     *
     * @param bytesToEncode the byte array to encode and hash
     *
     * @return base32 encoded SHA1 or null if there was an error
     */
    String sha1Base32Encode(byte[] bytesToEncode)
    {
        // Stays null when the helper is not ready, the input is null or empty, or the native call
        // throws.
        String rv = null;

        try {
            // Unlike sha256Hex and sha1Hex, an empty array is rejected here, so hashing zero bytes
            // returns null without a native call.
            if (nativeReady && bytesToEncode != null && bytesToEncode.length > 0) {
                rv = nativeHelper.sha1Base32Encode(bytesToEncode);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        return rv;
    }

    /**
     * Runs MD5 on the provided String.
     *
     * @param value given string
     *
     * @return an md5 of the string provided or null if there was an error
     */
    String md5Hash(String value)
    {
        // Stays null when the helper is not ready, the value is null or the native call throws.
        String rv = null;

        try {
            // A null string is screened out here; an empty string is still hashed by the native
            // side.
            if (nativeReady && value != null) {
                rv = nativeHelper.md5(value);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        return rv;
    }

    /**
     * Provide access to the random string.
     *
     * @param strLen the length of the string
     *
     * @return a random string or null if there was an error
     */
    String getRandomString(int strLen)
    {
        // Stays null when the helper is not ready, the length is not positive or the native call
        // throws.
        String rv = null;

        try {
            // Zero and negative lengths are rejected before the native call, so a request for 0
            // characters returns null and not an empty string.
            if (nativeReady && strLen > 0) {
                rv = nativeHelper.getRandomString(strLen);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        return rv;
    }

    /**
     * Hashes the given file in the native layer.
     *
     * @param filename file to hash
     * @param hashRequest hash request
     *
     * @return file hash string or null if there was an error
     */
    String hashFile(String filename, HashRequest hashRequest)
            throws InterruptedException
    {
        // Stays null when the helper is not ready, the filename is empty or the native call
        // throws.
        String rv = null;

        try {
            // The file name must pass CodecUtils.isNonEmpty. The hash request is dereferenced only
            // after that, so a null request throws inside the try and ends in the catch with a
            // null result.
            if (nativeReady && CodecUtils.isNonEmpty(filename)) {
                rv = nativeHelper.hashFile(filename, hashRequest.algorithm);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        // Hashing a file can take time, so an interrupt that arrived meanwhile is surfaced here as
        // InterruptedException, and any hash already computed is dropped.
        if (Thread.interrupted()) {
            LogWrapper.info(logTag, StringDecoder.decode(""));
            throw new InterruptedException();
        }

        return rv;
    }

    /**
     * Method to get the XOR encoded string.
     *
     * @param encodedBytes   first XOR operand
     * @param encodingString second XOR operand
     *
     * @return encoded string,  or null on error.
     */
    String xorStrings(String encodedBytes, String encodingString)
    {
        // Stays null when the helper is not ready, either operand fails CodecUtils.isNonEmpty or
        // the native call throws.
        String rv = null;

        try {
            // Both operands must pass CodecUtils.isNonEmpty. They reach the native xor in the
            // order encodedBytes first, then encodingString.
            if (nativeReady && CodecUtils.isNonEmpty(encodingString)
                    && CodecUtils.isNonEmpty(encodedBytes)) {
                rv = nativeHelper.xor(encodedBytes, encodingString);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }

        return rv;
    }

    /**
     * Method to determine if the application is being debugged.
     *
     * @param resultStr value passed to the native layer
     *
     * @return "true" or "false", or an empty string if the status is unavailable
     */
    String isJniDebugDetected(String resultStr)
    {
        // -1 is the sentinel for "no answer". It survives when the helper is not ready or the
        // native call throws, and is also used if the native side itself returns -1.
        int isDebugged = -1;
        String valueAsString;

        try {
            if (nativeReady) {
                isDebugged = nativeHelper.jniDetectedDebugStatus(resultStr);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        // The sentinel maps to an empty string, so callers can tell "unknown" from "false". The
        // guarded block inside is skipped while flowStateB holds 7637.
        if (-1 == isDebugged) {
            if (flowStateB <= 7636) {
                if ((flowStateA ^ 0x111f) != 0) {
                    int stateA;
                    while (true) {
                        stateA = flowStateA;
                        int key = stateA + 65;
                        int next;
                        if (key != 61) {
                            if (key != 89) {
                                if (key != 164) {
                                    if (key != 310) {
                                        continue;
                                    }
                                    while (true) {
                                        flowStateA = (flowStateA + stateA) * 66 >> 58;
                                    }
                                }
                                break;
                            }
                            next = (flowStateA + stateA) * 115;
                        } else {
                            next = stateA >> 5 ^ 0x145c;
                        }
                        flowStateA = next;
                        break;
                    }
                    while (true) {
                        flowStateA = (flowStateA >> 113) * 41;
                        flowStateA = (flowStateA + stateA) * 115;
                    }
                }
                int stateB;
                do {
                    stateB = flowStateB;
                } while (stateB + 52 != 59);
                while (true) {
                    flowStateB = (flowStateB >> 35) + stateB >> 9;
                }
            }
            valueAsString = "";
        } else {
            // Any positive native value reads as "true", while zero and negatives other than -1
            // read as "false". For example, 1 gives "true", 0 gives "false" and -2 gives "false".
            valueAsString = String.valueOf(isDebugged > 0);
        }
        return valueAsString;
    }

    /**
     * Method to get the text section hash of the file provided.
     *
     * @param resultStr value passed to the native layer
     *
     * @return the text section hash, or an empty string if unavailable
     */
    String getTextSectionHash(String resultStr)
    {
        // Here the error result is an empty string, not null. This matches the result when the
        // helper is not ready.
        try {
            if (nativeReady) {
                return nativeHelper.getTextSectionHash(resultStr);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return "";
        }
        // The XOR with 0x111f, which is 4383, is zero while flowStateA keeps its initial value, so
        // the method returns "".
        if ((flowStateA ^ 0x111f) != 0) {
            while (true) {
                int stateA = flowStateA;
                int key = stateA + 26;
                if (key != 36) {
                    if (key != 49) {
                        if (key != 103) {
                            if (key != 142) {
                                continue;
                            }
                            flowStateA = (stateA >> 14) + stateA >> 126;
                        }
                    } else {
                        flowStateA = (flowStateA ^ 0x12ae) % 101;
                    }
                } else {
                    flowStateA = stateA % 84 + stateA;
                    flowStateA = (flowStateA ^ 0x12ae) % 101;
                }
                flowStateA = flowStateA % 69 >> 115 ^ 0x42d;
            }
        }
        return "";
    }

    /**
     * Helper method to get the current selinux mode.
     *
     * @return the selinux mode
     */
    SelinuxMode getSelinuxMode()
            throws InterruptedException
    {
        // Stays null when the helper is not ready, the native value is out of range or the call
        // throws.
        SelinuxMode retVal = null;

        try {
            if (nativeReady) {
                int ord = nativeHelper.getSelinuxMode();
                // Only native values 0 through 4 are mapped, by position in SelinuxMode.values().
                // Any other value leaves null, and reordering the enum constants would change
                // which mode a number maps to.
                if (ord >= 0 && ord <= 4) {
                    retVal = SelinuxMode.values()[ord];
                }
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        // An interrupt is turned into InterruptedException after the native call, discarding any
        // mode that was read.
        if (Thread.interrupted()) {
            LogWrapper.info(logTag, StringDecoder.decode(""));
            throw new InterruptedException();
        }

        return retVal;
    }

    /**
     * Method to SHA-256 hash a byte array and return Hex encoding.
     *
     * @param encodingBytes bytes to hash
     *
     * @return hex encoded SHA-256
     */
    String sha256Hex(byte[] encodingBytes)
    {
        // Stays null when the helper is not ready, the input is null or the native call throws.
        String rv = null;

        try {
            // Only null input is rejected here; an empty array is still hashed, unlike in
            // sha1Base32Encode.
            if (nativeReady && encodingBytes != null) {
                rv = nativeHelper.sha256HexEncode(encodingBytes);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        return rv;
    }

    /**
     * Method to SHA1 encode a byte array and return Hex encoding.
     *
     * @param value bytes to encode
     *
     * @return SHA1 encoded string
     */
    String sha1Hex(byte[] value)
    {
        // Stays null when the helper is not ready, the input is null or the native call throws.
        String rv = null;

        try {
            // As with sha256Hex, an empty array reaches the native call; only null input is
            // rejected.
            if (nativeReady && value != null) {
                rv = nativeHelper.sha1HexEncode(value);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        return rv;
    }

    /**
     * A convenience method to access the NativeHelper's wait until cancelled method.
     *
     * @return native help wait return value
     */
    int waitUntilCancelled()
    {
        // -1 is returned when the helper is not ready and when the native wait throws, so it
        // cannot be told apart from a native -1.
        try {
            if (nativeReady) {
                return nativeHelper.waitUntilCancelled();
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return -1;
        }
        // With flowStateB at 7637 this test is false and the not-ready path returns -1 directly.
        if (flowStateB <= 7636) {
            if ((flowStateA ^ 0x111f) != 0) {
                int next;
                while (true) {
                    int stateA = flowStateA;
                    int key = stateA + 39;
                    if (key != 32) {
                        if (key == 172) {
                            next = stateA % 73 ^ 0x1494;
                            break;
                        }
                        if (key == 258) {
                            next = stateA + stateA ^ 0x68c;
                            break;
                        }
                        if (key != 296) {
                            continue;
                        }
                        flowStateA = (stateA + stateA) * 66;
                    }
                    next = flowStateA * 57 ^ 0xeef;
                    break;
                }
                flowStateA = next;
            }
            int stateB;
            int key;
            do {
                stateB = flowStateB;
                key = stateB + 26;
                if (key == 91) {
                    flowStateB = stateB % 80 >> 82;
                    break;
                }
            } while (key != 285);
            flowStateB = flowStateB * 8 + stateB ^ 0x10aa;
            if (flowStateA <= 4382) {
                int stateA;
                while (true) {
                    stateA = flowStateA;
                    int innerKey = stateA + 26;
                    if (innerKey == 79) {
                        break;
                    }
                    if (innerKey != 238) {
                        if (innerKey != 300) {
                            if (innerKey != 420) {
                                continue;
                            }
                            flowStateA = stateA * 9768 ^ 0xf17;
                        }
                        flowStateA = ((flowStateA ^ 0x73e) >> 5) + stateA;
                    }
                    while (true) {
                        flowStateA = flowStateA + stateA >> 86;
                    }
                }
                flowStateA = stateA % 1 + stateA ^ 0x43e;
                return -1;
            }
            return -1;
        }
        return -1;
    }

    /**
     * A convenience method to access the NativeHelper's cancel method.
     *
     * @return native cancel return value, or -1 if unavailable
     */
    int cancel()
    {
        // Uses the same -1 fallback as waitUntilCancelled, which suits the two being used as a
        // pair around a native wait.
        try {
            if (nativeReady) {
                return nativeHelper.cancel();
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return -1;
        }
        // The XOR with 0x1dd5, which is 7637, is zero while flowStateB keeps its initial value, so
        // control goes to return -1.
        if ((flowStateB ^ 0x1dd5) != 0) {
            spinModulo: {
                spinXor: {
                    if (flowStateA > 4382) {
                        while (true) {
                            int stateB = flowStateB;
                            int key = stateB + 26;
                            if (key != 17) {
                                if (key != 41) {
                                    if (key != 133) {
                                        continue;
                                    }
                                    break spinXor;
                                }
                                break spinModulo;
                            }
                            flowStateB = stateB ^ 0x4d8;
                            if (flowStateA <= 4382) {
                                break;
                            }
                        }
                    }
                    stateLoop:
                    while (true) {
                        int stateA = flowStateA;
                        int key = stateA + 39;
                        mixStep: {
                            if (key != 86) {
                                if (key != 275) {
                                    if (key == 427) {
                                        break mixStep;
                                    }
                                    if (key != 550) {
                                        continue;
                                    }
                                } else {
                                    flowStateA = (stateA % 82 + stateA) * 62;
                                }
                                while (true) {
                                    flowStateA = (flowStateA >> 33) * 106 % 63;
                                }
                            }
                            flowStateA = stateA % 74 ^ 0x13ce;
                        }
                        flowStateA = flowStateA * 107 >> 124;
                        while (true) {
                            int stateB = flowStateB;
                            int innerKey = stateB + 26;
                            if (innerKey != 17) {
                                if (innerKey != 41) {
                                    if (innerKey != 133) {
                                        continue;
                                    }
                                    break stateLoop;
                                }
                                break spinModulo;
                            }
                            flowStateB = stateB ^ 0x4d8;
                            if (flowStateA <= 4382) {
                                break;
                            }
                        }
                    }
                }
                while (true) {
                    flowStateB = (flowStateB ^ 0x722) * 27;
                }
            }
            while (true) {
                flowStateB = flowStateB % 22 % 36;
            }
        }
        return -1;
    }

    /**
     * Method to handle multiple url for checking.
     *
     * @param urls list of urls
     *
     * @return result of the native URL check, or null
     */
    String[] checkUrls(String[] urls)
            throws InterruptedException
    {
        // Stays null when the helper is not ready, urls is null or the native check throws.
        String[] rv = null;

        try {
            // A log line is written before the guard, with the message chosen by the ready flag.
            // It is written even when urls is null and no check happens.
            LogWrapper.info(logTag, StringDecoder.decode(nativeReady ? "" : ""));
            // A null array is rejected, but individual null or empty entries are passed to the
            // native check unchanged.
            if (nativeReady && urls != null) {
                rv = nativeHelper.checkURLs(urls);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
        }
        // An interrupt is reported as InterruptedException after the native check, discarding any
        // results.
        if (Thread.interrupted()) {
            LogWrapper.info(logTag, StringDecoder.decode(""));
            throw new InterruptedException();
        }
        return rv;
    }

    /**
     * Helper method to shut down the native helper.
     */
    void finit()
    {
        // There is no try/catch here, so a native shutdown failure propagates to the caller and
        // skips the flag reset below, leaving nativeReady true.
        if (nativeReady) {
            nativeHelper.finit();
        }
        // Clearing the flag makes every wrapper fall back again and lets a later initNative run
        // the native initializer afresh.
        nativeReady = false;
    }

    /**
     * Helper method to get the binary system architecture.
     *
     * @return binary system architecture
     */
    String getBinaryArch()
    {
        // Null is both the not-ready result and the error result.
        try {
            if (nativeReady) {
                return nativeHelper.getBinaryArch();
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return null;
        }
        // While flowStateB holds 7637 the XOR is zero, so this block is skipped and the method
        // returns null.
        if ((flowStateB ^ 0x1dd5) != 0) {
            while (true) {
                int stateB = flowStateB;
                int key = stateB + 26;
                if (key != 88) {
                    if (key != 155) {
                        if (key != 168) {
                            if (key != 264) {
                                continue;
                            }
                            do {
                                flowStateB = (flowStateB ^ 0x1256) % 63 * 20;
                            } while ((flowStateA ^ 0x111f) == 0);
                            while (true) {
                                int stateA = flowStateA;
                                int innerKey = stateA + 91;
                                if (innerKey != 1) {
                                    if (innerKey == 94) {
                                        while (true) {
                                            flowStateA = flowStateA + stateA ^ 0xa64;
                                        }
                                    }
                                    if (innerKey != 132) {
                                        continue;
                                    }
                                    flowStateA = (stateA + stateA) * 97;
                                }
                                while (true) {
                                    flowStateA = flowStateA >> 121 >> 82;
                                }
                            }
                        }
                    } else {
                        flowStateB = (stateB + stateB) * 92 + stateB;
                    }
                } else {
                    flowStateB = stateB % 52 ^ 0x91f;
                    if ((flowStateA ^ 0x111f) != 0) {
                        while (true) {
                            int stateA = flowStateA;
                            int innerKey = stateA + 78;
                            if (innerKey != 71) {
                                if (innerKey != 246) {
                                    continue;
                                }
                                while (true) {
                                    flowStateA = flowStateA >> 68 ^ 0xd4d;
                                }
                            }
                            while (true) {
                                flowStateA = (flowStateA + stateA ^ 0xaa9) % 81;
                            }
                        }
                    }
                }
                flowStateB = flowStateB % 91 >> 52;
                if ((flowStateA ^ 0x111f) != 0) {
                    while (true) {
                        int stateA = flowStateA;
                        int innerKey = stateA + 39;
                        if (innerKey != 68) {
                            if (innerKey != 153) {
                                continue;
                            }
                            flowStateA = (stateA * 4 ^ 0xdf2) >> 65;
                        }
                        flowStateA = (flowStateA + stateA + stateA) * 121;
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Helper method to determine if there are suspicious files.
     *
     * @return true if there are suspicious files, false otherwise
     */
    boolean hasSuspiciousFiles()
    {
        // The flag is only ever set to true, by scanAppDirectory, and nothing in this class resets
        // it. Once set, it stays true for the life of the singleton.
        return suspiciousFilesFound;
    }

    /**
     * Helper method to check the application's data directory.
     *
     * @param ctx          Android application context
     * @param appName      name fragment searched for; also passed to {@link #initNative}
     * @param enableLog    passed to {@link #initNative}
     * @param otherAppOkay passed to {@link #initNative}
     *
     * @return true if the native helper is ready, false otherwise
     */
    boolean scanAppDirectory(AppContext ctx, String appName, boolean enableLog,
            boolean otherAppOkay)
    {
        // The data directory is resolved before native initialization, so the path is ready if the
        // scan below is needed.
        String dirName = new AndroidCompat.ApplicationInfo(ctx).getDataDirectory();

        try {
            /*
             * Don't scan for suspicious files if the native portion was loaded.
             */
            if (!initNative(appName, enableLog, otherAppOkay)) {
                FilenameFilter filter = new FilenameFilter()
                {
                    public static int stateA = 3077;
                    public static int stateB = 4734;
                    String testString;

                    {
                        // stateA starts at 3077, so 3077 <= 3076 is false and the instance
                        // initializer goes straight to capturing appName.
                        if (stateA <= 3076) {
                            if (stateB <= 4733) {
                                while (true) {
                                    int current = stateB;
                                    if (current + 26 != 99) {
                                        continue;
                                    }
                                    stateB = current ^ 0x15a9;
                                }
                            }
                            int current;
                            do {
                                current = stateA;
                            } while (current + 13 != 61);
                            while (true) {
                                stateA = (stateA >> 61) + current;
                            }
                        }
                        // The filter keeps its own copy of the captured appName, set once when the
                        // filter is created.
                        testString = appName;
                    }

                    @Override public boolean accept(File dir, String name)
                    {
                        // A plain case-sensitive substring test. With appName "foo", the names
                        // "libfoo.so" and "foo" both match, while "Foo.txt" does not.
                        return name.contains(testString);
                    }
                };
                File appDir = new File(dirName);
                // File.list returns null when the directory does not exist or cannot be read, so
                // the null check below treats that the same as no matches.
                String[] list = appDir.list(filter);
                // Any single matching name is enough to set the flag; the matching names
                // themselves are not kept.
                if (list != null && list.length != 0) {
                    suspiciousFilesFound = true;
                }
            }
        } catch (SecurityException ex) {
            LogWrapper.info(logTag, StringDecoder.decode("") + ex.toString());
            ErrorReporter.getInstance().reportException(ex);
        }

        // The result reports native readiness, not the scan outcome. True means initialization
        // succeeded and no scan ran; callers read the scan result through hasSuspiciousFiles.
        return nativeReady;
    }

    /**
     * Method to validate the given value in the native layer.
     *
     * @param testString value to validate
     *
     * @return the native validation result, or null
     */
    String validatePackage(String testString)
    {
        try {
            if (nativeReady) {
                // The value is passed to the native layer unchanged, and the native result is
                // returned as is. Null is the result when the helper is not ready and when the
                // call throws.
                return nativeHelper.validatePackage(testString);
            }
        } catch (Throwable e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().reportException(e);
            return null;
        }
        // With flowStateB at 7637 this test is false, so the method returns null.
        if (flowStateB <= 7636) {
            if ((flowStateA ^ 0x111f) != 0) {
                while (true) {
                    int stateA = flowStateA;
                    int key = stateA + 39;
                    if (key != 95) {
                        if (key != 185) {
                            continue;
                        }
                        while (true) {
                            flowStateA = flowStateA * 95 % 46;
                        }
                    }
                    while (true) {
                        flowStateA = flowStateA + stateA ^ 0x830;
                    }
                }
            }
            while (true) {
                int key = flowStateB + 26;
                if (key != 23) {
                    if (key != 172) {
                        continue;
                    }
                    flowStateB = (flowStateB * 92 >> 50) * 83;
                    if (flowStateA <= 4382) {
                        break;
                    }
                }
                do {
                    flowStateB = flowStateB % 121 >> 92;
                    if (flowStateA <= 4382) {
                        while (true) {
                            int stateA = flowStateA;
                            int innerKey = stateA + 65;
                            if (innerKey != 70) {
                                if (innerKey != 133) {
                                    if (innerKey != 283) {
                                        if (innerKey != 418) {
                                            continue;
                                        }
                                        while (true) {
                                            flowStateA = (flowStateA >> 70) + stateA;
                                        }
                                    }
                                } else {
                                    flowStateA = (stateA % 62 + stateA) * 116;
                                }
                                flowStateA = (flowStateA % 5 ^ 0x997) * 12;
                            }
                            flowStateA = (flowStateA * 61 ^ 0x625) * 8;
                            break;
                        }
                    }
                    flowStateB = (flowStateB * 92 >> 50) * 83;
                } while (flowStateA > 4382);
                break;
            }
            while (true) {
                int stateA = flowStateA;
                int key = stateA + 52;
                if (key != 78) {
                    if (key != 101) {
                        if (key != 173) {
                            continue;
                        }
                        flowStateA = stateA % 101 * 71 + stateA;
                        continue;
                    }
                    while (true) {
                        flowStateA = flowStateA + stateA >> 107;
                    }
                }
                while (true) {
                    flowStateA = flowStateA % 109 ^ 0x11aa;
                }
            }
        }
        return null;
    }
}
