/*
 * Uses the AndroidKeyStore pairs filed by KeystoreKeyPairs for key providers with fresh aliases.
 * It checks the CSR built by CertificateRequestUtil and the JWS built by toJWS with verifiers from
 * SpongyCastle and Nimbus JOSE, which are independent of the SDK. Each verification uses the
 * provider's public key, so it passes only if the provider's private key for that alias did the
 * signing.
 */
package at.privatra.sdk.token

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.spongycastle.openssl.PEMParser
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest
import java.io.StringReader

/**
 * The token engine's keys in the keystore: the certificate request for the client certificate and
 * the signed (JWS) confirmations, each with the key pair of its alias.
 */
@RunWith(RobolectricTestRunner::class)
class BCTokenKeysTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        KeystoreKeyPairs.install()
    }

    /**
     * Each call gets a new alias, so two providers in one test never share a pair. ec chooses
     * between an EC and an RSA pair.
     */
    private fun provider(ec: Boolean) = BCTokenKeyProvider(context, "at.privatra.sdk.token.TEST_${System.nanoTime()}", ec)

    @Test
    fun certificateRequestIsSignedWithTheAliasKey() {
        val provider = provider(ec = false)

        val pem = CertificateRequestUtil.createCsr(provider)

        val request = PEMParser(StringReader(pem)).readObject() as PKCS10CertificationRequest
        assertTrue(pem.startsWith("-----BEGIN CERTIFICATE REQUEST-----"))
        // The signature is checked against the public key embedded in the request itself, proving
        // the alias's private key signed it.
        assertTrue(request.isSignatureValid(JcaContentVerifierProviderBuilder().build(request.subjectPublicKeyInfo)))
        assertEquals(64, request.subject.toString().length)
    }

    @Test
    fun confirmationIsSignedAsJwsWithTheCertificateUuid() {
        val ecProvider = provider(ec = true)
        val rsaProvider = provider(ec = false)

        // toJWS takes the payload JSON and the certificate UUID, which ends up as the header's key
        // ID.
        val ec = JWSObject.parse("""{"recurring_token_id":"rt-1","amount":5}""".toJWS(ecProvider, "cert-uuid"))
        val rsa = JWSObject.parse("""{"recurring_token_id":"rt-2"}""".toJWS(rsaProvider, "cert-uuid"))

        assertEquals(JWSAlgorithm.ES256, ec.header.algorithm)
        assertEquals("cert-uuid", ec.header.keyID)
        assertTrue(ec.verify(ECDSAVerifier(ecProvider.publicKey as ECPublicKey)))
        // Nimbus returns integer claims as Long, hence 5L rather than 5.
        assertEquals(5L, ec.payload.toJSONObject()["amount"])
        // The timestamp was not in the input, so toJWS adds it.
        assertTrue(ec.payload.toJSONObject().containsKey("timestamp"))
        // An RSA key signs with PS256 (RSA-PSS), not RS256.
        assertEquals(JWSAlgorithm.PS256, rsa.header.algorithm)
        assertTrue(rsa.verify(RSASSAVerifier(rsaProvider.publicKey as RSAPublicKey)))
    }

    @Test
    fun keyTypeFollowsTheStoredCertificate() {
        assertTrue(provider(ec = true).isEcCertificate)
        assertFalse(provider(ec = false).isEcCertificate)
    }

    @Test(expected = CertificateSubjectException::class)
    fun malformedClientCertificateIsRefused() {
        // A string that does not parse as a certificate is refused with
        // CertificateSubjectException.
        BCTokenKeyProvider.installClientCertificate("not a certificate")
    }
}
