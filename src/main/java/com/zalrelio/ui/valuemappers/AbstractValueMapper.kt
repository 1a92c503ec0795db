/*
 * Applies a subclass's mapping functions to a DTO in list order. A null DTO is skipped, so no
 * function runs.
 */
package com.zalrelio.ui.valuemappers

abstract class AbstractValueMapper<Dto> : ValueMapper<Dto> {

    protected abstract fun getMapperMethods(): List<(Dto) -> Unit>

    protected open fun mapValuesFrom(dto: Dto, vararg methods: (Dto) -> Unit) {
        for (i in methods) {
            i(dto)
        }
    }

    override fun setData(dto: Dto?) {
        dto?.let {
            mapValuesFrom(it, *getMapperMethods().toTypedArray())
        }
    }

}
