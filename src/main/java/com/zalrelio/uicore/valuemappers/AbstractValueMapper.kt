package com.zalrelio.uicore.valuemappers

abstract class AbstractValueMapper<Dto>: ValueMapper<Dto> {

  protected abstract val mapperMethods: List<(Dto) -> Unit>

  /**
   * Allows mapping of different [methods] to the corresponding views
   *
   * @sample
   * mapValuesFrom(
   *    dto,
   *    { dto -> nameTextView.text = dto.name },
   *    { dto -> nameTextView.text = dto.description }
   * )
   */
  protected fun mapValuesFrom(dto: Dto, vararg methods: (Dto) -> Unit) {
    // Methods run in argument order, so a later one writing the same view overwrites an earlier
    // one.
    methods.forEach { it(dto) }
  }

  /**
   * A null dto is ignored, leaving views showing whatever they were given before.
   */
  override fun setData(dto: Dto?) {
    dto?.let {
      // Spread copies the list into an array on every call; mapperMethods is read on every
      // setData.
      mapValuesFrom(it, *mapperMethods.toTypedArray())
    }
  }

}
