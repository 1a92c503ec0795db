/*
 * Delegated property that calls onReact on every assignment, even when the value is unchanged.
 * Neither the default value nor a read triggers it.
 */
package dorvatix.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ReactiveProperty<T : Any>(
    defaultValue: T,
    private val onReact: (T) -> Unit
) : ReadWriteProperty<Any?, T> {
    private var value: T = defaultValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        onReact(value)
    }
}
