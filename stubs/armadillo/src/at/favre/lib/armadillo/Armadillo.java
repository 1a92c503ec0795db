/*
 * Stand-in for the armadillo encrypted-preferences library, which the registry doesn't serve: only the members
 * the app's files call. Values (and key names) are stored AES/GCM-encrypted in a plain SharedPreferences file,
 * under a key derived from the preference name and the fingerprint of the app (its package).
 */
package at.favre.lib.armadillo;

import android.content.Context;

public final class Armadillo {
    private Armadillo() {
    }

    public static Builder create(Context context, String preferenceName) {
        return new Builder(context, preferenceName);
    }

    public static final class Builder {
        private final Context context;
        private final String preferenceName;
        private String fingerprint = "";
        private RecoveryPolicy recoveryPolicy = new SimpleRecoveryPolicy.Default(false, true);

        Builder(Context context, String preferenceName) {
            this.context = context;
            this.preferenceName = preferenceName;
        }

        /** Binds the encryption key to this app: its package name (and data folder) go into the key. */
        public Builder encryptionFingerprint(Context context) {
            this.fingerprint = context.getPackageName() + "|" + context.getApplicationInfo().dataDir;
            return this;
        }

        public Builder recoveryPolicy(RecoveryPolicy policy) {
            this.recoveryPolicy = policy;
            return this;
        }

        public ArmadilloSharedPreferences build() {
            return new SecureSharedPreferences(
                    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE),
                    preferenceName + "|" + fingerprint, recoveryPolicy);
        }
    }
}
