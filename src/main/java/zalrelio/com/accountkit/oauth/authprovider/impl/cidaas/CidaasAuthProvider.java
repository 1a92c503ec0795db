package zalrelio.com.accountkit.oauth.authprovider.impl.cidaas;

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider;

/**
 * The identity provider's login session under the name the network layer uses for it; implemented by
 * zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasAuthProvider.
 */
public interface CidaasAuthProvider extends CidaasProvider {
}
