/*
 * Fans one setData call out to every stored AbstractValueMapper, in the map's iteration order.
 * Adding a mapper under an existing key replaces the earlier one.
 */
package com.zalrelio.ui.offerbase.valuemappers.base

abstract class CompositeValueMapper<Dto, Key>(
    val map: MutableMap<Key, AbstractValueMapper<Dto>> = mutableMapOf()
) : ValueMapper<Dto> {
    protected fun addMapper(value: Pair<Key, AbstractValueMapper<Dto>>) {
        map[value.first] = value.second
    }

    fun getMapper(key: Key): AbstractValueMapper<Dto>? = map[key]

    override fun setData(dto: Dto?) = map.values.forEach { it.setData(dto)}
}
