/*
 * Receives Huawei push events: incoming messages go to the shared push handler, and a new token
 * triggers push configuration unless Google services are the available service.
 */
package com.zalrelio.zalrelio.pushnotification.huawei

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.map_commons.utils.ServiceType
import com.zalrelio.zalrelio.pushnotification.CommonPushMessageHandler_

class HuaweiPushService : HmsMessageService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        // The nullable message is forwarded unchanged, so a null arrives at the handler as null.
        CommonPushMessageHandler_.getInstance_(this).handlePushMessage(remoteMessage)
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        // Only set up push here when Google services are not available
        if (ServiceType.GOOGLE_SERVICES != CheckServiceAvailability.getAvailableService(this)) {
            // The token itself is not passed on, and if create returns null, configuration is
            // skipped.
            KlPushManager.create(this)?.configPush()
        }
    }
}
