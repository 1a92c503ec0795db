package com.zalrelio.network.rest

/**
 * Common type of every invoker a rest caller runs (RestInvoker, SuspendRestInvoker and their cache,
 * validator and response-handler forms); the caller picks the path by the invoker's subtype.
 */
interface BaseRestInvoker<T>
