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
interface RestInvokerWithValidator<T : Any> : RestInvoker<T> {

    /**
     * Booleans as keys leave at most two entries, so with several failing validators only the first
     * one's error remains.
     */
    val validator: Map<Boolean, Throwable?> get() = validators().asReversed().associate { it.validate to it.onError }

    fun validators(): List<Validator>
}
