/*
 * Exposes shared instances from the Koin container through one global object, so code without its
 * own injection can reach repositories, services, the application context and a coroutine scope.
 * Each property is resolved lazily on first read, so Koin must be started with matching
 * definitions before any is accessed.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.lang.ref.WeakReference

object DependencyProvider : KoinComponent {
    /**
     * Held weakly so this global does not keep a destroyed activity alive; readers must handle
     * null or a cleared reference.
     */
    var activity: WeakReference<FragmentActivity>? = null

    val settingsRepository: SettingsRepository by inject()
    val uiStateRepository: UiStateRepository by inject()

    val bridgeEventHandler: BridgeEventHandler by inject()
    val locationService: LocationService by inject()
    val context: Context by inject()
    /**
     * Needs a definition registered under the qualifier "Main"; an unqualified CoroutineScope
     * definition will not match.
     */
    val mainCoroutineScope: CoroutineScope by inject(named("Main"))
    val wrapper: BCWrapper by inject()

    val viewStateRepository: ViewStateRepository by inject()
}
