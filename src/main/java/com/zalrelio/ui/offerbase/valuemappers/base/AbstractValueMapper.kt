/*
 * Runs every mapper method that the subclass lists, in list order, on a non-null Dto; a null Dto
 * does nothing.
 */
package com.zalrelio.ui.offerbase.valuemappers.base

abstract class AbstractValueMapper<Dto> : ValueMapper<Dto> {

    protected open fun mapValuesFrom(dto: Dto, vararg methods: (Dto) -> Unit) {
        methods.forEach { it(dto) }
    }

    protected abstract fun getMapperMethods(): List<(Dto) -> Unit>

    override fun setData(dto: Dto?) {
        dto?.also {
            mapValuesFrom(dto, *getMapperMethods().toTypedArray())
        }
    }
}
