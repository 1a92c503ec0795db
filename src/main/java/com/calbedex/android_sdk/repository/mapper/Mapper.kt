package com.calbedex.android_sdk.repository.mapper

/**
 * Turns a network model R into its database entity E.
 */
interface Mapper<R, E> {
    fun fromRemote(r: R): E
}
