/*
 * Starts a local StubServer before each test and stops it after. It registers a NetworkHandler
 * that knows one product, then points CoreConfig's service base url at the server with flavour
 * dev. The test asks RestAPIFactory_ for KlDataAPI and looks up a known and an unknown EAN,
 * expecting 200 with the product body and 404. It also expects the last recorded request to carry
 * Basic credentials and an application/json Accept header.
 */
package zalrelio.com.business.rest

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.Obfuscator_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.handlers.NetworkHandler

/**
 * The business REST chain: RestAPIFactory builds each API with the auth headers of its level; the
 * data API (level 0) sends the app's Basic credentials.
 */
@RunWith(RobolectricTestRunner::class)
class RestAPIFactoryTest {

    private lateinit var app: Application
    private lateinit var backEnd: NetworkHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        StubServer.start()
        backEnd = NetworkHandler().register()
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
        }
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `the data API looks up a product by EAN with the app's Basic credentials`() {
        backEnd.putProduct("DE", "4001234567890", mapOf("name" to "Milk"))
        val api = RestAPIFactory_.getInstance(app).get(KlDataAPI::class.java)

        val found = api.getEan("DE", "4001234567890").execute()
        val unknown = api.getEan("DE", "4000000000000").execute()

        assertEquals(200, found.code())
        assertTrue(found.body()!!.string().contains("Milk"))
        assertEquals(404, unknown.code())
        // Expected value built as HTTP Basic auth defines it: getAuth's string, base64 encoded
        // with NO_WRAP so no line break ends up in the header.
        val basic = Base64.encodeToString(Obfuscator_.getInstance_(app).getAuth().toByteArray(), Base64.NO_WRAP)
        // received.last() is the unknown-EAN request, the later of the two calls, so the headers
        // are checked on that one.
        assertEquals("Basic $basic", StubServer.received.last().header("Authorization"))
        assertEquals("application/json", StubServer.received.last().header("Accept"))
    }
}
