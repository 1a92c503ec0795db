/*
 * Open Throwable that wraps a cause without a message; its equals accepts any object whose class
 * is exactly WrappedError, ignoring the cause.
 */
package dorvatix.chargelog

open class WrappedError(cause: Throwable) : Throwable(null, cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != WrappedError::class.java) return false
        return true
    }

    override fun hashCode(): Int {
        return WrappedError::class.java.hashCode()
    }
}
