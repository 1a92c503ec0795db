package dorvatix.state

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A reactive property that runs [onReact] on every
 * update of the property delegated to it.
 *
 * @param defaultValue The initial value of the property.
 * @property onReact A function meant to be run on every
 * update of the property.
 * @constructor
 */
class ReactiveProperty(
    defaultValue: Any,
    private val onReact: (Any) -> Unit
) : ReadWriteProperty<Any?, Any> {

    /**
     * Holds the latest value; onReact is not called for this initial value.
     */
    private var value: Any = defaultValue

    /**
     * Gets the current or initial value on the property
     * delegated to this object.
     *
     * @return The current or initial value on the property
     * delegated to this object.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return value
    }

    /**
     * Sets the value to [value], and reacts to the
     * property change by executing [onReact] with
     * said value.
     *
     * @param value The new value assigned to the
     * property.
     */
    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Any
    ) {
        this.value = value
        // Called on every assignment, even when the new value equals the old one.
        onReact(value)
    }
}
