package com.dalsalio.TrustDefender.runtime;

import android.os.Build;

/**
 * The platform version the collectors check before using an API.
 */
public final class BuildVersion {

    private BuildVersion() {
    }

    public static final class VersionInfo {

        private VersionInfo() {
        }

        public static final class Sdk {
            /** The device's API level. */
            public static final int level = Build.VERSION.SDK_INT;

            private Sdk() {
            }
        }

        public static final class Codes {
            /** The API level that reports mock locations (Location.isFromMockProvider). */
            public static final int required = Build.VERSION_CODES.JELLY_BEAN_MR2;

            private Codes() {
            }
        }
    }
}
