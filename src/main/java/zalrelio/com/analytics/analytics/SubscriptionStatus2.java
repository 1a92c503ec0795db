/*
 * Describes one content partnership subscription with a fixed name and the loyalty customer's
 * partnership status, or "n/a" when that status is null.
 */
package zalrelio.com.analytics.analytics;

import java.util.HashMap;

class SubscriptionStatus2 extends HashMap {
    final UserContext userContext;

    SubscriptionStatus2(UserContext userContext) {
        super();
        this.userContext = userContext;
        String disneyStatus =  userContext.loyaltyCustomer.getContentPartnershipStatus();

        put("name", "Disney+");

        if (disneyStatus == null) {
            put("status", "n/a");
        } else {
            put("status", disneyStatus);
        }
    }
}
