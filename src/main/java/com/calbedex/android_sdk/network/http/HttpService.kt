/*
 * Turns account-scoped endpoint paths into GET requests through one shared ApiClient and wraps
 * each outcome in an ApiResult instead of throwing. Each fetch builds its path from
 * CalbedexMe.instance.accountId, calls ApiClient.execute, and parses the body with org.json into a
 * response model; getBaseTemplate returns the body unparsed. getAds, getStories and
 * resolveAudience report failures to CalbedexMe.instance.eventListener, if one is set, before
 * returning, while getBaseTemplate returns its error silently. The client's base URL is read only
 * when the singleton is first created, so CalbedexMe must already hold its baseUrl by then.
 */
package com.calbedex.android_sdk.network.http

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.constants.Constants
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.network.model.StoriesResponse
import com.calbedex.android_sdk.repository.exceptions.JSONParsingException
import com.calbedex.android_sdk.repository.exceptions.NoInternetConnectionException
import org.json.JSONObject
import java.net.URLEncoder
import java.net.UnknownHostException

/**
 * HttpService is a lazily created singleton responsible for network operations such as
 * fetching stories, ads, the base template and resolving the audience.
 *
 */
class HttpService private constructor() {

    companion object {
        val INSTANCE get() = instanceLazy.value
        /**
         * lazy uses its default synchronized mode, so concurrent first reads of INSTANCE still
         * create a single HttpService.
         */
        private val instanceLazy = lazy { HttpService() }
    }

    private val apiClient: ApiClient

    /**
     * ApiClient.instance constructs a fresh client on each access, so these settings apply only to
     * this service's own client.
     */
    init {
        // baseUrl is copied once here. Later changes to CalbedexMe.instance.baseUrl do not reach
        // this client.
        apiClient = ApiClient.instance.apply {
            baseUrl = CalbedexMe.instance.baseUrl
            // The read timeout is cut to 5000 ms from the client's 10_000 default; the connect
            // timeout stays at 10000 ms.
            readTimeout = 5000
            connectionTimeout = 10000
        }
    }

