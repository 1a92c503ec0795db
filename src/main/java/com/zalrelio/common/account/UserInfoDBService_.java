/*
 * Builds a new UserInfoDBService on every getInstance_ call; it holds no singleton. rebind swaps
 * the stored context and runs init_ again, and init_ assigns nothing.
 */
package com.zalrelio.common.account;

import android.content.Context;


public final class UserInfoDBService_
    extends UserInfoDBService
{

    private Context context_;
    private Object rootFragment_;

    private UserInfoDBService_(Context context) {
        context_ = context;
        init_();
    }

    public static UserInfoDBService_ getInstance_(Context context) {
        // A new instance on each call, so callers never share one.
        return new UserInfoDBService_(context);
    }

    /**
     * Only context_ changes, since init_ has no collaborators to replace.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static UserInfoDBService_ getInstance_(Context context, Object rootFragment) {
        return new UserInfoDBService_(context, rootFragment);
    }

    private UserInfoDBService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {

    }

}
