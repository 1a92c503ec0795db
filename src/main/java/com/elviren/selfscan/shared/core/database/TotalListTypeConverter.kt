/*
 * Plugs the cart total serializer and a supplied Json into the generic list converter for Room.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.ProvidedTypeConverter

import com.elviren.selfscan.shared.core.database.model.cart.CartTotalEntity

import kotlinx.serialization.json.Json

/**
 * Room won't construct this; an instance must be passed to the database builder.
 */
@ProvidedTypeConverter
class TotalListTypeConverter(json: Json) :
  ListTypeConverter<CartTotalEntity>(json, CartTotalEntity.serializer())
