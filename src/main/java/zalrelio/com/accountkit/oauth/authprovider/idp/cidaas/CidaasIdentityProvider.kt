/*
 * Base class that builds the CidaasApi client on first read of api from the HTTP client factory
 * and the base URL; both fields must be set before then, or that read throws.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas

import com.google.gson.GsonBuilder
import zalrelio.com.accountkit.HttpClientBase
import zalrelio.com.accountkit.oauth.TokenStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class CidaasIdentityProvider {
    protected lateinit var oAuthConfig: TokenStore
    protected lateinit var cidaasConfig: CidaasSettings
    protected lateinit var pinnedOkHttpClientFactory: HttpClientBase

    /**
     * Lazy loaded API object
     */
    protected val api: CidaasApi by lazy {
        // Built once, so later changes to the settings or the factory don't reach the cached api.
        Retrofit.Builder()
            .client(pinnedOkHttpClientFactory.newClientBuilder().build())
            .baseUrl(cidaasConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(CidaasApi::class.java)
    }
}
