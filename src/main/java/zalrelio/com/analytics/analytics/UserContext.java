/*
 * Forms the user entry of the event: the login status, a nested profile and a one-element
 * subscription status list. It also keeps the tracker and the user-related objects as fields,
 * because the nested maps read them through this context in their own constructors.
 */
package zalrelio.com.analytics.analytics;

import java.util.ArrayList;
import java.util.HashMap;

import zalrelio.com.analytics.facade.PrivatraProfile;
import zalrelio.com.analytics.facade.CampaignDataSender;
import zalrelio.com.analytics.facade.CidaasUser;
import zalrelio.com.analytics.facade.HomeStore;
import zalrelio.com.analytics.facade.LoyaltyCustomer2;

class UserContext extends HashMap {
    final AepAnalyticsTracker tracker;
    final boolean loggedIn;
    final LoyaltyCustomer2 loyaltyCustomer;
    final HomeStore homeStore;
    final CampaignDataSender campaignDataSender;
    final CidaasUser cidaasUser;
    final PrivatraProfile privatraProfile;

    UserContext(AepAnalyticsTracker tracker, boolean loggedIn, LoyaltyCustomer2 loyaltyCustomer, HomeStore homeStore, CampaignDataSender campaignDataSender, CidaasUser cidaasUser, PrivatraProfile privatraProfile){
        this.tracker = tracker;
        this.loggedIn = loggedIn;
        this.loyaltyCustomer = loyaltyCustomer;
        this.homeStore = homeStore;
        this.campaignDataSender = campaignDataSender;
        this.cidaasUser = cidaasUser;
        this.privatraProfile = privatraProfile;

        // All fields are assigned above before the nested maps are built, because their
        // constructors read them from this instance.
        put("loginStatus", loggedIn);
        put("profile", new UserProfileData(this));
        ArrayList<SubscriptionStatus2> subscriptionStatus = new ArrayList<SubscriptionStatus2>();
        subscriptionStatus.add(new SubscriptionStatus2(this));
        put("subscriptionStatus", subscriptionStatus);
    }
}
