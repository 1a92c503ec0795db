/*
 * Downloads the base HTML template and stores its html field in Room, where getBaseHtmlTemplate
 * reads it. An in-memory status guards repeat calls: while SYNCING or after SUCCESS,
 * fetchBaseHtmlTemplate returns at once, while a FAILED status lets the next call try again. The
 * HTTP service is only created on the first fetch.
 */
package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.db.entity.BaseTemplate
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.http.ApiResult
import com.calbedex.android_sdk.network.http.HttpService
import org.json.JSONException
import org.json.JSONObject

class TemplatesRepository constructor(
    private val database: StorifymeDatabase
) {
    companion object {
        const val DYNAMIC_DATA_JSON: String = "/*** STORY_MOBILE_DYNAMIC_DATA ***/";
        const val BASE_TEMPLATE_STORIES_PLACEHOLDER: String = "/*** STORY_SLIDES_TEMPLATE ***/";
        const val BASE_TEMPLATE_STORY_JSON: String = "/*** STORY_MOBILE_DATA ***/";
    }

    /**
     * Lazy, so no HttpService is created until fetchBaseHtmlTemplate first runs.
     */
    private val httpServiceLazy: Lazy<HttpService> = lazy(HttpServiceFactory);
    /**
     * Held in memory only, so each new repository instance fetches again.
     */
    private var status = BaseHtmlTemplateStatus.IDLE

    suspend fun fetchBaseHtmlTemplate() {
        if (this.status == BaseHtmlTemplateStatus.SYNCING) {
            return;
        }

        if (this.status == BaseHtmlTemplateStatus.SUCCESS) {
            return;
        }

        this.status = BaseHtmlTemplateStatus.SYNCING;

        val response: ApiResult<String> = this.httpServiceLazy.value.getBaseTemplate()

        if (response.status == RequestStatus.SUCCESS) {
            // Set before parsing, so a successful response with no data or no html key still
            // counts as done and is not fetched again.
            this.status = BaseHtmlTemplateStatus.SUCCESS;

            val data = response.data

            if (data != null) {
                val jsonObject = try {
                    JSONObject(data)
                } catch (e: JSONException) {
                    // Invalid JSON marks the fetch FAILED so a later call retries.
                    this.status = BaseHtmlTemplateStatus.FAILED;
                    return;
                }
                var htmlFromApi: String? = null

                // Nothing is inserted when the JSON has no html key.
                if (jsonObject.has("html")) {
                    htmlFromApi = jsonObject.getString("html")
                }

                // Insert into the database
                if (htmlFromApi != null) {
                    this.database.baseTemplateDao()
                        .insert(com.calbedex.android_sdk.db.entity.BaseTemplate(html = htmlFromApi))
                }
            }

            return;
        }

        if (response.status == RequestStatus.FAILED) {
            // Leaves the status open for a retry on the next call.
            this.status = BaseHtmlTemplateStatus.FAILED;
        }
    }

    suspend fun getBaseHtmlTemplate(): BaseTemplate? {
        return  this.database.baseTemplateDao().get();
    }
}
