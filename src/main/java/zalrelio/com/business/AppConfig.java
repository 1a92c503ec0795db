package zalrelio.com.business;

import com.zalrelio.common.CoreConfig;

/**
 * The settings the business REST chain (RestAPIFactory and its API holders) reads: environment, client,
 * app version and base URLs, read from the app's CoreConfig when asked.
 */
public class AppConfig {

    private final CoreConfig coreConfig;

    public AppConfig(CoreConfig coreConfig) {
        this.coreConfig = coreConfig;
    }

    /** The build flavour; "pr" is production. */
    public String getEnvironment() {
        return coreConfig.flavour;
    }

    public String getClientId() {
        return coreConfig.loyaltyClientId;
    }

    public String getAppVersion() {
        return coreConfig.appVersionName;
    }

    /** True while the mock server of the settings is switched on. */
    public Boolean isBaseUrlOverrideEnabled() {
        return coreConfig.getMockoonServerActive();
    }

    public String getOverrideBaseUrl() {
        return coreConfig.getMockoonServerIp();
    }

    public String getAuthBaseUrl() {
        return coreConfig.authServiceBaseUrl;
    }

    public String getDataBaseUrl() {
        return coreConfig.serviceBaseUrl;
    }
}
