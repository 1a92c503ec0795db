/*
 * Runs every mapper method, in list order, against a non-null DTO; a null DTO is ignored, so
 * values set by an earlier call stay as they were.
 */
package com.zalrelio.uicore.home.base

abstract class AbstractValueMapper<Dto> : ValueMapper<Dto> {

    protected abstract val mapperMethods: List<TeaserMapperMethod<Dto>>

    protected open fun mapValuesFrom(
        dto: Dto,
        vararg methods: TeaserMapperMethod<Dto>
    ) {
        methods.forEach {
            it.invoke(dto)
        }
    }

    override fun setData(dto: Dto?) {
        if (dto != null) {
            mapValuesFrom(
                dto,
                *mapperMethods.toTypedArray()
            )
        }
    }
}
