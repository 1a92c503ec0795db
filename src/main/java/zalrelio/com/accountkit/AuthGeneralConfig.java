package zalrelio.com.accountkit;

/**
 * The auth config the app sets up at start (client id, auth and token URLs, pinned certificates);
 * DefaultAuthConfig is the app-wide one.
 */
public abstract class AuthGeneralConfig extends AuthConfig {
}
