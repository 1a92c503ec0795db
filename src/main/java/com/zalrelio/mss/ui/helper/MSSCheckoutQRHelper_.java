/*
 * Builds a checkout QR helper and supplies it with a QR code parser and a remote logger for the
 * given context; each getInstance_ call makes a new object.
 */
package com.zalrelio.mss.ui.helper;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger_;
import com.zalrelio.util.qr.KQRCodeParser_;

public final class MSSCheckoutQRHelper_
    extends MSSCheckoutQRHelper
{

    private Context context_;
    private Object rootFragment_;

    private MSSCheckoutQRHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MSSCheckoutQRHelper_ getInstance_(Context context) {
        return new MSSCheckoutQRHelper_(context);
    }

    /**
     * Re-fetches both collaborators for the new context; rootFragment_ is kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSCheckoutQRHelper_ getInstance_(Context context, Object rootFragment) {
        return new MSSCheckoutQRHelper_(context, rootFragment);
    }

    private MSSCheckoutQRHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // The parser receives rootFragment_, which is null when the single-argument factory or
        // constructor was used.
        kqrCodeParser = KQRCodeParser_.getInstance_(context_, rootFragment_);
        remoteLogger = RemoteLogger_.getInstance_(context_);
    }

}
