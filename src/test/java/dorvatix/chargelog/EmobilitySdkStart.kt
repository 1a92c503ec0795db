package dorvatix.chargelog

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import dorvatix.ui.OnboardingFragment
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import eu.solratec.schwarz.emobility.requirements.MessageSender
import java.time.Duration
import java.time.Instant
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * The SDK started the way the host starts it (as EmobilitySdkTest does), against [backend]; one API
 * version's prefix ([outagePrefix]) can be taken down with [outage] to fail the requests under it.
 */
class EmobilitySdkStart(private val outagePrefix: String) {
    val backend = EmobilityHandler()

    /** What the requests under outagePrefix get while that service is down (null: the back end answers). */
    @Volatile var outage: (() -> StubResponse)? = null

    /** The tracking events the SDK hands the host, "name key=value ...". */
    val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun initialize() {
        StubServer.start()
        StubServer.register("/api/", backend)
        StubServer.register(outagePrefix) { outage?.invoke() }
        SchwarzEmobSDK.getInstance().initialize(
            ApplicationProvider.getApplicationContext<Context>(), TestOutNavigator(), TestToken(), TestSession(), TestLiterals,
            object : PersonalDataProvider {
                override suspend fun getPersonalData() = SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")
            },
            object : SchwarzEmobTenderProvider { override fun invoke(): String = "zalrelio" },
            object : ActivityAction { override fun invoke(activity: Activity, value: String) {} },
            object : ProviderRegistry {
                override fun fusedLocationProviderClient(): FusedLocationClient = error("no location here")
                override fun mapViewProvider(): SchwarzEmobMapView.MapViewProvider = error("no map here")
            },
            trackEventUseCase = object : MessageSender {
                override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
                    events += (listOf(eventName) + eventValues.map { "${it.first}=${it.second}" }).joinToString(" ")
                }
            },
            testUrl = StubServer.baseUrl(),
        )
    }

    /** Lets the requests under outagePrefix through to the back end again, for the next tests. */
    fun release() = StubServer.register(outagePrefix) { null }

    /** A charge of the test user (tag-user-1) at the first charge point, an hour long when finished, on its own pre-authorisation. */
    fun charge(id: String, start: String, finished: Boolean = true, tag: String = "tag-user-1") {
        val cp = backend.chargePoints[0]
        val started = Instant.parse(start)
        val preAuth = EmobilityHandler.PreAuth("pre-$id", tag.removePrefix("tag-"), 50f, id).also { backend.preAuths[it.id] = it }
        backend.sessions[id] = EmobilityHandler.Session(
            id, cp, cp.connectors[0], tag, "0.49 EUR/kWh", "AC 22 kW", started,
            if (finished) "Stopped" else "Started", if (finished) started.plusSeconds(3600) else null, preAuth,
        )
    }

    /** EmobilityActivity started, showing its first screen (onboarding, for this user). */
    fun start(): Pair<FragmentActivity, OnboardingFragment> {
        val activity = Robolectric.buildActivity(EmobilityActivity::class.java).setup().get()
        return activity to await { activity.screen() as? OnboardingFragment }
    }
}

fun FragmentActivity.screen(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isAdded }

/** Runs the main looper until [what] gives a value; with [clockStep] its clock moves on each round (for delays). */
fun <T> await(clockStep: Duration = Duration.ZERO, what: () -> T?): T {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(clockStep)
        what()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The visible, non-empty texts under [view], in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.visibility == View.VISIBLE && it.isNotEmpty() })
    is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    else -> emptyList()
}
