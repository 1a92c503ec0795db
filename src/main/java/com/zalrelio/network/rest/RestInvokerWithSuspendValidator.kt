package com.zalrelio.network.rest

/**
 *  The order of validators practically should be as below:
 *
 *  1) Individual: e.g. company introduces a new REST API and should update the entire site immediately.
 *     This param can be used to run custom logic before triggering the actual REST calls.
 *  2) App specific: It depends on the app which wants to check certain update calls or restart the app
 *     when a specific kind of error gets thrown.
 *  3) Global
 **/
interface RestInvokerWithSuspendValidator<T : Any> : RestInvoker<T> {

    /**
     * Rebuilt from validators() on every read; associate keeps list order, so the list order is
     * the order of the checks.
     */
    val validator: Map<suspend () -> Boolean, suspend () -> Throwable> get() = validators().associate { it.validate to it.onError }

    fun validators(): List<SuspendValidator>
}
