/*
 * Supplies the FirebasePerformance singleton through an open AndroidAnnotations bean, so a
 * subclass can override the provider.
 */
package com.zalrelio.common.performance

import com.google.firebase.perf.FirebasePerformance
import org.androidannotations.annotations.EBean

@EBean
open class PerformanceAAModule {

    open fun provideFirebasePerformance(): FirebasePerformance = FirebasePerformance.getInstance()
}
