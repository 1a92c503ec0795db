package at.favre.lib.armadillo;

/**
 * The entry is removed before any throw, so a policy that both clears and throws still drops the
 * key. value and clear are not read here.
 */
public abstract class SimpleRecoveryPolicy implements RecoveryPolicy {
    @Override
    public void handleBrokenContent(EncryptionProtocolException failure, String key, String value, boolean clear, ArmadilloSharedPreferences pref) {
        if (b()) {
            pref.edit().remove(key).apply();
        }

        if (c()) {
            throw new SecureSharedPreferenceCryptoException("could not decrypt " + key, failure);
        }
    }

    // whether the entry that could not be decrypted is removed
    abstract boolean b();

    // whether a failed decryption throws
    abstract boolean c();

    public static final class Default extends SimpleRecoveryPolicy {
        private final boolean a;
        private final boolean b;

        /**
         * throwOnFailure is stored in a, which c() returns, and clearPreferences in b, which b()
         * returns.
         */
        public Default(boolean throwOnFailure, boolean clearPreferences) {
            this.a = throwOnFailure;
            this.b = clearPreferences;
        }

        @Override
        public boolean b() {
            return b;
        }

        @Override
        public boolean c() {
            return a;
        }
    }
}
