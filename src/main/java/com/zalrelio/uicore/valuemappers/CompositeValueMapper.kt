package com.zalrelio.uicore.valuemappers

abstract class CompositeValueMapper<Dto, Key>(
  val map: MutableMap<Key, AbstractValueMapper<Dto>> = mutableMapOf()
) : ValueMapper<Dto> {

  /**
   * Adds value to the value mapper [map]
   *
   * @param value - represents key-value pair
   */
  protected fun addMapper(value: Pair<Key, AbstractValueMapper<Dto>>) {
    // Adding an existing key replaces its mapper rather than keeping both.
    map[value.first] = value.second
  }

  override fun setData(dto: Dto?) {
    // Null is forwarded too; each child decides what to do with it.
    map.values.forEach { it.setData(dto) }
  }

  /**
   * Returns value mapper by [key]
   *
   * @param key
   * @return [AbstractValueMapper] object
   */
  fun getMapper(key: Key): AbstractValueMapper<Dto>? {
    return map[key]
  }

}
