/*
 * Declares, through Crystal annotations, the fields of the locally stored user profile document in
 * the klapp_preferences_db database. Most fields are scalar strings or booleans. roles, groupIds
 * and userAddress are lists, the last holding UserAddress values. The type field is read-only and
 * defaults to the same "user" value that DOC_TYPE holds, and the class itself only carries the
 * shared document constants.
 */
package com.zalrelio.common.account

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * The String field names here are the stored keys, so changing one changes what is read from
 * existing documents.
 */
@Entity(database = "klapp_preferences_db")
@Fields(
    Field(name = "emailVerified", type = Boolean::class),
    Field(name = "email", type = String::class),
    Field(name = "mobileNumberVerified", type = Boolean::class),
    Field(name = "mobileNumber", type = String::class),
    Field(name = "firstName", type = String::class),
    Field(name = "lastName", type = String::class),
    Field(name = "gender", type = String::class),
    Field(name = "birthday", type = String::class),
    Field(name = "userId", type = String::class),
    Field(name = "roles", type = String::class, list = true),
    Field(name = "userAddress", type = UserAddress::class, list = true),
    Field(name = "type", type = String::class, readonly = true, defaultValue = "user"),
    Field(name = "groupIds", type = String::class, list = true),
    Field(name = "loyalty_taxId_RO", type = String::class),
    Field(name = "address_county_RO", type = String::class),
    Field(name = "origin_country_DE", type = String::class),
    Field(name = "origin_country_RO", type = String::class),
    Field(name = "origin_country_PL", type = String::class)

)
open class UserInfo {
    companion object {
        /**
         * UserInfoDBService opens the entity under this fixed id, so the app keeps exactly one
         * user-info document.
         */
        const val DOCUMENT_ID = "user_info"
        /**
         * Must stay equal to the defaultValue of the read-only type field declared above.
         */
        const val DOC_TYPE = "user"
    }
}
