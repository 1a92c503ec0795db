/*
 * Collects the identifiers sent in the user's profile info: a loyalty contact ID, IDs for
 * logged-in users and the Optimizely user ID. Each entry is added only when its source is present,
 * so the map can be empty.
 */
package zalrelio.com.analytics.analytics;

import com.zalrelio.util.StringUtils;
import com.optimizely.ab.OptimizelyUserContext;

import java.util.ArrayList;
import java.util.HashMap;

import zalrelio.com.analytics.facade.CampaignDataSender;

class ProfileInfo extends HashMap {
    final UserProfileData userProfile;
    final String contactId;

    ProfileInfo(UserProfileData userProfile, final String contactId) {
        super();

        this.userProfile = userProfile;
        this.contactId = contactId;
        CampaignDataSender campaignDataSenderProvider = userProfile.userContext.campaignDataSender;

        // The contact ID is sent as guID only when a campaign sender exists, the loyalty program
        // is enabled, the loyalty customer is active and the ID is not blank.
        if (campaignDataSenderProvider != null && campaignDataSenderProvider.isLoyaltyProgramEnabled() && userProfile.userContext.loyaltyCustomer.isLoyaltyCustomerActive() && StringUtils.isNotBlank(contactId)) {
            put("guID", contactId);
        }

        UserContext userContext = userProfile.userContext;

        // IDs are added only for logged-in users, and the cidaas user and Privatra profile must
        // then be non-null.
        if (userContext.loggedIn) {
            put("wuID", userContext.cidaasUser.getCidaasUserId());
            String privatraUserId = userContext.privatraProfile.getPrivatraUserId();
            // Logged-in users always get this card list. It holds the card number when that is not
            // blank and is empty otherwise.
            ArrayList<String> loyaltyCardID = new ArrayList<>();
            String loyaltyCustomerCardNumber = userContext.loyaltyCustomer.getLoyaltyCustomerCardNumber();
            if (StringUtils.isNotBlank(loyaltyCustomerCardNumber)) {
                loyaltyCardID.add(loyaltyCustomerCardNumber);
            }
            put("loyaltyCardID", loyaltyCardID);
            if (privatraUserId != null) {
                put("privatraUserID", privatraUserId);
            }
        }

        // Reached through the tracker's remote config manager. A null Optimizely user or an empty
        // ID adds nothing.
        OptimizelyUserContext optimizelyUserContext = userContext.tracker.remoteConfigManager.getOptimizelyUser();

        if (optimizelyUserContext != null) {
            String optimizelyID = optimizelyUserContext.getUserId();
            if (optimizelyID != null && !optimizelyID.isEmpty()) {
                put("optimizelyID", optimizelyID);
            }
        }
    }
}
