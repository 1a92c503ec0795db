/*
 * Builds a PEM-encoded PKCS#10 certificate signing request for the key pair held by a
 * BCTokenKeyProvider. The subject is a generated CN of exactly 64 characters, unless a certificate
 * already stored in the Android key store under the fixed alias supplies one. The request is
 * signed with the provider's private key, using ECDSA or RSA over SHA-256 depending on the key
 * type.
 */
package at.privatra.sdk.token;

import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.spongycastle.util.io.pem.PemObject;

import java.io.IOException;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Random;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

abstract class CertificateRequestUtil {
    private static final char[] SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456879@$%^&*()!{}[]".toCharArray();

    public static String createCsr(BCTokenKeyProvider tokenKeyStore) throws OperatorCreationException, IOException {
        String subjectErrorMessage = "Token SDK: Failed to get subject DN.";
        String subjectName = UUID.randomUUID().toString();
        Random random = new SecureRandom();
        Random symbolRandom = new Random();
        // Pads the CN value to 64 characters: a UUID string is 36 characters and "CN=" is 3, so 64
        // - (36 + 3) = 25 random symbols, giving 3 + 25 + 36 = 64.
        char[] randomSymbols = new char[(64 - (subjectName.length() + 3))];
        for (int i = 0; i < randomSymbols.length; i++) {
            // The plain Random is reseeded from SecureRandom at indices 0, 10 and 20, so three
            // seeds cover the 25 symbols.
            if (i % 10 == 0) {
                symbolRandom.setSeed(random.nextLong());
            }
            randomSymbols[i] = SYMBOLS[symbolRandom.nextInt(CertificateRequestUtil.SYMBOLS.length)];
        }
        subjectName = BCTokenStrings.concat("CN=", new String(randomSymbols), subjectName);
        X500Principal x500Principal = new X500Principal(subjectName);
        // Prefer the subject of an already stored certificate over the generated one
        try {
            // Any failure here, including the case where no certificate exists under the alias, is
            // swallowed by the outer catch and the generated subject is kept.
            try {
                KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                androidKeyStore.load(null);
                x500Principal = (X500Principal) ((X509Certificate) androidKeyStore.getCertificate("at.privatra.sdk.token.BC_TOKEN_X-SIGNED")).getSubjectDN();
            } catch (Exception e) {
                throw new CertificateSubjectException(subjectErrorMessage, e);
            }
        } catch (Exception e2) {
        }
        PublicKey publicKey = tokenKeyStore.getPublicKey();
        PKCS10CertificationRequestBuilder jcaPKCS10CertificationRequestBuilder = new JcaPKCS10CertificationRequestBuilder(x500Principal, publicKey);
        String signatureAlgorithm;
        // isEcCertificate picks the signer, so the algorithm matches the provider's key type.
        if (tokenKeyStore.isEcCertificate()) {
            signatureAlgorithm = "SHA256withECDSA";
        } else {
            signatureAlgorithm = "SHA256withRSA";
        }
        PKCS10CertificationRequest certificationRequest = jcaPKCS10CertificationRequestBuilder.build(new JcaContentSignerBuilder(signatureAlgorithm).build(tokenKeyStore.getPrivateKey()));
        // The CSR's DER bytes are wrapped with the CERTIFICATE REQUEST label and written as PEM
        // text; closing the writer flushes it before the string is read.
        PemObject pemObject = new PemObject("CERTIFICATE REQUEST", certificationRequest.getEncoded());
        StringWriter stringWriter = new StringWriter();
        JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
        pemWriter.writeObject(pemObject);
        pemWriter.close();
        stringWriter.close();
        String csrPem = stringWriter.toString();
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("CSR base64: ");
        logMessage.append(csrPem);
        // The full PEM text is logged at debug level before it is returned.
        BCLog.d("BCTokenHttpsCertificateUtil", logMessage.toString());
        return csrPem;
    }
}
