/*
 * Creates the MSS entry point bean and injects its navigation helper, built from the stored
 * context.
 */
package com.zalrelio.mss.ui.entry;

import android.content.Context;

import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper_;

public final class MSSEntryPoint_
    extends MSSEntryPoint
{

    private Object rootFragment;
    private Context context;

    private MSSEntryPoint_(Context context) {
        this.context = context;
        init_();
    }

    private MSSEntryPoint_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    public static MSSEntryPoint_ getInstance_(Context context) {
        // Each call returns a new instance; nothing is cached.
        return new MSSEntryPoint_(context);
    }

    public static MSSEntryPoint_ getInstance_(Context context, Object rootFragment) {
        return new MSSEntryPoint_(context, rootFragment);
    }

    private void init_() {
        mssEntryNavigationHelper = MSSEntryNavigationHelper_.getInstance_(context);
    }

    /**
     * Replaces the context and injects a new navigation helper built from it.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
