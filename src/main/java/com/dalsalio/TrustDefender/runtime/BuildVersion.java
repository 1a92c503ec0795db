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

    /**
     * Whether the platform has the Android keystore APIs the key checks use (KeyGenParameterSpec,
     * KeyInfo: API 23).
     */
    public static final class Capabilities {
        private Capabilities() {
        }

        public static boolean isSupported() {
            return VersionInfo.Sdk.level >= Build.VERSION_CODES.M;
        }
    }

    /**
     * Whether the platform has the subscription APIs the SIM collector uses (SubscriptionManager:
     * API 22).
     */
    public static final class Checks {
        private Checks() {
        }

        public static boolean isSupported() {
            return VersionInfo.Sdk.level >= Build.VERSION_CODES.LOLLIPOP_MR1;
        }
    }
}
