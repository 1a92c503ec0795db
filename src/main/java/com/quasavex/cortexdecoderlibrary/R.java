package com.quasavex.cortexdecoderlibrary;

public final class R {
    /**
     * The empty private constructor prevents the R class from being instantiated.
     */
    private R() {
    }
}
