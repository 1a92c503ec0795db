/*
 * Single-method contract that both mapper base classes implement; dto may be null.
 */
package com.zalrelio.uicore.valuemappers

interface ValueMapper<Dto> {
  fun setData(dto: Dto?)
}
