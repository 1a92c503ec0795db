/*
 * Describes a serializable customer permission with three String fields, named in @Fields and
 * mirrored as nullable abstract properties.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

@Fields(
    Field(name = "versionOfTermsAndConditions", type = String::class),
    Field(name = "type", type = String::class),
    Field(name = "status", type = String::class),
)
@MapWrapper abstract class Permission : Serializable{
    abstract val versionOfTermsAndConditions: String?
    abstract val type: String?
    abstract val status: String?
}
