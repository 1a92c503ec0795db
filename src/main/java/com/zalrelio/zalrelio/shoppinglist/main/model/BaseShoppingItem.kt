/*
 * Holds the properties shared by shopping list row models; each one defaults to null, so a row
 * type such as a separator only needs to supply itemType.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

import com.zalrelio.ui.baserecyclerview.BaseItem

interface BaseShoppingItem : BaseItem {
  val updatedAt: String?
    get() = null
  /**
   * The default setter discards the value, so an implementation has to override it to store one.
   */
  var wgr: String?
    get() = null
    set(newValue: String?) {}
  val title: String?
    get() = null
  val subTitle: String?
    get() = null
  val quantity: Int?
    get() = null
  val isChecked: Boolean?
    get() = null
  val ordinalGrouped: Int?
    get() = null
  val ordinalUngrouped: Int?
    get() = null
  val ordinal: Long?
    get() = null
  val cblId: String?
    get() = null
}
