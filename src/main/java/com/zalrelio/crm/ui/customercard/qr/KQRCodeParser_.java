/*
 * Subclass that builds instances from a context and an optional root fragment. Each getInstance_
 * call creates a new object. rebind swaps in a new context and leaves rootFragment_ as it was.
 * Every constructor and rebind end in init_, which is empty.
 */
package com.zalrelio.crm.ui.customercard.qr;

import android.content.Context;

public final class KQRCodeParser_
    extends KQRCodeParser
{

    private Context context_;
    private Object rootFragment_;

    private KQRCodeParser_(Context context) {
        context_ = context;
        init_();
    }

    public static KQRCodeParser_ getInstance_(Context context) {
        return new KQRCodeParser_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static KQRCodeParser_ getInstance_(Context context, Object rootFragment) {
        return new KQRCodeParser_(context, rootFragment);
    }

    private KQRCodeParser_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {

    }

}
