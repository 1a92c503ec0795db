/*
 * Passes each setData call, null included, to every keyed child mapper. addMapper replaces any
 * mapper already stored under that key.
 */
package com.zalrelio.ui.valuemappers

abstract class CompositeValueMapper<Dto, Key>(
    val map: MutableMap<Key, AbstractValueMapper<Dto>> = mutableMapOf()
) : ValueMapper<Dto> {

    protected fun addMapper(value: Pair<Key, AbstractValueMapper<Dto>>) {
        map[value.first] = value.second
    }

    override fun setData(dto: Dto?) {
        map.values.forEach {
            it.setData(dto)
        }
    }

    fun getMapper(key: Key) = map[key]
}
