/*
 * Registers, once per JVM, a security provider named AndroidKeyStore whose key store and AES key
 * generator both work on one in-memory PKCS12 store. Code asking for either under that name gets
 * Spi or AesGenerator, which the provider names by class so the framework creates them itself.
 * AesGenerator files each key under the alias from its KeyGenParameterSpec, where any Spi instance
 * then finds it; entries last for the life of the JVM.
 */
package testsupport

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's AndroidKeyStore, which the JVM under Robolectric lacks: an in-memory key store and an AES key
 * generator that files its keys there under the spec's alias (what EncryptedSharedPreferences needs).
 */
object FakeAndroidKeyStore {
    private const val NAME = "AndroidKeyStore"
    /**
     * load(null, null) makes an empty store usable without a file; as part of a singleton it is
     * shared by every Spi and generator instance.
     */
    internal val store: KeyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }

    fun install() {
        // Security providers are JVM-wide, so later calls find the provider and add nothing.
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(object : Provider(NAME, 1.0, "in-memory AndroidKeyStore for tests") {
                init {
                    // Values are class names, so Spi and AesGenerator must stay public with
                    // no-argument constructors.
                    put("KeyStore.$NAME", Spi::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            })
        }
    }

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = store.getKey(alias, password)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = store.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? = store.getCertificate(alias)
        override fun engineGetCreationDate(alias: String): Date? = store.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            store.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            store.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = store.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) = store.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = store.aliases()
        override fun engineContainsAlias(alias: String): Boolean = store.containsAlias(alias)
        override fun engineSize(): Int = store.size()
        override fun engineIsKeyEntry(alias: String): Boolean = store.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = store.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = store.getCertificateAlias(cert)
        /**
         * Saving and loading are no-ops, so a caller's load(null) leaves the held entries in
         * place.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Kept across calls on the same instance, so later keys from it go under the same alias.
         */
        private var alias: String? = null
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other parameter type fails this cast; a spec without a positive size keeps the
            // current size, 256 unless set.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }

        override fun engineGenerateKey(): SecretKey {
            // Naming SunJCE gets a real AES generator and keeps the request from resolving to this
            // class again.
            val generator = KeyGenerator.getInstance("AES", Security.getProvider("SunJCE"))
            generator.init(size)
            // Without an alias, as after a size-only init, the key is returned but not stored.
            return generator.generateKey().also { key -> alias?.let { store.setKeyEntry(it, key, null, null) } }
        }
    }
}
