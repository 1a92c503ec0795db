/*
 * Builds the demographic section of the user profile. It holds the gender, for logged-in users
 * only, the given country, and the age computed from the birthday when it can be determined.
 */
package zalrelio.com.analytics.analytics;

import com.zalrelio.util.AnalyticsUtils;

import java.util.HashMap;

class DemographicData extends HashMap {
    final UserProfileData userProfile;
    final String country;

    DemographicData(UserProfileData userProfile, final String country) {
        super();

        this.userProfile = userProfile;
        this.country = country;
        UserContext userContext = userProfile.userContext;

        if (userContext.loggedIn) {
            String gender = userContext.cidaasUser.getCidaasGender();
            put("gender", gender);
        }

        put("country", country);

        String date = userContext.cidaasUser.getCidaasBirthDay();
        String age = AnalyticsUtils.calculateCustomerAge(date);

        // The age string is parsed into an int, so the age is sent as a number rather than text.
        if (age != null) {
            put("age", Integer.parseInt(age));
        }
    }
}
