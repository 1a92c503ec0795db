/*
 * Typed nullable config value; setAndExecute always stores the value before calling execute.
 */
package at.privatra.sdk.bluecodesdk.business.extensions

sealed interface ConfigExtension<T> {
    fun getValue(): T?
    fun setValue(value: T?)
    fun execute()

    fun setAndExecute(value: T?) {
        setValue(value)
        execute()
    }
}
