package com.dalsalio.TrustDefender.RL;

/**
 * Told once when a profiling run ends, with its session id and status.
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
