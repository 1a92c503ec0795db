package com.zalrelio.util.jacoco

/**
 * Marks code that the coverage report leaves out (JaCoCo skips classes and methods carrying an annotation
 * named Generated that is kept in the class file).
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class Generated
