/*
 * Gives CblBaseFetcher the shopping database name, a query over shopping-list documents and a
 * mapper into ShoppingListEntity. The current list is found by passing the id stored in
 * SettingsPersister to the inherited findById, and it is rejected when its title is blank.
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
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class ShoppingListFetcher : CblBaseFetcher<ShoppingListEntity>() {

    @Bean
    lateinit var settingsPersister: SettingsPersister

    override val databaseName: String get() = "klapp_shopping_db"

    override val queryCreator: KQueryCreator get() = object : KQueryCreator {
        override fun createQuery(database: Database?): Query? {
            return database?.let { getAllListQuery(it) }
        }
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): ShoppingListEntity = ShoppingListEntity.create(document.toMutableMap())


    private fun getAllListQuery(database: Database): Query {
        // Each row holds all document properties plus the document id. Only rows whose type equals
        // DOC_TYPE are kept, and they are sorted by title from high to low.
        return QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(database))
                .where(Expression.property(ShoppingListEntity.TYPE).equalTo(Expression.string(ShoppingListEntity.DOC_TYPE)))
                .orderBy(Ordering.expression(Expression.property(ShoppingListEntity.TITLE)).descending())
    }


    fun findCurrentShoppingList(): ShoppingListEntity? {
        // A missing stored id becomes an empty string before the lookup.
        val id: String = settingsPersister.currentShoppingListIdV2 ?: ""
        val dto = findById(id)

        // Blankness is judged by StringUtils.isBlank, and a blank-titled list is handled exactly
        // like a missing one.
        return if (dto == null || StringUtils.isBlank(dto.title)) {
            null
        } else {
            dto
        }
    }

    fun findCurrentShoppingListId(): String? {
        val dto = findCurrentShoppingList()
        // When there is no current list, this returns an empty string rather than null.
        return if (dto == null) {
            ""
        } else {
            dto.id
        }
    }
}
