/*
 * Loads shopping-list documents from a Couchbase Lite database by giving CblBaseFetcher a database
 * name, a list query and a document-to-entity mapper. The current list is then looked up through
 * the inherited findById, using the id held in SettingsPersister.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Ordering
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.shoppingList.ShoppingListEntity
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class CblShoppingListFetcher : CblBaseFetcher<ShoppingListEntity>() {

    @Bean
    lateinit var settingsPersister: SettingsPersister

    override val databaseName: String get() = "klapp_shopping_db"

    /**
     * A new creator is built on each access, and a null database yields a null query.
     */
    override val queryCreator: KQueryCreator get() = object : KQueryCreator {
        override fun createQuery(database: Database?): Query? {
            return database?.let { getAllListQuery(it) }
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListEntity = ShoppingListEntity.create(document.toMutableMap())

    /**
     * Matches documents of the shopping-list type, adds each document's id to all of its
     * properties, and sorts titles descending, so "Zoo" comes before "Apple".
     */
    private fun getAllListQuery(database: Database): Query = QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
            .from(DataSource.database(database))
            .where(Expression.property(ShoppingListEntity.TYPE).equalTo(Expression.string(ShoppingListEntity.DOC_TYPE)))
            .orderBy(Ordering.expression(Expression.property(ShoppingListEntity.TITLE)).descending())

    fun findCurrentShoppingList(): ShoppingListEntity? {
        // A list with a null or blank title counts as no current list.
        return findById(settingsPersister.currentShoppingListIdV2)
            ?.takeIf { !it.title.isNullOrBlank() }
    }

    fun findCurrentShoppingListId(): String {
        return findCurrentShoppingList()?.id.orEmpty()
    }
}
