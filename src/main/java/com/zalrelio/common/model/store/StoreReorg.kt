/*
 * Store reorganisation type whose two string fields, "from" and "to", are declared only through
 * the annotations; the class body is empty.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(value = [
    Field(name = "to", type = String::class),
    Field(name = "from", type = String::class)
])
@MapWrapper
class StoreReorg
