/*
 * Describes a source that emits the user's location as a Flow, and create picks the Google or
 * Huawei implementation from the mobile services the device reports, returning null when neither
 * is available, so callers must handle having no provider.
 */
package zalrelio.com.business.data.location

import android.content.Context
import android.location.Location
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.map_commons.utils.ServiceType
import kotlinx.coroutines.flow.Flow

interface KlLocationProvider {
    val userLocationFlow: Flow<Location>

    companion object {
        fun create(context: Context): KlLocationProvider? {
            return when (CheckServiceAvailability.getAvailableService(context)) {
                ServiceType.GOOGLE_SERVICES -> GoogleLocationProviderImpl(context)
                ServiceType.HUAWEI_SERVICES -> HuaweiLocationProviderImpl(context)
                else -> null
            }
        }
    }
}
