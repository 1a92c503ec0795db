/*
 * Hands out a single CertificateManager_ kept in a static field; getInstance_ never reads its
 * context argument.
 */
package com.zalrelio.zalrelio;

import android.content.Context;

/**
 * One process-wide instance, built on the first request.
 */
public final class CertificateManager_
    extends CertificateManager
{

    private static CertificateManager_ instance_;

    /**
     * Private so getInstance_ is the only way to get an instance.
     */
    private CertificateManager_() {
    }

    public static CertificateManager_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new CertificateManager_();
        }
        return instance_;
    }
}
