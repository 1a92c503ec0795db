/*
 * Assembles the user profile from profile info, demographic, user status and feature registration
 * sections. Each section receives this object, so it can reach the shared UserContext; the contact
 * ID and home store country are read here for the first two.
 */
package zalrelio.com.analytics.analytics;

import com.zalrelio.util.StringUtils;

import java.util.HashMap;

import zalrelio.com.analytics.facade.HomeStore;

class UserProfileData extends HashMap {
    final UserContext userContext;

    UserProfileData(UserContext userContext) {
        super();

        // Must be set before the sections are built, as each of them reads userContext through
        // this object.
        this.userContext = userContext;
        String guID = userContext.loyaltyCustomer.getLoyaltyCustomerContactId();
        String country = StringUtils.parseCountryFromStore(userContext.homeStore.getHomeStoreId());
        HomeStore homeStoreProvider = userContext.tracker.contextProvider.getHomeStore();

        put("profileInfo", new ProfileInfo(this, guID));
        put("demographicData", new DemographicData(this, country));
        put("userStatus", new UserStatusData(this));
        put("featureRegistrationStatus", new FeatureRegistrationStatus(this));
    }
}
