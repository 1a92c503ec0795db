package com.zalrelio.uicore.home.base

/**
 * Each mapper of this type is responsible for mapping its own and only its own [Dto] data.
 * The mapping steps can be anything for example basic value mapping to LiveData or some API / DB request.
 *
 * The sample below shows a mapper which maps the product title of a given [Dto] to a LiveData.
 *
 * ```
 * class ExampleMapper : ValueMapper<ProductDto> {
 *      private val productName = MutableLiveData<String?>()
 *
 *      fun getProductName() = productName
 *
 *      override fun setData(dto: ProductDto?) {
 *          productName.value = null
 *          dto?.let { data ->
 *              productName.value = data.title
 *          }
 *      }
 * }
 * ```
 *
 */
interface ValueMapper<Dto> {

    /**
     * Sets the passed data to the mapper.
     * Should be stored if necessary but more importantly it should applied to the declared LiveData Mapping
     *
     * @param dto which is relevant for the mapper (e.g. [ProductImageDto], [ProductDto] or [ProductTeaserDto])
     */
    fun setData(dto: Dto?)
}
