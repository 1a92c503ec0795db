/*
 * A suspending call that returns a nullable list of T, invoked as invoker().
 */
package com.zalrelio.common.cache

interface DataInvoker<T> {

	suspend operator fun invoke(): List<T>?
}
