package zalrelio.com.business;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;

/**
 * Base URL of the business REST APIs that register themselves on RestAPIFactory (the consent
 * banner's): the service base URL of CoreConfig. Written from its callers (ConsentBannerRepository and
 * its generated subclass).
 */
public class BusinessConfig {

    private static BusinessConfig instance;

    private final CoreConfig_ coreConfig;

    private BusinessConfig(Context context) {
        coreConfig = CoreConfig_.getInstance_(context);
    }

    public static synchronized BusinessConfig getInstance(Context context) {
        if (instance == null) {
            instance = new BusinessConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String getBaseUrl() {
        return coreConfig.getServiceBaseUrl();
    }
}
