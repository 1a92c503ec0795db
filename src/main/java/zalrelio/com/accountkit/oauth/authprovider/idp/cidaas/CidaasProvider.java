package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import zalrelio.com.accountkit.oauth.authprovider.AuthProvider;

/**
 * The identity provider's login session as callers name it (CidaasAuthProvider is its implementation).
 */
public interface CidaasProvider extends AuthProvider {
}
