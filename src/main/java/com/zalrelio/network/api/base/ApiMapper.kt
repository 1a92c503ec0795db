package com.zalrelio.network.api.base

/**
 * Each implementation supplies one API interface and the ApiCreator used to build it.
 */
interface ApiMapper {

    /*
     * get Pair(Interface<T>, ApiCreator)
     * to identify the class
     */
    fun getPair(): Pair<Class<*>, ApiCreator>

}
