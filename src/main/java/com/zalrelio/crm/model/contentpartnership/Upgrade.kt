/*
 * Declares an abstract, serializable upgrade model with a nullable string tier id and a nullable
 * integer price, both also listed in the Fields annotation.
 */
package com.zalrelio.crm.model.contentpartnership

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

@Fields(value = [
    Field(
        name = "tierId",
        type = String::class
    ),
    Field(
        name = "price",
        type = Int::class
    )

])
@MapWrapper
abstract class Upgrade : Serializable{
    /**
     * These names and types match the Field entries above, and both properties may be null.
     */
    abstract val tierId: String?
    abstract val price: Int?

}
