package zalrelio.com.analytics.adjust

import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.facade.CoreFacade

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creates the Adjust collaborators. The tracker and logger come from generated singleton
 * accessors.
 */
class AdjustFactory {

    fun createInitializer(
        context: Context,
        coreConfig: CoreConfig,
        oaidLogger: OaidLogger,
        coreFacade: CoreFacade,
        ioDispatcher: CoroutineDispatcher
    ): AdjustInitializer {
        return AdjustInitializer(context, coreConfig, oaidLogger, coreFacade, ioDispatcher)
    }

    fun createTracker(context: Context): AdjustEventTracker {
        // Returns the generated subclass instance, since AdjustEventTracker is abstract.
        return AdjustSdkHelper.getInstance(context)
    }

    fun createOaidLogger(context: Context): OaidLogger {
        // Passed to Util.getOaidParameters during initialization.
        return AdjustSingleton.getInstance(context)
    }
}
