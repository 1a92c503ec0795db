/*
 * These tests exercise the repository from ConsentDataModule. setUp starts the stub server and
 * points the auth config and the identity settings at it before a token manager is built, and
 * tearDown stops the server. The status test hands tokens in directly and uses an API that fails
 * on any call, so the results come from the token alone. The second test gives the repository an
 * API whose consent update throws, and checks that both consent changes come back as failed
 * Results instead of throwing.
 */
package com.zalrelio.marketplace.consent

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalrelio.common.account.UserInfoApi
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.account.dto.ConsentBody
import com.zalrelio.common.account.dto.UserInfoResponse
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.common.session.domain.AccessTokenWrapper
import com.zalrelio.marketplace.common.session.domain.Consent
import com.zalrelio.marketplace.common.session.domain.ConsentCountry
import com.zalrelio.marketplace.consent.data.ConsentDataModule
import com.zalrelio.marketplace.consent.data.ConsentResult
import com.zalrelio.util.logging.RemoteLogger
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings

/**
 * The rule the marketplace consent rests on: from the signed-in user's token, the consent repository decides whether
 * the terms of the home country or the company transition still have to be accepted (and the consent dialog shown);
 * a consent change the user profile service refuses is reported as failed.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentStatusTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        // The server has to be running before the settings below, because baseUrl is read from it.
        StubServer.start()
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * Both methods throw through error(), so any call would fail the test; a passing status test
     * therefore shows that no request was made.
     */
    private val noCalls = object : UserInfoApi {
        override suspend fun getUserInfo(): UserInfoResponse = error("the status needs no call")
        override suspend fun updateConsent(sub: String, body: ConsentBody) = error("the status needs no call")
    }

    @Test
    fun theTokensConsentDecidesWhatIsStillMissing() {
        val repository = ConsentDataModule().provideConsentRepository(
            noCalls,
            CidaasTokenManager(AuthController_.getInstance_(app), RemoteLogger(), UserInfoRepository_.getInstance_(app), Gson()),
            RemoteLogger()
        )
        // This builds a token whose consent holds the transition flag and one country entry per
        // pair. For example, token(true, germany to false) has the transition accepted but not the
        // German terms.
        fun token(transition: Boolean, vararg countries: Pair<CountryCode, Boolean>) = AccessTokenWrapper(
            "token", Consent(transition, countries.map { ConsentCountry(it.first, it.second) })
        )
        val germany = CountryCode.GERMANY

        // signed out (no token, or none in it): nothing to ask
        assertEquals(ConsentResult.OK, repository.getConsentStatus(germany, null))
        // An empty token string with no country entries counts as signed out, the same as a null
        // token.
        assertEquals(ConsentResult.OK, repository.getConsentStatus(germany, AccessTokenWrapper("", Consent(false, emptyList()))))
        // the home country's terms: not accepted, or accepted only for another country
        assertEquals(ConsentResult.TOS_MISSING, repository.getConsentStatus(germany, token(true, germany to false)))
        // Terms accepted for Poland do not satisfy Germany: only the home country's entry counts.
        assertEquals(ConsentResult.TOS_MISSING, repository.getConsentStatus(germany, token(true, CountryCode.POLAND to true)))
        // terms accepted, the company transition not yet
        assertEquals(ConsentResult.TRANSITION_MISSING, repository.getConsentStatus(germany, token(false, germany to true)))
        // OK is returned only when both the German terms and the transition are accepted.
        assertEquals(ConsentResult.OK, repository.getConsentStatus(germany, token(true, germany to true)))
    }

    @Test
    fun aRefusedConsentChangeIsReportedAsFailed() {
        val refusing = object : UserInfoApi {
            // This returns a minimal user "user-1", so the only failure in this test comes from
            // the updateConsent call below.
            override suspend fun getUserInfo() =
                UserInfoResponse("user-1", "self", null, emptyList(), null, null, null, null, null, null, null, null)
            override suspend fun updateConsent(sub: String, body: ConsentBody) = throw IOException("profile update refused")
        }
        val repository = ConsentDataModule().provideConsentRepository(
            refusing,
            CidaasTokenManager(AuthController_.getInstance_(app), RemoteLogger(), UserInfoRepository_.getInstance_(app), Gson()),
            RemoteLogger()
        )

        // The IOException comes back wrapped in a failed Result; if it were rethrown, runBlocking
        // would pass it on and the test would fail before the assertion.
        assertTrue(runBlocking { repository.outDateConsent(CountryCode.GERMANY) }.isFailure)
        assertTrue(runBlocking { repository.revokeConsents(CountryCode.GERMANY, revokeTransition = false) }.isFailure)
    }
}
