/*
 * Counts unchecked shopping-list items for each list in the shopping database and returns the
 * counts as a map from list id to count. getCountQuery builds a query over documents of the item
 * type whose checked flag is false, grouped by list id, selecting the id and a count of rows.
 * queryCreator hands that query to the base fetcher, and convertToDto folds the result rows into a
 * single map wrapped in a one-element list.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Function
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import org.androidannotations.annotations.EBean

@EBean
class ItemPerListCblFetcher : CblBaseFetcher<Map<String, Int>>() {

    override val databaseName: String
        get() = "klapp_shopping_db"

    private fun getCountQuery(database: Database?): Query? {
        // A null database gives a null query instead of throwing.
        return database?.let { db ->
            QueryBuilder
                    .select(
                            SelectResult.property(ShoppingListItemEntity.LIST_ID),
                            SelectResult.expression(Function.count(Expression.string("*"))))
                    .from(DataSource.database(db))
                    .where(Expression.property(ShoppingListItemEntity.TYPE)
                            .equalTo(Expression.string(ShoppingListItemEntity.DOC_TYPE))
                            .and(Expression.property(ShoppingListItemEntity.CHECKED)
                                    .equalTo(Expression.booleanValue(false))))
                    .groupBy(Expression.property(ShoppingListItemEntity.LIST_ID))
        }
    }

    /**
     * Column 0 holds the list id and column 1 holds the count, matching the select order in
     * getCountQuery. For example, rows ("a", 3) and ("b", 1) give [{a=3, b=1}], and a null result
     * set gives a list holding one empty map.
     */
    override fun convertToDto(resultSet: ResultSet?): List<Map<String, Int>> {
        val listOfCountsPerList = HashMap<String, Int>()

        resultSet?.let { results ->
            for (result in results) {
                // Rows whose list id is null are skipped rather than stored under a null key.
                result.getString(0)?.let { listOfCountsPerList[it] = result.getInt(1) }
            }
        }

        return listOf(listOfCountsPerList)
    }

    override fun mapDocumentToDto(document: Map<String, Any?>): Map<String, Int> {
        throw RuntimeException("never called!!")
    }

    override val queryCreator: KQueryCreator
        get() = object : KQueryCreator {
            override fun createQuery(database: Database?): Query? {
                // The label this@ItemPerListCblFetcher reaches the outer fetcher from inside the
                // anonymous object, and each read of the getter builds a new creator.
                return this@ItemPerListCblFetcher.getCountQuery(database)
            }
        }
}
