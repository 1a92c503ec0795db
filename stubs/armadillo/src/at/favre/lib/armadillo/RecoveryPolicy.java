/* Stand-in for the armadillo library (see Armadillo): what happens to an entry that can't be decrypted. */
package at.favre.lib.armadillo;

public interface RecoveryPolicy {
    void a(EncryptionProtocolException failure, String key, String value, boolean clear, ArmadilloSharedPreferences pref);
}
