/*
 * Maps each ExchangeableDrawable to a drawable resource id through one concurrent map keyed by the
 * entry's string key. The map is filled with every entry's default id at construction, and
 * overrideDrawables later replaces ids in place for the get calls that follow.
 */
package com.elviren.selfscan.shared.ui.common.drawables

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DrawableManagerImpl @Inject constructor() : DrawableManager {

    private val drawableMap: MutableMap<String, Int> = ConcurrentHashMap()

    init {
        loadDefaultDrawables()
    }

    private fun loadDefaultDrawables() {
        ExchangeableDrawable.asMap().forEach { (drawable, drawableId) ->
            drawableMap[drawable.key] = drawableId
        }
    }

    /**
     * Falls back to -1 only for an unmapped key; init seeds every enum entry, so no entry reaches
     * the fallback through this class's own methods.
     */
    override fun get(exDrawable: ExchangeableDrawable): Int =
        drawableMap[exDrawable.key] ?: -1

    /**
     * Entries not in newDrawables keep their current id, and nothing here restores a default.
     */
    override fun overrideDrawables(newDrawables: Map<ExchangeableDrawable, Int>) {
        newDrawables.forEach { (drawable, drawableId) ->
            drawableMap[drawable.key] = drawableId
        }
    }
}
