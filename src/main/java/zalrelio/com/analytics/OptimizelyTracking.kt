package zalrelio.com.analytics

import android.content.Context
import com.zalrelio.config.RemoteConfigManager
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Tracks the events of the A/B tests run through Optimizely: each goes to the Optimizely user that
 * RemoteConfigManager holds once Optimizely is initialised (before that, nothing is sent).
 */
@EBean(scope = EBean.Scope.Singleton)
open class OptimizelyTracking {

    @RootContext
    lateinit var context: Context

    fun trackEvent(eventKey: String, attributes: Map<String, Any?> = emptyMap()) {
        val eventTags = attributes.filterValues { it != null }.mapValues { it.value!! }
        RemoteConfigManager.getInstance(context).optimizelyUser?.trackEvent(eventKey, eventTags)
    }
}
