/*
 * Property delegate that stores a value and calls onReact with each newly assigned value, even one
 * equal to the old value. The default given at construction triggers no call.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReactChanges<T : Any>(
    defaultValue: T,
    private val onReact: (T) -> Unit
) : ReadWriteProperty<Any?, T> {
    private var value = defaultValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        onReact(value)
    }
}
