package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.androidannotations.annotations.EBean
import org.json.JSONObject
import retrofit2.HttpException
import zalrelio.com.accountkit.oauth.authprovider.AccountManagerConstants.CIDAAS_PROVIDER_TYPE

/**
 * Asks the identity provider whether the stored access token is still active (token introspection).
 */
@EBean(scope = EBean.Scope.Singleton)
open class CidaasTokenVerifier : CidaasIdentityProvider() {

    /**
     * True when there is no access token or the provider says it is not active (or refuses the request);
     * a network failure says nothing about the token, so it gives false.
     */
    open suspend fun isTokenInvalid(): Boolean {
        val accessToken = oAuthConfig.getAccessToken(CIDAAS_PROVIDER_TYPE)?.value
        if (accessToken.isNullOrBlank()) return true
        return try {
            val body = JSONObject()
                .put("token", accessToken)
                .put("token_type_hint", "access_token")
                .toString()
                .toRequestBody("application/json".toMediaType())
            val result = api.getIntrospect(accessToken, body)
            (result as? Map<*, *>)?.get("active") != true
        } catch (e: HttpException) {
            true
        } catch (e: IOException) {
            false
        }
    }

    /** True when the session's token no longer holds (see [isTokenInvalid]). */
    open suspend fun verify(): Boolean = isTokenInvalid()
}
