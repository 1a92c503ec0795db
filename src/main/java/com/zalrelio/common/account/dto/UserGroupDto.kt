/*
 * One group membership: subject, group id and type, with nullable roles.
 */
package com.zalrelio.common.account.dto

data class UserGroupDto(
    val sub: String,
    val groupId: String,
    val groupType: String,
    val roles: List<String>?,
)
