package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Field definitions for the map wrapper of a shopping list user.
 **/
@Fields(
    Field(name = "display", type = String::class),
    Field(name = "user", type = String::class)
)
/**
 * Only the field declarations live here; access happens through ShoppingListUserDBV2Wrapper.
 */
@MapWrapper
public open class ShoppingListUserDBV2
