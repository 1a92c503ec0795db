package com.zalrelio.shoppinglist.dbfetcher

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * One V2 shopping list by its document id, and the id of the user's current V2 list from the
 * settings. Callers get the generated subclass via AndroidAnnotations.
 */
@EBean
open class SingleShoppingListV2CblFetcher : CblBaseFetcher<ShoppingListDBV2Entity>() {

    @Bean
    lateinit var settingsPersister: SettingsPersister

    @Volatile
    private var listId: String? = null

    override val databaseName: String
        get() = "klapp_shopping_db_v2"

    /**
     * The id stored as the user's current V2 list; null when none is stored.
     */
    val currentShoppingListIdV2: String?
        get() = settingsPersister.currentShoppingListIdV2

    /**
     * The list with this id, or null when there is none.
     */
    suspend fun execute(listId: String?): ShoppingListDBV2Entity? {
        this.listId = listId
        return execute().firstOrNull()
    }

    private fun getListQuery(database: Database?): Query? {
        val listId = listId
        return database?.let { db ->
            QueryBuilder
                .select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(db))
                .where(
                    Expression.property(ShoppingListDBV2Entity.TYPE)
                        .equalTo(Expression.string(ShoppingListDBV2Entity.DOC_TYPE))
                        .and(Meta.id.equalTo(Expression.string(listId)))
                )
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListDBV2Entity =
        ShoppingListDBV2Entity.create(document.toMutableMap())

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? = getListQuery(database)
        }
}
