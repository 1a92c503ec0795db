package zalrelio.com.accountkit.oauth.authprovider;

/**
 * The type by which callers name a provider of the AuthController (its class): the identity provider's
 * session (CidaasProvider) or a session provider built on it.
 */
public interface AuthProvider {
}
