/*
 * Wraps a cause; all instances are equal to each other, ignoring the cause.
 */
package dorvatix.chargelog

class FetchFailure(cause: Throwable) : WrappedError(cause)
{
    override fun equals(other: Any?): Boolean = this === other || javaClass == other?.javaClass

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
