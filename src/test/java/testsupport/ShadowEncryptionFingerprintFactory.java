/*
 * A Robolectric shadow for the encryption fingerprint factory that hashes the package name in
 * place of the APK signature, so the fingerprint stays stable in unsigned test runs.
 */
package testsupport;

import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** See UnsignedApkShadowProvider: the signature hash of the unsigned test APK. */
@Implements(className = "at.favre.lib.armadillo.EncryptionFingerprintFactory", isInAndroidSdk = false)
public class ShadowEncryptionFingerprintFactory {
    @Implementation
    protected static byte[] getApkSignatureHash(Context context) throws NoSuchAlgorithmException {
        // The package name's UTF-8 bytes are hashed with SHA-256, so the result is always 32 bytes
        // and is the same on every run for one package.
        return MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
    }
}
