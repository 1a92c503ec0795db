package at.privatra.sdk.token;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandomSpi;

/**
 * Entropy for the token SDK's keys and IVs, read straight from the device's random source
 * (BCRandomMode: /dev/urandom or /dev/random).
 */
final class BCTokenSecurePRNG {

    private static final Object LOCK = new Object();
    private static boolean initialized;

    private BCTokenSecurePRNG() {
    }

    /**
     * Checks once that the random source of the default mode can be read; fails otherwise.
     */
    static void init() {
        synchronized (LOCK) {
            if (initialized) {
                return;
            }
            if (!new File(BCRandomMode.URANDOM.getFilePath()).canRead()) {
                throw new SecurityException("Token SDK: cannot read " + BCRandomMode.URANDOM.getFilePath());
            }
            initialized = true;
        }
    }

    /**
     * Reads random bytes from the file of its BCRandomMode.
     */
    static final class LinuxPRNGSecureRandom extends SecureRandomSpi {

        private final BCRandomMode mode;

        LinuxPRNGSecureRandom(BCRandomMode mode) {
            this.mode = mode == null ? BCRandomMode.URANDOM : mode;
        }

        @Override
        protected void engineSetSeed(byte[] seed) {
            // The device's pool is not seeded from here.
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            synchronized (LOCK) {
                try (DataInputStream in = new DataInputStream(new FileInputStream(mode.getFilePath()))) {
                    in.readFully(bytes);
                } catch (IOException e) {
                    throw new SecurityException("Token SDK: failed to read " + mode.getFilePath(), e);
                }
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            byte[] seed = new byte[numBytes];
            engineNextBytes(seed);
            return seed;
        }
    }
}
