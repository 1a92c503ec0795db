/*
 * Sends shopping list analytics through the injected AnalyticsEventController: page visits go
 * through trackStateVisit and user actions through trackNonLoggedAction. Every action is an
 * AnalyticsAction built from the shared feature type and conversion type constants, and each one
 * is sent with a freshly built additionalValues map. Where a method receives the list's items and
 * sort flag, getSLPageName or getSLConversionPageName turns them into a state string such as
 * "filled:sorted by category". All track methods read the lateinit controller, so
 * AndroidAnnotations must have injected it before any of them is called.
 */
package com.zalrelio.zalrelio.shoppinglist.utils

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * AndroidAnnotations generates a subclass of this bean and shares one instance of it, which is why
 * the class, its methods and its injected field are open.
 */
@EBean(scope = EBean.Scope.Singleton)
open class ShoppingListAnalyticsManager {

    companion object {

        /**
         * Holds the same text as SHOPPING_LIST_FEATURE_TYPE but is passed in a different argument
         * position, so changing one does not change the other.
         */
        const val CONVERSION_TYPE = "Shopping List"

        /**
         * Page type values; methods with a pageType parameter leave the choice of page type to the
         * caller instead of fixing one here.
         */
        const val SHOPPING_LIST_NO_LIST_FEATURE_TYPE = "Shopping List No List"
        const val SHOPPING_LIST_FEATURE_TYPE = "Shopping List"
        const val SHOPPING_LIST_OVERVIEW_PAGE_TYPE = "Shopping List Overview"
        const val SHOPPING_LIST_DETAIL_PAGE_TYPE = "Shopping List Detail"
        const val SHOPPING_LIST_ITEM_DETAIL_PAGE_TYPE = "Shopping List Product Editing"
        const val ITEM_TYPE_CUSTOM = "custom"
        const val SHOPPING_MANAGE_OWNER_LIST_PAGE_TYPE = "Shopping List Manage List"
        const val SHOPPING_MANAGE_SHARED_LIST_PAGE_TYPE = "Shopping List Manage Shared List"

        /**
         * Only trackSLAddProduct and trackSLRemoveProduct pass this sub-detail; every other action
         * passes "" in that position.
         */
        const val SHOPPING_LIST_PRODUCT_CONVERSION_SUB_DETAIL_1 = "Product Tile"

        /**
         * Detail strings name the action; trackShoppingListDeleteItems and trackShoppingListSearch
         * take theirs from the caller rather than fixing one.
         */
        const val SHOPPING_LIST_ADD_PRODUCT_CONVERSION_DETAIL = "Add Product to Shopping List"
        const val SHOPPING_LIST_REMOVE_PRODUCT_CONVERSION_DETAIL = "Remove Product from Shopping List"
        const val SHOPPING_LIST_DELETE_DONE_ITEMS_CONVERSION_DETAIL = "Delete Done Items"
        const val SHOPPING_LIST_DELETE_ALL_ITEMS_CONVERSION_DETAIL = "Delete All Items"
        const val SHOPPING_LIST_MANAGE_LIST_CONVERSION_DETAIL = "Manage Lists"
        const val SHOPPING_LIST_CLEAR_LIST_CONVERSION_DETAIL = "Clear List"
        const val SHOPPING_LIST_CHANGE_NAME_CONVERSION_DETAIL = "Change Name"
        const val SHOPPING_LIST_DELETE_MEMBER_CONVERSION_DETAIL = "Delete Member"
        const val SHOPPING_LIST_LEAVE_LIST_CONVERSION_DETAIL = "Leave List"
        const val SHOPPING_LIST_CHANGE_COLOR_CONVERSION_DETAIL = "Change Color"
        const val SHOPPING_LIST_DELETE_LIST_CONVERSION_DETAIL = "Delete List"
        const val SHOPPING_LIST_HELP_ICON_CONVERSION_DETAIL = "Help Icon"
        const val SHOPPING_LIST_SHARE_LIST_CONVERSION_DETAIL = "Share List"
        const val SHOPPING_LIST_SETTINGS_OPEN_CONVERSION_DETAIL = "Open Shopping List Settings"
        const val SHOPPING_LIST_OPEN_SEARCH_CONVERSION_DETAIL = "Open Search"
        const val SHOPPING_LIST_CLOSE_SEARCH_CONVERSION_DETAIL = "Close Search"

        /**
         * Combined by getSLPageName into "empty", "filled:sorted by category" or "filled:sorted by
         * default".
         */
        const val ITEMS_TYPE_EMPTY = "empty"
        const val ITEMS_TYPE_FILLED = "filled"
        const val ITEMS_TYPE_SORT_BY_CATEGORY = "sorted by category"
        const val ITEMS_TYPE_SORT_BY_DEFAULT = "sorted by default"
    }

