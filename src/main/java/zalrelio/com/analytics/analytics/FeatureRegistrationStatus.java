/*
 * Holds the registration status reported by the profile. The status is written by the getStatus
 * callback, so the key exists only after that callback has run.
 */
package zalrelio.com.analytics.analytics;

import java.util.HashMap;

import kotlin.Unit;

class FeatureRegistrationStatus extends HashMap {
    final UserProfileData userProfile;

    FeatureRegistrationStatus(UserProfileData userProfile) {
        super();

        this.userProfile = userProfile;

        userProfile.userContext.privatraProfile.getStatus((s) -> putPrivatraStatus((String) s));
    }

    /**
     * Returns Unit to fit the Kotlin function type that the callback expects.
     */
    private Unit putPrivatraStatus(String status) {
        put("privatraRegistrationStatus", status);
        return Unit.INSTANCE;
    }
}
