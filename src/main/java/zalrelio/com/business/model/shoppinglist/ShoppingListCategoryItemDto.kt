/*
 * Immutable holder of one category's fields, all nullable; wgr is a list, while defaultWgr is a
 * single string.
 */
package zalrelio.com.business.model.shoppinglist

import androidx.annotation.Keep

@Keep
data class ShoppingListCategoryItemDto(
    val _reqId: String?,
    val color: String?,
    val defaultWgr: String?,
    val id: String?,
    val name: String?,
    val order: Int?,
    val updatedAt: String?,
    val wgr: List<String>?
)