    /**
     * Set by AndroidAnnotations injection; because it is lateinit, a track call made before
     * injection throws UninitializedPropertyAccessException.
     */
    @Bean
    internal open lateinit var analyticsEventController: AnalyticsEventController

    /**
     * The getter builds a new map on every access, so a change the controller makes to one event's
     * map cannot carry over into the next event.
     */
    private val additionalValues: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            // This fixed key and value pair goes out unchanged with every action sent by this
            // class.
            map["&&events"] = "event1"
            return map
        }

    /**
     * If either argument is null the state string is "", so the optional-argument callers send an
     * empty value instead of a state.
     */
    private fun getSLConversionPageName(items: List<ShoppingListItemV2>?, isSorted: Boolean?): String {
        return if (items == null || isSorted == null) "" else getSLPageName(items, isSorted)
    }

    /**
     * Builds the list state string; an empty list gives "empty" whatever isSorted is, e.g. three
     * items with isSorted true give "filled:sorted by category".
     */
    private fun getSLPageName(items: List<ShoppingListItemV2>, isSorted: Boolean): String {
        return if (items.isEmpty()) {
            "$ITEMS_TYPE_EMPTY"
        } else {
            if (isSorted) {
                "$ITEMS_TYPE_FILLED:$ITEMS_TYPE_SORT_BY_CATEGORY"
            } else {
                "$ITEMS_TYPE_FILLED:$ITEMS_TYPE_SORT_BY_DEFAULT"
            }
        }
    }

    /**
     * Leave-list action on the caller's page type, with no state string, no sub-detail and null
     * for the final argument.
     */
    open fun trackLeaveShoppingList(pageType: String) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, pageType, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_LEAVE_LIST_CONVERSION_DETAIL, "", "", null,
                null, null
            ),
            additionalValues
        )
    }

    /**
     * Visit with an empty first argument, fixed to the no-list page type.
     */
    open fun trackNoExistingShoppingListPage() {
        analyticsEventController.trackStateVisit("", SHOPPING_LIST_FEATURE_TYPE, SHOPPING_LIST_NO_LIST_FEATURE_TYPE, null)
    }

    /**
     * First argument joins type, id and title, e.g. itemId "42" and title "Milk" give
     * "custom:42:Milk"; nothing escapes a colon inside the title.
     */
    open fun trackNonOfferItemEditPage(item: ShoppingListItemV2) {
        analyticsEventController.trackStateVisit(
            "${ITEM_TYPE_CUSTOM}:${item.itemId}:${item.title}",
            SHOPPING_LIST_FEATURE_TYPE,
            SHOPPING_LIST_ITEM_DETAIL_PAGE_TYPE,
            null
        )
    }

    /**
     * Together with trackSLRemoveProduct, one of only two actions passing a sub-detail and a
     * non-null final argument, here "event32".
     */
    open fun trackSLAddProduct() {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, SHOPPING_LIST_DETAIL_PAGE_TYPE, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_ADD_PRODUCT_CONVERSION_DETAIL, SHOPPING_LIST_PRODUCT_CONVERSION_SUB_DETAIL_1, "", null,
                null, "event32"
            ),
            additionalValues
        )
    }

    /**
     * The first argument is the state string, e.g. two items with isSorted false give
     * "filled:sorted by default".
     */
    open fun trackSLDetailPage(items: List<ShoppingListItemV2>, isSorted: Boolean) {
        analyticsEventController.trackStateVisit(
            getSLPageName(items, isSorted),
            SHOPPING_LIST_FEATURE_TYPE,
            SHOPPING_LIST_DETAIL_PAGE_TYPE,
            null
        )
    }

    /**
     * Identical to trackSLAddProduct except for the detail string and the final argument
     * "event35".
     */
    open fun trackSLRemoveProduct() {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, SHOPPING_LIST_DETAIL_PAGE_TYPE, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_REMOVE_PRODUCT_CONVERSION_DETAIL, SHOPPING_LIST_PRODUCT_CONVERSION_SUB_DETAIL_1, "", null,
                null, "event35"
            ),
            additionalValues
        )
    }

    /**
     * Fixed to the detail page but, unlike the delete and search actions, sends "" in place of a
     * state string.
     */
    open fun trackShoppingListClearList() {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, SHOPPING_LIST_DETAIL_PAGE_TYPE, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_CLEAR_LIST_CONVERSION_DETAIL, "",
                "", null, null, null
            ),
            additionalValues
        )
    }

    /**
     * Color change is always recorded against the overview page type.
     */
    open fun trackShoppingListColorChange() {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, SHOPPING_LIST_OVERVIEW_PAGE_TYPE, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_CHANGE_COLOR_CONVERSION_DETAIL, "", "",
                null, null, null
            ),
            additionalValues
        )
    }

    /**
     * Items and isSorted are non-null here, so the state string is never ""; an empty list still
     * gives "empty".
     */
    open fun trackShoppingListDeleteItems(conversationDetail: String, items: List<ShoppingListItemV2>, isSorted: Boolean) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE,
                SHOPPING_LIST_DETAIL_PAGE_TYPE,
                getSLConversionPageName(items, isSorted),
                "",
                CONVERSION_TYPE,
                conversationDetail,
                "",
                "",
                null,
                null,
                null
            ),
            additionalValues
        )
    }

    /**
     * List deletion is always recorded against the overview page type.
     */
    open fun trackShoppingListDeleteList() {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, SHOPPING_LIST_OVERVIEW_PAGE_TYPE, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_DELETE_LIST_CONVERSION_DETAIL, "", "",
                null, null, null
            ),
            additionalValues
        )
    }

    /**
     * The page type comes from the caller, so the same event can come from more than one page.
     */
    open fun trackShoppingListDeleteMember(pageType: String) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, pageType, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_DELETE_MEMBER_CONVERSION_DETAIL, "", "",
                null, null, null
            ),
            additionalValues
        )
    }

    /**
     * Same shape as trackShoppingListDeleteMember, differing only in the detail string.
     */
    open fun trackShoppingListHelpIcon(pageType: String) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, pageType, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_HELP_ICON_CONVERSION_DETAIL, "", "", null,
                null, null
            ),
            additionalValues
        )
    }

    /**
     * Same body as trackShoppingListDeleteItems, but with the manage-lists detail fixed in place
     * of a caller-chosen one.
     */
    open fun trackShoppingListManageLists(items: List<ShoppingListItemV2>, isSorted: Boolean) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE,
                SHOPPING_LIST_DETAIL_PAGE_TYPE,
                getSLConversionPageName(items, isSorted),
                "",
                CONVERSION_TYPE,
                SHOPPING_LIST_MANAGE_LIST_CONVERSION_DETAIL,
                "",
                "",
                null,
                null,
                null
            ),
            additionalValues
        )
    }

    /**
     * Name change is always recorded against the overview page type.
     */
    open fun trackShoppingListNameChange() {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE, SHOPPING_LIST_OVERVIEW_PAGE_TYPE, "", "", CONVERSION_TYPE,
                SHOPPING_LIST_CHANGE_NAME_CONVERSION_DETAIL, "", "",
                null, null, null
            ),
            additionalValues
        )
    }

    /**
     * Visit with an empty first argument and the caller's page type.
     */
    open fun trackShoppingListOverviewPage(pageType: String) {
        analyticsEventController.trackStateVisit("", SHOPPING_LIST_FEATURE_TYPE, pageType, null)
    }

    /**
     * Same body as trackShoppingListDeleteItems; the caller's detail string tells the two kinds of
     * event apart.
     */
    open fun trackShoppingListSearch(conversationDetail: String, items: List<ShoppingListItemV2>, isSorted: Boolean) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE,
                SHOPPING_LIST_DETAIL_PAGE_TYPE,
                getSLConversionPageName(items, isSorted),
                "",
                CONVERSION_TYPE,
                conversationDetail,
                "",
                "",
                null,
                null,
                null
            ),
            additionalValues
        )
    }

    /**
     * Both optional arguments default to null, which sends "" as the state; passing only one of
     * them sends "" as well.
     */
    open fun trackShoppingListSettingsOpening(pageType: String, items: List<ShoppingListItemV2>? = null, isSorted: Boolean? = null) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE,
                pageType,
                getSLConversionPageName(items, isSorted),
                "",
                CONVERSION_TYPE,
                SHOPPING_LIST_SETTINGS_OPEN_CONVERSION_DETAIL,
                "",
                "",
                null,
                null,
                null
            ),
            additionalValues
        )
    }

    /**
     * Follows the same null rule as trackShoppingListSettingsOpening: items and isSorted must both
     * be given for a state string to be sent.
     */
    open fun trackShoppingListShareList(pageType: String, items: List<ShoppingListItemV2>? = null, isSorted: Boolean? = null) {
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                SHOPPING_LIST_FEATURE_TYPE,
                pageType,
                getSLConversionPageName(items, isSorted),
                "",
                CONVERSION_TYPE,
                SHOPPING_LIST_SHARE_LIST_CONVERSION_DETAIL,
                "",
                "",
                null,
                null,
                null
            ),
            additionalValues
        )
    }
}
