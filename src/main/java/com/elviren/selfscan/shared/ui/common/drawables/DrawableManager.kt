package com.elviren.selfscan.shared.ui.common.drawables

/**
 * An interface to manage drawables. Note that this can be used to exchange drawables from that log
 * time of the app! This is a lightweight approach. Note as well, that these drawables must be
 * included in the apk as well. Adding here drawables via file Paths or alike will not work!
 *
 * You can use this by calling [LocalDrawables].get() on any [Composable].
 */
interface DrawableManager {
  /**
   * Returns the resource id registered for the drawable's key; an unknown key falls back to an
   * implementation-defined value.
   */
  operator fun get(exDrawable: ExchangeableDrawable): Int

  /**
   * Entries in the map replace existing ones by key; drawables left out keep their current id.
   */
  fun overrideDrawables(newDrawables: Map<ExchangeableDrawable, Int>)
}
