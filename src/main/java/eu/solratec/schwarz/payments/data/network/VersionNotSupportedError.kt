/*
 * A bare Throwable subclass with no message or cause of its own.
 */
package eu.solratec.schwarz.payments.data.network

internal class VersionNotSupportedError : Throwable()
