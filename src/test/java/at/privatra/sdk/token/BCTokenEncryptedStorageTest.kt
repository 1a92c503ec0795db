/*
 * Tests BCTokenPreferences on top of a BCTokenKeyProvider that gets a fresh alias for each test.
 * setUp installs the fake keystore generators, clears the storage singleton by reflection and
 * builds a new instance. setPinLength must run before any PIN-guarded setter, and it can run only
 * once. clearSecrets is called between steps so that each check has to present a PIN again,
 * instead of reusing one already accepted.
 */
package at.privatra.sdk.token

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.LinkedList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The token engine's storage: values encrypted with a key wrapped by the keystore's RSA pair, the
 * PIN's secret locking the secret values.
 */
@RunWith(RobolectricTestRunner::class)
class BCTokenEncryptedStorageTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The PIN is six bytes, which is where the expected pinLength of 6 comes from.
     */
    private val pin = "123456".toByteArray()
    private lateinit var preferences: BCTokenPreferences

    @Before
    fun setUp() {
        // This must run before the key provider is built, so the AndroidKeyStore provider can
        // generate and file its pair.
        KeystoreKeyPairs.install()
        // one storage a process, as the SDK keeps it; each test starts from a new one
        BCTokenPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // A nanoTime suffix gives each test its own alias and key pair in the in-memory store. The
        // false argument selects a non-EC (RSA) pair, as in BCTokenKeysTest.
        val keyProvider = BCTokenKeyProvider(context, "at.privatra.sdk.token.TEST_${System.nanoTime()}", false)
        preferences = BCTokenPreferences.getInstance(context, keyProvider, BCRandomMode.URANDOM)
    }

    @Test
    fun secretValuesOpenOnlyWithThePinsSecret() {
        // This fixes the PIN. A second call throws (see thePinIsSetOnlyOnce).
        preferences.setPinLength(pin)
        preferences.setCertUuid(pin, "cert-1")
        // Drops the accepted secret, so the wrong PIN below is checked against stored data rather
        // than an open session.
        preferences.clearSecrets()

        assertFalse(preferences.validateSecret("654321".toByteArray()))
        // A wrong PIN yields null instead of an exception.
        assertNull(preferences.getCertUuid("654321".toByteArray()))
        // a wrong secret is not kept: the right one opens the storage without locking it again
        assertTrue(preferences.validateSecret(pin))
        preferences.clearSecrets()
        assertTrue(preferences.validateSecret(pin))
        assertEquals("cert-1", preferences.getCertUuid(pin))
        // pinLength needs no PIN. It is the byte count of the PIN given to setPinLength.
        assertEquals(6, preferences.pinLength)
    }

    @Test
    fun valuesAreStoredEncrypted() {
        preferences.setPinLength(pin)
        preferences.setJwtToken(pin, "jwt-of-the-wallet")
        // The active user id is stored without a PIN, unlike the JWT, yet the check below expects
        // neither in plain text.
        preferences.setActiveUserId("user-7")

        // Reads the backing SharedPreferences file directly, bypassing BCTokenPreferences. Only
        // the values are searched, not the keys.
        val raw = context.getSharedPreferences("at.privatra.sdk.token.BCTokenSharedPreferences", Context.MODE_PRIVATE).all
        assertFalse(raw.values.any { it.toString().contains("jwt-of-the-wallet") || it.toString().contains("user-7") })
        assertEquals("user-7", preferences.activeUserId)
        assertEquals("jwt-of-the-wallet", preferences.getJwtToken(pin))
    }

    @Test
    fun storedCardsKeepQuotesAndBracesInTheirTexts() {
        preferences.setPinLength(pin)
        // The display name and URL contain an apostrophe, double quotes and braces. The stored
        // form must escape all of these to read back equal.
        val card = BCTokenDtoCardResponse(
            id = "card-1", reference = "card-1", state = "ACTIVE", webviewUrl = "https://portal/x?a={b}",
            displayName = "Anna's \"Blue\" card {main}", portalUrl = null, bank = null, offlineBarcodes = null,
            usedTokens = null, offlineApBarcodes = null, usedApTokens = null, cardMetaData = null,
            contractId = "contract-1", limit = null, overlay = null, barcodeColor = null, isShowPrivatraLogo = false,
            isApBarcodeEnabled = false, isNfcPaymentSupported = null, nfcState = null, isSddContract = false,
            isDmsPaymentSupported = false, isPrepaid = null
        )

        preferences.setCards(pin, LinkedList(listOf(card)))

        // This relies on BCTokenDtoCardResponse's equals, comparing every field after the round
        // trip.
        assertEquals(listOf(card), preferences.getCards(pin))
    }

    /**
     * The second PIN differs from the first, so the lock comes from a PIN already being set, not
     * from a repeat of the same value.
     */
    @Test(expected = BCTokenSDKLockedException::class)
    fun thePinIsSetOnlyOnce() {
        preferences.setPinLength(pin)
        preferences.setPinLength("999999".toByteArray())
    }

    @Test
    fun changedSecretReplacesTheOldOne() {
        preferences.setPinLength(pin)
        preferences.setSdkHost(pin, "host-app")
        val newPin = "24681357".toByteArray()
        preferences.clearSecrets()

        // A wrong old PIN returns false and changes nothing: the correct old PIN still works on
        // the next line.
        assertFalse(preferences.changeSecret("000000".toByteArray(), newPin))
        preferences.clearSecrets()
        assertTrue(preferences.changeSecret(pin, newPin))
        preferences.clearSecrets()

        // After the change, the old PIN is refused.
        assertFalse(preferences.validateSecret(pin))
        preferences.clearSecrets()
        assertTrue(preferences.validateSecret(newPin))
        // A value written under the old PIN stays readable under the new one.
        assertEquals("host-app", preferences.getSdkHost(newPin))
        // The length follows the new eight-byte PIN.
        assertEquals(8, preferences.pinLength)
    }

    @Test
    fun resetForgetsTheStateAndThePin() {
        preferences.setPinLength(pin)
        // The SDK state is set and read without a PIN.
        preferences.setSdkState(BCSdkState.SDK_REGISTERED)
        assertEquals(BCSdkState.SDK_REGISTERED, preferences.sdkState)

        preferences.reset()

        assertEquals(BCSdkState.SDK_NEW, preferences.sdkState)
        assertFalse(preferences.validateSecret(pin))
        // reset returns pinLength to -1, and the PIN no longer validates.
        assertEquals(-1, preferences.pinLength)
    }
}
