/*
 * Describes one filter entry: an optional icon string resource and drawable image, an icon size,
 * an untyped value, nested sub-filters and a parent id, with display text resolved through a
 * Context.
 */
package zalrelio.com.business.model.gson

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

interface FilterItem : Serializable {
    val type: String?
    @get:StringRes
    val icon: Int?
    @get:DrawableRes
    val image: Int?
    val iconSize: Int?
    val value: Any?
    val subFilterValues: List<FilterItem>?
    fun getText(context: Context): String?
    val parentId: String?
}
