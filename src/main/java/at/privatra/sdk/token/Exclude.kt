/*
 * Declares a marker annotation for fields that reflection can read at runtime.
 */
package at.privatra.sdk.token

/**
 * It has no members, so its presence alone is the signal.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
