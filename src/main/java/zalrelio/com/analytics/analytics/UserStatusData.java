/*
 * Derives the user's loyalty points, digital receipt state and customer type from the loyalty
 * customer and user objects.
 */
package zalrelio.com.analytics.analytics;

import java.util.HashMap;

class UserStatusData extends HashMap {
    final UserProfileData userProfile;

    UserStatusData(UserProfileData userProfile) {
        super();

        this.userProfile = userProfile;
        Integer loyaltyPointsStatus = userProfile.userContext.loyaltyCustomer.getLoyaltyCustomerPoints();

        // Missing points are sent as 0.
        if (loyaltyPointsStatus != null) {
            put("loyaltyPointsStatus", loyaltyPointsStatus);
        } else {
            put("loyaltyPointsStatus", 0);
        }

        Boolean isDigitalReceiptRegistered = userProfile.userContext.loyaltyCustomer.getDigitalReceiptStatus();

        // A null status counts as deactivated.
        if (Boolean.TRUE.equals(isDigitalReceiptRegistered)) {
            put("digitalReceiptStatus", "activated");
        } else {
            put("digitalReceiptStatus", "deactivated");
        }

        boolean isLoyaltyCustomerActive = userProfile.userContext.loyaltyCustomer.isLoyaltyCustomerActive();

        // eMobility requires both an active loyalty customer and eMobility membership. An active
        // customer without membership is loyalty, and anyone else is base.
        if (isLoyaltyCustomerActive && userProfile.userContext.cidaasUser.getCidaasIsEMobilityMember()) {
            put("customerType", "eMobility");
        } else if (isLoyaltyCustomerActive) {
            put("customerType", "loyalty");
        } else {
            put("customerType", "base");
        }
    }
}
