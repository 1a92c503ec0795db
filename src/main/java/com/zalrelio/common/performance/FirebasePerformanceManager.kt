package com.zalrelio.common.performance

import android.view.View
import android.view.ViewTreeObserver
import com.google.firebase.perf.metrics.Trace
import com.zalrelio.util.DateProvider
import com.zalrelio.util.logging.RemoteLogger
import java.util.concurrent.ConcurrentHashMap
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Times named traces of the app (screen starts, flows): a trace runs from startTraces to stopTraces, and its
 * duration is kept in measuredTraces; a cancelled trace is dropped unmeasured.
 */
@EBean(scope = EBean.Scope.Singleton)
open class FirebasePerformanceManager {
    @Bean
    lateinit var remoteLogger: RemoteLogger

    @Bean
    lateinit var dateProvider: DateProvider

    @Bean
    lateinit var performanceAAModule: PerformanceAAModule

    private val running = ConcurrentHashMap<String, Pair<Trace, Long>>()
    private val measured = ConcurrentHashMap<String, Long>()

    /** Duration in milliseconds of each trace that ended, by trace name (the last run). */
    val measuredTraces: Map<String, Long>
        get() = HashMap(measured)

    @AfterInject
    fun afterInject() {
        measured.clear()
    }

    /** Starts the traces; one already running keeps its start. */
    fun startTraces(traces: List<String>) {
        traces.forEach { name ->
            running.computeIfAbsent(name) {
                performanceAAModule.provideFirebasePerformance().newTrace(name).apply { start() } to dateProvider.currentTimeMillis()
            }
        }
    }

    /** Stops the running traces and records their durations; traces not running are left alone. */
    fun stopTraces(traces: List<String>) {
        traces.forEach { name ->
            running.remove(name)?.let { (trace, start) ->
                trace.stop()
                measured[name] = dateProvider.currentTimeMillis() - start
            }
        }
    }

    /** Drops the running traces without measuring them. */
    fun cancelTraces(traces: List<String>) {
        traces.forEach { running.remove(it) }
    }

    fun cancelDynamicTraces(traces: List<String>) = cancelTraces(traces)

    /**
     * At a screen's creation: starts its screen traces unless it starts them itself, and cancels the traces it
     * cancels.
     */
    fun manageTraceStart(screen: IFirebasePerformance) {
        if (!screen.customScreenTraceStart) startTraces(screen.screenTraces)
        if (screen is IFirebasePerformanceTraceCancel) cancelTraces(screen.getCancellingTraces())
    }

    /** Stops the screen's traces when the view draws for the first time. */
    fun registerDrawListener(screen: IFirebasePerformance, view: View) {
        val observer = view.viewTreeObserver
        observer.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                stopTraces(screen.screenTraces)
                view.post { if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnDrawListener(this) }
            }
        })
    }
}
