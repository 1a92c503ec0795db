/*
 * Retrofit interface that posts a body to token-srv/introspect with the token in an access_token
 * header; the reply is left untyped.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CidaasApi {

    @POST("token-srv/introspect")
    suspend fun getIntrospect(
        @Header("access_token") accessToken: String,
        @Body body: RequestBody
    ): Any
}
