/*
 * Manages key material in the Android key store. It creates an RSA or EC key pair under a given
 * alias, installs server CA and client certificates under fixed aliases, and hands out the alias's
 * private and public keys. Each method opens AndroidKeyStore afresh with load(null) instead of
 * holding one instance. The constructor and getPublicKey both go through ensureKeyPair, which
 * deletes, generates and then re-checks the entry. Failures are wrapped in
 * CertificateSubjectException, which the Lombok @SneakyThrows methods rethrow without declaring
 * it.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

import lombok.SneakyThrows;

final class BCTokenKeyProvider
{
    private final String alias;
    /**
     * This is set only when ensureKeyPair generates a pair. If the constructor finds an existing
     * entry it stays false, which feeds isEcCertificate's fallback and regeneration in
     * getPublicKey.
     */
    private       boolean ecKeys;

    // region Constructors

    protected BCTokenKeyProvider(Context context, String alias, boolean ecKeys)
            throws CertificateSubjectException
    {
        this.alias = alias;

        // force is false, so an existing entry under alias is kept and its type is not checked
        // against ecKeys.
        ensureKeyPair(alias, false, ecKeys);
    }

    // endregion


    // region Public Methods

    protected static void installServerCertificates(InputStream serverCertInputStream,
                                                    InputStream serverCertOldInputStream)
            throws CertificateSubjectException
    {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

            Certificate serverCert;
            Certificate oldServerCert = null;

            // The finally block closes both streams whether or not parsing succeeds, so the caller
            // must not reuse them.
            try {
                serverCert = certFactory.generateCertificate(serverCertInputStream);
                BCLog.d("BCTokenSecureKeyStore",
                        "Token SDK: at.privatra.sdk.token.BC_TOKEN_CA=" + ((X509Certificate)serverCert).getSubjectDN());

                if (serverCertOldInputStream != null) {
                    oldServerCert = certFactory.generateCertificate(serverCertOldInputStream);
                    BCLog.d("BCTokenSecureKeyStore",
                            "Token SDK: at.privatra.sdk.token.BC_TOKEN_CA-Old=" +
                            ((X509Certificate)oldServerCert).getSubjectDN());
                }
            } finally {
                serverCertInputStream.close();

                if (serverCertOldInputStream != null) {
                    serverCertOldInputStream.close();
                }
            }

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // setCertificateEntry replaces an existing trusted certificate entry under the same
            // alias, so calling this method again refreshes the certificates.
            keyStore.setCertificateEntry("at.privatra.sdk.token.BC_TOKEN_CA", serverCert);

            if (oldServerCert != null) {
                keyStore.setCertificateEntry("at.privatra.sdk.token.BC_TOKEN_CA-Old", oldServerCert);
            }

            BCLog.d("BCTokenSecureKeyStore", "Token SDK: Refreshed server certificates.");
        } catch (Exception e) {
            // Any failure, including a parse error or a null current stream, is reported as one
            // CertificateSubjectException with the cause attached.
            throw new CertificateSubjectException("Token SDK: Failed to set server certificate.", e);
        }
    }

    protected static boolean hasKeyEntry(String alias)
    {
        boolean hasKeyEntry = false;

        // Any key store error yields false, so callers treat an unreadable store like a missing
        // entry. containsAlias is also true for entries that hold only a certificate.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            hasKeyEntry = keyStore.containsAlias(alias);
        } catch (Exception e) {
            // assume there's no key entry
        }

        return hasKeyEntry;
    }

    @SneakyThrows
    protected static void installClientCertificate(String certPem)
    {
        try {
            InputStream clientCertInputStream =
                    new ByteArrayInputStream(certPem.getBytes(StandardCharsets.UTF_8));
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate clientCert =
                    (X509Certificate)certFactory.generateCertificate(clientCertInputStream);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.setCertificateEntry("at.privatra.sdk.token.BC_TOKEN_X-SIGNED", clientCert);

            BCLog.d("BCTokenSecureKeyStore", "Token SDK: Set new client certificate.");
        } catch (Exception e) {
            throw new CertificateSubjectException("Token SDK: Failed to set client certificate.", e);
        }
    }

    @SneakyThrows
    protected final PrivateKey getPrivateKey()
    {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // Android key store keys need no password, hence null. An alias without a key entry
            // gives null rather than an exception.
            return (PrivateKey)keyStore.getKey(alias, null);
        } catch (Exception e) {
            throw new CertificateSubjectException("Token SDK: Failed to get private key.", e);
        }
    }

    @SneakyThrows
    protected final PublicKey getPublicKey()
    {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Certificate certificate = keyStore.getCertificate(alias);

            // regenerate the key pair if its certificate is missing
            if (certificate == null) {
                // force deletes whatever is left under alias before generating, so the old private
                // key is lost and the public key comes from the newly created certificate.
                ensureKeyPair(alias, true, ecKeys);

                return keyStore.getCertificate(alias).getPublicKey();
            }

            return certificate.getPublicKey();
        } catch (Exception e) {
            throw new CertificateSubjectException("Token SDK: Failed to get public key.", e);
        }
    }

    protected final boolean isEcCertificate()
    {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            X509Certificate cert =
                    (X509Certificate)keyStore.getCertificate(alias);

            // The signature algorithm name decides: SHA256withECDSA contains EC, while
            // SHA256withRSA does not. A missing certificate throws inside the try, and the method
            // falls back to the ecKeys field.
            return cert.getSigAlgName().contains("EC");
        } catch (Exception e) {
            return ecKeys;
        }
    }

    // endregion


    // region Private Methods

    private void ensureKeyPair(String alias, boolean force, boolean ecKeys)
            throws CertificateSubjectException
    {
        try {
            // Without force, a pair is generated only when hasKeyEntry reports no entry, which
            // includes the case where the store cannot be read.
            if (force || !hasKeyEntry(alias)) {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // Any remaining entry is cleared first so that generation under the same alias
                // starts from nothing.
                keyStore.deleteEntry(alias);

                generateKeyPair(ecKeys);

                // Success is confirmed by looking up the alias again. This exception is itself
                // caught below and rewrapped with the initialize message.
                if (!hasKeyEntry(alias)) {
                    throw new CertificateSubjectException("Token SDK: Failed to generate " +
                                                          "new key pair.");
                }

                // ecKeys is recorded only after success, so a failed generation leaves the
                // previous value.
                this.ecKeys = ecKeys;

                BCLog.d("BCTokenSecureKeyStore", "Token SDK: Generated new key pair.");
            }
        } catch (Exception e) {
            throw new CertificateSubjectException("Token SDK: Failed to initialize key store.", e);
        }
    }

    private void generateKeyPair(boolean ecKeys)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
                   NoSuchProviderException
    {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        Calendar cal = new GregorianCalendar();
        Calendar expiry = new GregorianCalendar();
        // Certificate validity runs from now until thirty years ahead.
        expiry.add(Calendar.YEAR, 30);
        // The serial is derived from the alias hash, so the same alias gives the same serial on
        // every regeneration.
        BigInteger serial = BigInteger.valueOf(Math.abs(alias.hashCode()));
        // For example "CN=at.privatra.sdk.token.BC_TOKEN_HTTPS_EC".
        X500Principal subject = new X500Principal("CN=".concat(alias));

        KeyGenParameterSpec.Builder builder;
        // EC keys use the P-256 curve (secp256r1) and may only sign and verify.
        if (ecKeys) {
            keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
            builder = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_SIGN |
                    KeyProperties.PURPOSE_VERIFY);

            builder.setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256,
                                KeyProperties.DIGEST_SHA512).setKeySize(256);
        } else {
            // RSA keys are 2048-bit with exponent F4 and may encrypt, decrypt, sign and verify.
            // They use PKCS#1 or OAEP encryption padding and PKCS#1 signature padding.
            builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT |
                                                             KeyProperties.PURPOSE_DECRYPT |
                                                             KeyProperties.PURPOSE_SIGN |
                                                             KeyProperties.PURPOSE_VERIFY);
            builder.setAlgorithmParameterSpec(
                    new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
                                           KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256,
                                KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_NONE)
                    .setKeySize(2048);
        }

        builder.setCertificateSubject(subject)
                .setCertificateSerialNumber(serial)
                .setCertificateNotBefore(cal.getTime())
                .setCertificateNotAfter(expiry.getTime());

        keyPairGenerator.initialize(builder.build());
        // The AndroidKeyStore provider stores the pair under alias, so the returned KeyPair is not
        // kept; the other methods read it back by alias.
        keyPairGenerator.generateKeyPair();
    }

    // endregion
}
