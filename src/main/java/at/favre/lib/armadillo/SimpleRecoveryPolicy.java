/*
 * Handles a value that failed to decrypt by asking the subclass two questions in a fixed order:
 * first whether to delete the entry, then whether to throw. The nested Default class answers both
 * from constructor flags, so callers can choose any of the four combinations.
 */
package at.favre.lib.armadillo;

public abstract class SimpleRecoveryPolicy implements RecoveryPolicy {
    @Override
    public void handleBrokenContent(EncryptionProtocolException failure, String key, String value, boolean clear, ArmadilloSharedPreferences pref) {
        if (shouldRemoveBrokenContent()) {
            // The removal is queued before any throw, so when both flags are set the broken key is
            // already scheduled for deletion as the exception propagates; the clear argument is
            // not consulted.
            pref.edit().remove(key).apply();
        }

        if (shouldThrowRuntimeException()) {
            throw new SecureSharedPreferenceCryptoException("could not decrypt " + key, failure);
        }
    }

    // whether the entry that could not be decrypted is removed
    abstract boolean shouldRemoveBrokenContent();

    // whether a failed decryption throws
    abstract boolean shouldThrowRuntimeException();

    public static final class Default extends SimpleRecoveryPolicy {
        private final boolean throwRuntimeException;
        private final boolean removeBrokenContent;

        /**
         * clearPreferences controls removal of the single failing key only, not the whole store.
         */
        public Default(boolean throwOnFailure, boolean clearPreferences) {
            this.throwRuntimeException = throwOnFailure;
            this.removeBrokenContent = clearPreferences;
        }

        @Override
        public boolean shouldRemoveBrokenContent() {
            return removeBrokenContent;
        }

        @Override
        public boolean shouldThrowRuntimeException() {
            return throwRuntimeException;
        }
    }
}
