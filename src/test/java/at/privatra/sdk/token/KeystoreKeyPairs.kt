/*
 * Adds RSA and EC key-pair generators to the AndroidKeyStore provider that FakeAndroidKeyStore
 * installs. A request for such a generator from that provider then gets a pair made by another JCA
 * provider. The pair is filed under the spec's alias with a self-signed certificate. install must
 * run before any key generation. Generator keeps the KeyGenParameterSpec from initialize for
 * generateKeyPair, which reads the alias and certificate fields from it.
 */
package at.privatra.sdk.token

import android.security.keystore.KeyGenParameterSpec
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Date
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import testsupport.FakeAndroidKeyStore

/**
 * Key pairs of the device's AndroidKeyStore for the tests' in-memory store (FakeAndroidKeyStore): a
 * pair generated for a KeyGenParameterSpec is filed under its alias with a self-signed certificate,
 * as the keystore does.
 */
object KeystoreKeyPairs {

    fun install() {
        FakeAndroidKeyStore.install()
        Security.getProvider("AndroidKeyStore").apply {
            // JCA creates the class by name through reflection, so Rsa and Ec need public
            // no-argument constructors.
            put("KeyPairGenerator.RSA", Rsa::class.java.name)
            put("KeyPairGenerator.EC", Ec::class.java.name)
        }
    }

    abstract class Generator(private val algorithm: String, private val signature: String) : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        /**
         * The requested key size is ignored, because generateKeyPair fixes the sizes itself.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) = Unit

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any spec other than KeyGenParameterSpec fails here with ClassCastException, because
            // the alias and certificate fields come from it.
            spec = params as KeyGenParameterSpec
        }

        override fun generateKeyPair(): KeyPair {
            // This throws if generateKeyPair is called before initialize received a spec.
            val spec = spec!!
            // Skipping AndroidKeyStore is required: picking it would route back into this class.
            val generator = KeyPairGenerator.getInstance(
                algorithm, Security.getProviders("KeyPairGenerator.$algorithm").first { it.name != "AndroidKeyStore" }
            )
            // The curve or size is fixed (secp256r1 or 2048-bit RSA), whatever the spec asks for.
            if (algorithm == "EC") generator.initialize(ECGenParameterSpec("secp256r1")) else generator.initialize(2048)
            val pair = generator.generateKeyPair()
            val subject = spec.certificateSubject
            // Issuer and subject are the same name, and the pair's own private key signs, so the
            // certificate is self-signed. Missing spec values default to serial 1 and validity
            // from now to now + 86,400,000 ms, that is one day.
            val certificate = JcaX509CertificateConverter().getCertificate(
                JcaX509v3CertificateBuilder(
                    subject, spec.certificateSerialNumber ?: BigInteger.ONE,
                    spec.certificateNotBefore ?: Date(), spec.certificateNotAfter ?: Date(System.currentTimeMillis() + 86_400_000L),
                    subject, pair.public
                ).build(JcaContentSignerBuilder(signature).build(pair.private))
            )
            // The pair is filed with no password and a one-certificate chain, so later lookups by
            // alias find both the key and the certificate.
            FakeAndroidKeyStore.store.setKeyEntry(spec.keystoreAlias, pair.private, null, arrayOf(certificate))
            return pair
        }
    }

    class Rsa : Generator("RSA", "SHA256withRSA")

    class Ec : Generator("EC", "SHA256withECDSA")
}
