/*
 * Declares an empty open class whose only content is two String field entries, key and url, given
 * by annotations.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
  Field("key", String::class),
  Field("url", String::class)
)
@MapWrapper
public open class SocialMedia
