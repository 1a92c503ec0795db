/*
 * Hilt module that supplies the Adjust initializer, event tracker and OAID logger for the
 * singleton component. The tracker and the logger come from getInstance calls. None of the methods
 * has a scope annotation, so the initializer is built anew on each injection.
 */
package zalrelio.com.analytics.adjust

import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.facade.CoreFacade

import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AdjustFactory {

    @Provides
    fun createInitializer(
        @ApplicationContext context: Context,
        coreConfig: CoreConfig,
        oaidLogger: OaidLogger,
        coreFacade: CoreFacade,
        ioDispatcher: CoroutineDispatcher
    ): AdjustInitializer {
        return AdjustInitializer(context, coreConfig, oaidLogger, coreFacade, ioDispatcher)
    }

    @Provides
    fun createTracker(@ApplicationContext context: Context): AdjustEventTracker {
        return AdjustSdkHelper.getInstance(context)
    }

    @Provides
    fun createOaidLogger(@ApplicationContext context: Context): OaidLogger {
        return AdjustSingleton.getInstance(context)
    }
}
