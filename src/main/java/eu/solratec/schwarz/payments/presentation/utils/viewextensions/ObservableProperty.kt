/*
 * A delegated property holding a value of any type. After each assignment it calls onReact with
 * the new value, even when that value equals the old one.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ObservableProperty(defaultValue: Any, private var onReact: (Any) -> Unit) :
    ReadWriteProperty<Any?, Any> {
    private var value: Any = defaultValue
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        this.value = value
        onReact(value)
    }
}
