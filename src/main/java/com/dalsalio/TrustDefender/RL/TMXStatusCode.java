package com.dalsalio.TrustDefender.RL;

/**
 * How a profiling run ended.
 */
public enum TMXStatusCode {
    /** The profile reached the profiling server. */
    OK,
    /** {@link TMXProfiling#init} was not called with a usable configuration. */
    NOT_INITIALISED,
    /** The profiling server could not be reached or refused the profile. */
    CONNECTION_ERROR,
    /** The run took longer than the profile timeout. */
    TIMEOUT,
    /** The run was cancelled through its handle. */
    CANCELLED
}
