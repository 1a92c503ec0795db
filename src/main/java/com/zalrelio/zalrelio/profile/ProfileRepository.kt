/*
 * Supplies the profile screen with two kinds of data: a list of MoreContent read from a Couchbase
 * Lite database, and social media links built from stored settings. After injection it starts a
 * sync with ContentSyncService and registers a live query. The live query's change listener
 * re-runs fetchMoreContent on the IO dispatcher, so each database change re-emits the whole list
 * through moreContent. Query errors are logged rather than thrown to callers.
 */
package com.zalrelio.zalrelio.profile

import android.util.Log
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.QueryChangeListener
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.sync.SyncManager
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.model.MoreContent
import com.zalrelio.zalrelio.profile.util.toMoreContent
import com.zalrelio.profile.content.ContentEntity
import com.zalrelio.profile.data.SocialMediaItem
import com.zalrelio.profile.networking.ContentSyncService
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Singleton scope means one instance holds the shared state flow and the single registered live
 * query listener.
 */
@EBean(scope = EBean.Scope.Singleton)
open class ProfileRepository {

    @Bean
    protected lateinit var cblPersistenceManager: CblPersistenceManager

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    @Bean
    lateinit var syncManager: SyncManager

    /**
     * Each emission carries the complete list, or null when the query gave no result set.
     */
    private val _moreContent: MutableStateFlow<RepositoryState<List<MoreContent>?>> =
        RepositoryFlow()
    val moreContent: Flow<RepositoryState<List<MoreContent>?>> = _moreContent

    // Reloads the content whenever the live query reports a change
    private val queryChangeListener = QueryChangeListener {
        CoroutineScope(Dispatchers.IO).launch {
            fetchMoreContent()
        }
    }

    /**
     * One lazy creator serves both the one-shot fetch and the live query. It yields null when no
     * database is available. Otherwise it selects every property plus the document id from the
     * default collection, keeping documents whose type property equals "MoreContent".
     */
    private val queryCreator: KQueryCreator by lazy {
        object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                database ?: return null
                return QueryBuilder
                    .select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.collection(database.defaultCollection))
                    .where(Expression.property(ContentEntity.TYPE).equalTo(Expression.string("MoreContent")))
            }
        }
    }


    /**
     * The return type is Any because the try branch yields emit's Unit and the catch branch yields
     * Log.e's Int. On a CouchbaseLiteException nothing is emitted, so collectors keep the previous
     * state.
     */
    suspend fun fetchMoreContent(): Any {
        return try {
            val resultSet =
                cblPersistenceManager.executeQuery(queryCreator, dbName)
            val moreContent = resultSet?.toMoreContent()
            _moreContent.emit(RepositoryState.Content(moreContent))
        } catch (e: CouchbaseLiteException) {
            Log.e(TAG, "Error fetching more content", e)
        }
    }

    /**
     * The result is null when homeStore or its socialMedia is null. Any key other than the four
     * listed gets icon 0.
     */
    suspend fun fetchSocialContent(): List<SocialMediaItem>? {
        return withContext(Dispatchers.IO) {
            val entries = settingsPersister.homeStore?.socialMedia
            val socialMediaItems = entries?.map {
                val icon: Int = when (it.key) {
                    "facebook" -> R.drawable.ic_social_facebook
                    "instagram" -> R.drawable.ic_social_instagram
                    "youtube" -> R.drawable.ic_social_youtube
                    "twitter" -> R.drawable.ic_social_twitter
                    else -> 0
                }
                SocialMediaItem(icon, it.url)
            }
            socialMediaItems
        }
    }

    /**
     * Column 0 holds the dictionary from SelectResult.all(). Rows without one are dropped by
     * mapNotNull.
     */
    private fun ResultSet.toMoreContent(): List<MoreContent> {
        return allResults().mapNotNull {
            it.getDictionary(0)?.toMap()?.let { map -> ContentEntity.create(map).toMoreContent() }
        }
    }

    /**
     * This catches every Exception, not just CouchbaseLiteException, so a failed registration only
     * leaves the flow without live updates.
     */
    suspend fun startMoreContentLiveQuery() {
        try {
            cblPersistenceManager.createLiveQuery(queryCreator, dbName, queryChangeListener)
        } catch (e: Exception) {
            // A failing live query is logged
            Log.e(TAG, "Error starting more content live query", e)
        }
    }

    /**
     * This runs after the beans are injected, so syncManager and cblPersistenceManager are set
     * here. The live query is started on the IO dispatcher, off the calling thread.
     */
    @AfterInject
    protected fun init() {
        val syncServices = arrayOf(ContentSyncService())
        syncManager.sync(*syncServices)
        CoroutineScope(Dispatchers.IO).launch {
            startMoreContentLiveQuery()
        }
    }

    companion object {
        /**
         * The fetch and the live query both read the database with this name.
         */
        private const val dbName = "klapp_preferences_db"
        private val TAG = ProfileRepository::class.java.simpleName
    }
}
