/*
 * Wraps a file system statistics object built by reflection for one path and reports its block
 * count, block size and available blocks as longs. Each getter tries the long-returning method,
 * then the int-returning one, and returns 0 if neither gives a value. Method handles are looked up
 * once per class and shared by all instances.
 */
package com.dalsalio.TrustDefender.runtime;

import java.lang.reflect.Method;

// Reads file system block statistics through reflection, preferring the long-returning variants
public class StorageStatsReader extends ReflectionUtil {

    private static final Class<?> statFsClass = getClass(ClassName.STAT_FS);

    private static final Method blockSizeMethod = findMethod(statFsClass, "getBlockSize");
    private static final Method availableBlocksMethod = findMethod(statFsClass, "getAvailableBlocks");
    private static final Method blockCountMethod = findMethod(statFsClass, "getBlockCount");

    /**
     * These are kept apart from the int handles, so a getter can fall back when one of them is
     * null.
     */
    private static final Method blockSizeLongMethod = findMethod(statFsClass, "getBlockSizeLong");
    private static final Method availableBlocksLongMethod = findMethod(statFsClass, "getAvailableBlocksLong");
    private static final Method blockCountLongMethod = findMethod(statFsClass, "getBlockCountLong");

    private final Object statFs;

    public StorageStatsReader(String path) {

        // statFs stays null when the class was not found, and the getters still pass it to invoke.
        statFs = statFsClass == null ? null
                : createInstance(statFsClass, new Class[]{String.class}, new Object[]{path});
    }

    public long getBlockCount() {

        if (blockCountLongMethod != null) {
            Long value = (Long) invoke(statFs, blockCountLongMethod);
            if (value != null) return value;
        }
        if (blockCountMethod != null) {
            // The Integer is widened on return, so 4096 becomes 4096L.
            Integer value = (Integer) invoke(statFs, blockCountMethod);
            if (value != null) return value;
        }

        // 0 also covers the case where both handles are null.
        return 0;
    }

    public long getBlockSize() {

        if (blockSizeLongMethod != null) {
            Long value = (Long) invoke(statFs, blockSizeLongMethod);
            if (value != null) return value;
        }
        if (blockSizeMethod != null) {
            Integer value = (Integer) invoke(statFs, blockSizeMethod);
            if (value != null) return value;
        }

        return 0;
    }

    public long getAvailableBlocks() {

        if (availableBlocksLongMethod != null) {
            Long value = (Long) invoke(statFs, availableBlocksLongMethod);
            if (value != null) return value;
        }
        if (availableBlocksMethod != null) {
            Integer value = (Integer) invoke(statFs, availableBlocksMethod);
            if (value != null) return value;
        }

        // As with the other getters, 0 cannot be told apart from a real empty result.
        return 0;
    }
}
