/*
 * Stand-in for Firebase Performance Monitoring (firebase-perf, not served): the annotation that names a method's trace.
 */
package com.google.firebase.perf.metrics

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.RUNTIME)
annotation class AddTrace(val name: String, val enabled: Boolean = true)
