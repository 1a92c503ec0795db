/*
 * Joins a response handler and a validating invoker into one type.
 */
package com.zalrelio.network.rest

interface RestInvokerResponseHandlerWithInvokerWithValidator<T : Any> : RestInvokerResponseHandler<T>,
    RestInvokerWithValidator<T>
