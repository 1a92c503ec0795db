/*
 * Keeps a widget's stories in a local Room database and reads them back in display order. Reads
 * and writes are keyed by the widget id, the tag string from getTags and the content type's raw
 * value, so a saved response is only found again by a repository built with the same config.
 * parseAndSaveResponse writes a whole mapped response in one transaction,
 * parseResponseAndSaveOnlyStories adds only stories, and loadFromDatabase reorders the first page
 * before returning it. loadAds and loadData wrap the fetch-flow classes in cold flows.
 */
package com.calbedex.android_sdk.repository

import androidx.room.withTransaction
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.constants.Constants
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.network.model.StoriesResponse
import com.calbedex.android_sdk.repository.mapper.AdsConfigMapper
import com.calbedex.android_sdk.repository.mapper.ConfigurationMapper
import com.calbedex.android_sdk.repository.mapper.FontMapper
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.repository.mapper.WidgetBaseTemplateMapper
import com.calbedex.android_sdk.repository.mapper.WidgetMapper
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * widgetId may be null, but loadFromDatabase needs it set; with a null config the tag string and
 * language are empty and the content type is ALL.
 */
class StoriesRepository constructor(
    internal val widgetId: Long?,
    internal val config: CalbedexMeWidgetConfig? = null,
    internal val database: StorifymeDatabase
) {
    /**
     * Taken from the shared HttpService.INSTANCE rather than created per repository.
     */
    internal val httpService: HttpService = HttpService.INSTANCE

    fun getContentType(): CalbedexMeWidgetContentType {
        return config?.contentType ?: CalbedexMeWidgetContentType.ALL
    }

    /**
     * Compares two story lists by size and by the story id at each index
     */
    internal fun checkArrayOrder(first: List<StoryWithSeen>, second: List<StoryWithSeen>): Boolean {
        // Only ids are compared, not seen state: [A,B] vs [A,B] is true, [A,B] vs [B,A] is false,
        // and different sizes return false at once.
        if (first.size != second.size) {
            return false
        }
        for (i in first.indices) {
            if (first[i].story.id != second[i].story.id) {
                return false
            }
        }
        return true
    }

    internal fun getAccountId(): String {
        // Returns an empty string before initialization instead of reading CalbedexMe.instance,
        // which would not be ready yet.
        return if (CalbedexMe.isInitialized()) CalbedexMe.instance.accountId else ""
    }

    internal fun getLanguage(): String {
        // Empty when there is no config or it has no language.
        return config?.language ?: ""
    }

    internal fun getToken(): String {
        // Same guard as getAccountId: empty string until CalbedexMe is initialized.
        return if (CalbedexMe.isInitialized()) CalbedexMe.instance.accessToken else ""
    }

    /**
     * Reads the widget, its stories and the base template from the database.
     * The first 50 stories are ordered (live first, unseen before seen) and then
     * placed at their explicit positions; the remaining stories are appended.
     */
    internal suspend fun loadFromDatabase(): WidgetWithStories? {
        // Throws if the repository was built without a widgetId. The account id is read from
        // CalbedexMe.instance directly, so the SDK must already be initialized.
        val widgetWithConfig = database.widgetsDao().getWidgetWithConfig(
            widgetId!!,
            getTags(),
            getContentType().rawValue,
            CalbedexMe.instance.accountId
        )
        // Queried with the same widget id, tags and content type as the widget, so only stories
        // saved under this repository's key come back.
        val stories = database.storiesDao().getStories(widgetId, getTags(), getContentType().rawValue)
        val baseTemplate = database.widgetBaseTemplateDao().get()

        // The widget row decides the result: with no widget, null is returned even if stories
        // exist.
        if (widgetWithConfig == null) {
            return null
        }

        // Only the first PAGE_SIZE stories are reordered; later ones keep the query's order and
        // are appended at the end.
        val firstPage = stories.take(Constants.Pagination.PAGE_SIZE)
        val rest = stories.drop(Constants.Pagination.PAGE_SIZE)
        // When itemMarkAsSeen is false, both seen partitions below are empty, so each group keeps
        // its query order.
        val itemMarkAsSeen = widgetWithConfig.configuration.itemMarkAsSeen

        val (live, notLive) = firstPage.partition { it.isLive }
        val (liveSeen, liveUnseen) = live.partition { it.isSeen && itemMarkAsSeen }
        val (seen, unseen) = notLive.partition { it.isSeen && itemMarkAsSeen }

        // Example with itemMarkAsSeen true: [S1 live seen, S2 unseen, S3 live unseen, S4 seen]
        // becomes [S3, S1, S2, S4].
        var ordered: List<StoryWithSeen> = liveUnseen + liveSeen + unseen + seen

        try {
            if (ordered.any { it.story.position != null }) {
                val size = ordered.size
                // The capacity argument only reserves space, so the list is filled with nulls to
                // make every index settable.
                val positioned = ArrayList<StoryWithSeen?>(size)
                for (i in 0 until size) {
                    positioned.add(null)
                }
                for (storyWithSeen in ordered) {
                    val position = storyWithSeen.story.position
                    if (position != null) {
                        // Positions are clamped to the page: with 5 stories, position 7 goes to
                        // index 4 and -1 to index 0. When two stories want one slot, the one
                        // earlier in the grouped order keeps it and the other falls back to
                        // filling gaps.
                        val index = position.coerceIn(0, size - 1)
                        if (positioned[index] == null) {
                            positioned[index] = storyWithSeen
                        }
                    }
                }
                // Fill the free slots with the stories that were not placed
                val withoutPosition = ordered.filter { story -> positioned.none { it === story } }.iterator()
                // Example: [A(position 2), B, C] puts A in slot 2, then B and C fill slots 0 and
                // 1, giving [B, C, A].
                for (i in 0 until positioned.size) {
                    // Unplaced stories fill the gaps in their grouped order.
                    if (positioned[i] == null && withoutPosition.hasNext()) {
                        positioned[i] = withoutPosition.next()
                    }
                }
                ordered = positioned.filterNotNull()
            }
        } catch (e: Exception) {
        }

        // Stories beyond the first page follow the reordered page unchanged.
        return WidgetWithStories(widgetWithConfig, ordered + rest, baseTemplate)
    }

    /**
     * A null response or widget saves nothing. The widget entity gets this repository's tags and
     * content type so loadFromDatabase can find it again.
     */
    internal suspend fun parseAndSaveResponse(response: StoriesResponse?) {
        if (response == null) {
            return
        }
        val widget = response.widget ?: return

        val widgetEntity = WidgetMapper().fromRemote(widget)
        widgetEntity.tags = getTags()
        widgetEntity.contentType = getContentType().rawValue

        // A widget without configuration still gets a default ConfigurationEntity row for its id.
        val configurationEntity = widget.configuration?.let { ConfigurationMapper(widget).fromRemote(it) }
            ?: ConfigurationEntity(widget.id)
        val adsConfigEntity = widget.adsConfig?.let { AdsConfigMapper(widget).fromRemote(it) }
        // With no stories in the response, an empty list is inserted.
        val stories = response.stories?.map {
            StoriesMapper(widgetEntity.id, widgetEntity.tags, getContentType().rawValue).fromRemote(it)
        } ?: emptyList()
        val fonts = widget.configuration?.let { FontMapper(widget).fromRemote(it) }
        val widgetBaseTemplateEntity = response.widgetBaseTemplate?.let { WidgetBaseTemplateMapper().fromRemote(it) }

        // All rows are written in one transaction, so a failed insert leaves none of this response
        // stored.
        database.withTransaction {
            database.widgetsDao().insert(widgetEntity)
            database.widgetsDao().insert(configurationEntity)
            adsConfigEntity?.let { database.widgetsDao().insert(it) }
            fonts?.let { database.widgetsDao().insert(it) }
            database.storiesDao().insert(stories)
            widgetBaseTemplateEntity?.let { database.widgetBaseTemplateDao().insert(it) }
        }
    }

    /**
     * Returns true only when at least one story was stored; the widget, configuration, ads, fonts
     * and template rows are not written here, and the widget entity is built only to supply its id
     * and tags.
     */
    internal suspend fun parseResponseAndSaveOnlyStories(response: StoriesResponse?): Boolean {
        if (response == null) {
            return false
        }
        val widget = response.widget ?: return false

        val widgetEntity = WidgetMapper().fromRemote(widget)
        widgetEntity.tags = getTags()
        widgetEntity.contentType = getContentType().rawValue

        val stories = response.stories?.map {
            StoriesMapper(widgetEntity.id, widgetEntity.tags, getContentType().rawValue).fromRemote(it)
        }
        if (stories == null || stories.isEmpty()) {
            return false
        }

        database.withTransaction {
            database.storiesDao().insert(stories)
        }
        return true
    }

    suspend fun getAdsConfig(widgetId: Long): AdsConfigEntity? {
        return database.widgetsDao().getAdsConfig(widgetId);
    }

    /**
     * Fetches stories from database
     * @param widgetId
     */
    suspend fun getStories(widgetId: Long): List<StoryWithSeen>? {
        // Uses the same filters as loadFromDatabase but returns the query order without
        // reordering.
        return database.storiesDao().getStories(widgetId, this.getTags(), this.getContentType().rawValue);
    }
    /**
     * The two segment strings are joined with no separator; both are empty without a config, and
     * the result is part of the key for widget and story rows.
     */
    fun getTags(): String {
        val segmentsAsQueryParams = config?.segmentsAsQueryParams ?: ""
        val exceptSegmentsAsQueryParams = config?.exceptSegmentsAsQueryParams ?: ""

        return segmentsAsQueryParams + exceptSegmentsAsQueryParams
    }

    /**
     * Insert a presentation in the database
     * @param presentationEntity
     */
    suspend fun insertPresentation(presentationEntity: PresentationEntity) {
        database.storiesDao().insert(presentationEntity);

        return;
    }

    /**
     * Insert a story seen
     * @param seenEntity
     */
    suspend fun insertSeen(seenEntity: SeenEntity) {
        database.storiesDao().insert(seenEntity);

        return;
    }

        /**
     * Loads ads for the given ads config
     * @param adsConfig
     */
    fun loadAds(adsConfig: AdsConfigEntity): Flow<Result<AdsResponse>> = flow { AdsFetchFlow(this@StoriesRepository, adsConfig) }

    /**
     * Loads the widget with its stories
     * @param page
     * @param size
     */
    fun loadData(page: Int = 1, size: Int = Constants.Pagination.PAGE_SIZE): Flow<Result<WidgetWithStories>> = flow { StoriesFetchFlow(page, this@StoriesRepository, size) }
}