    /**
     * Fetches the ads items for the configured ads provider.
     *
     * @return An ApiResult containing the ads response or an error.
     */
    suspend fun getAds(
        widgetId: Long?, adsConfig: AdsConfigEntity,
    ): ApiResult<AdsResponse> {
        return try {
            // Build the items path string
            val itemsPath = buildString {
                // The query is built into the path and no widget config is passed, so ApiClient
                // appends nothing; for example, accountId acc and provider value x give
                // monetize/v1/acc/items?expand=html&provider=x.
                append("monetize/v1/")
                append(CalbedexMe.instance.accountId)
                append("/items")
                append("?expand=html")
                append("&provider=${adsConfig.provider.value}")
            }
            val apiResponse = apiClient.execute(HttpMethod.GET, "$itemsPath")
            // JSONObject throws JSONException when the body is not a JSON object, which sends
            // control to the first catch below.
            val jsonObject = JSONObject(apiResponse)
            val response = AdsResponse.fromJson(jsonObject)
            ApiResult.Success(response)
        } catch (e: org.json.JSONException) {
            // JSON parsing failed
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.REMOTE_DECODE_FAILURE,
                    CalbedexMeError.ObjectType.ADS,
                    widgetId, "JSON Parsing failed", e
                )
            )
            ApiResult.Error(JSONParsingException(e))
        } catch (e: UnknownHostException) {
            // Unknown host, meaning no internet connection
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.NETWORK_ERROR,
                    CalbedexMeError.ObjectType.ADS,
                    widgetId, "Unknown host", e
                )
            )
            ApiResult.Error(NoInternetConnectionException(e))
        } catch (e: Exception) {
            // Any other failure, including the IOException that execute throws for 4xx and 5xx
            // responses, is reported as NETWORK_ERROR and returned with the original exception.
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.NETWORK_ERROR,
                    CalbedexMeError.ObjectType.ADS,
                    widgetId, "Network error", e
                )
            )
            ApiResult.Error(e)
        }
    }

    /**
     * Unlike the other fetches, this one is not suspend, parses nothing and notifies no listener:
     * the raw body string is the result, and any exception becomes an ApiResult.Error.
     */
    fun getBaseTemplate(
    ): ApiResult<String> {
        return try {

            // Build the items path string
            val itemsPath = buildString {

                append("stories/")
                append(CalbedexMe.instance.accountId)
                append("/base-template/mobile")

            }

            val apiResponse = apiClient.execute(HttpMethod.GET, "$itemsPath")

            ApiResult.Success(apiResponse)
        } catch (e: Exception) {

            ApiResult.Error(e)
        }
    }

    /**
     * Fetches  stories.
     *
     * @param config The configuration containing segmentsAsQueryParams for the story request.
     * @return An ApiResult containing the stories or an error.
     */
    suspend fun getStories(
        widgetId: Long?,
        config: CalbedexMeWidgetConfig?, page: Int = 1, size: Int = Constants.Pagination.PAGE_SIZE
    ): ApiResult<StoriesResponse> {

        return try {
            // Build the items path string
            val itemsPath = buildString {

                append("widgets/")
                append(CalbedexMe.instance.accountId)
                append("/widget/custom/")
                append(widgetId)
                append("/mobile")
                // Because page and size already sit in the query, ApiClient joins the config's
                // segment and story parameters on with &. For example, accountId acc, widgetId 7,
                // page 2 and size 20 give widgets/acc/widget/custom/7/mobile?page=2&size=20 before
                // those extras.
                append("?page=$page&size=$size")

            }

            // Execute the API call
            val apiResponse = apiClient.execute(HttpMethod.GET, "$itemsPath", config)

            // Parse the response
            val jsonObject = JSONObject(apiResponse)
            val response = StoriesResponse.fromJson(jsonObject)
            ApiResult.Success(response)
        } catch (e: org.json.JSONException) {
            // JSON parsing failed
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.REMOTE_DECODE_FAILURE,
                    CalbedexMeError.ObjectType.WIDGET,
                    widgetId, "JSON Parsing failed", e
                )
            )
            ApiResult.Error(JSONParsingException(e))
        } catch (e: UnknownHostException) {
            // Unknown host, meaning no internet connection
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.NETWORK_ERROR,
                    CalbedexMeError.ObjectType.WIDGET,
                    widgetId, "Unknown host", e
                )
            )
            ApiResult.Error(NoInternetConnectionException(e))
        } catch (e: Exception) {

            // Catch order matters here: the first matching clause wins, so only failures that are
            // neither JSON nor unknown-host errors reach this generic NETWORK_ERROR report.
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.NETWORK_ERROR,
                    CalbedexMeError.ObjectType.WIDGET,
                    widgetId, "Network error", e
                )
            )
            ApiResult.Error(e)
        }
    }

    /**
     * Resolves the Calbedex audience for the given user.
     *
     * @param userId The user id to resolve the audience for.
     * @return An ApiResult containing resolved audience tags or an empty tag list on fallback.
     */
    suspend fun resolveAudience(userId: String): ApiResult<AudienceResponse> {
        return try {
            // Encoding keeps the user id within one path segment; for example, "a b/c" becomes
            // "a+b%2Fc".
            val encodedUserId = URLEncoder.encode(userId, "UTF-8")
            val endpoint = buildString {
                append("widgets/")
                append(CalbedexMe.instance.accountId)
                append("/audience/")
                append(encodedUserId)
                append("/resolve")
            }

            val apiResponse = apiClient.execute(HttpMethod.GET, endpoint)
            val jsonObject = JSONObject(apiResponse)
            // optJSONArray yields null when tags is absent or is not an array, which leaves the
            // tag list empty instead of failing.
            val tagsArray = jsonObject.optJSONArray("tags")
            val tags = mutableListOf<String>()
            if (tagsArray != null) {
                for (index in 0 until tagsArray.length()) {
                    tags.add(tagsArray.getString(index))
                }
            }
            // cacheUntil is null when the key is absent.
            val cacheUntil = jsonObject.optString("cacheUntil", null)
            ApiResult.Success(AudienceResponse(tags, cacheUntil))
        } catch (e: UnknownHostException) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.NETWORK_ERROR,
                    CalbedexMeError.ObjectType.WIDGET,
                    null, "Unknown host", e
                )
            )
            // Only an unknown-host failure comes back as an Error; every other failure uses the
            // fallback below.
            ApiResult.Error(NoInternetConnectionException(e))
        } catch (e: Exception) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.NETWORK_ERROR,
                    CalbedexMeError.ObjectType.WIDGET,
                    null, "Failed to resolve audience: ${e.message}", e
                )
            )
            // Parsing errors and any other failure are still reported, but they return a Success
            // with no tags and no cacheUntil, so callers see an empty audience instead of an
            // error.
            ApiResult.Success(AudienceResponse(tags = emptyList(), cacheUntil = null))
        }
    }

    /**
     * Holds the audience tags from the resolve endpoint, plus its cacheUntil value kept as the
     * server sent it.
     */
    data class AudienceResponse(
        val tags: List<String>,
        val cacheUntil: String?
    )
}
