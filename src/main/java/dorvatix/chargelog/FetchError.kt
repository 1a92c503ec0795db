/*
 * An error with an optional cause; every FetchError equals any other FetchError, whatever its
 * cause.
 */
package dorvatix.chargelog

class FetchError : Throwable
{
    constructor() : super(null, null)

    constructor(cause: Throwable) : super(null, cause)

    override fun equals(other: Any?): Boolean = this === other || javaClass == other?.javaClass

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
