package zalrelio.com.analytics.adjust

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.util.flow.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app's Adjust set-up, run by the Application at start as the other SDK config handlers are:
 * the initializer AdjustFactory builds starts Adjust when the privacy settings allow it.
 */
class AdjustConfigHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreConfig: CoreConfig,
    private val coreFacade: CoreFacade,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    fun initAdjustSDK() {
        val factory = AdjustFactory()
        factory.createInitializer(context, coreConfig, factory.createOaidLogger(context), coreFacade, ioDispatcher)
            .initialize()
    }
}
