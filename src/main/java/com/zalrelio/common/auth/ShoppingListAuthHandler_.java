/*
 * Wraps the shopping-list auth handler so that each instance takes its auth controller from the
 * context it is built or rebound with, and so that refreshing the Couchbase sync runs off the
 * caller's thread. Construction and rebind both end in init_, which re-resolves the controller.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;

import org.androidannotations.api.BackgroundExecutor;

public final class ShoppingListAuthHandler_
    extends ShoppingListAuthHandler
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingListAuthHandler_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Builds a new handler on every call and caches none, so two calls give two handlers, each
     * with its own controller lookup.
     */
    @SuppressWarnings("unused")
    public static ShoppingListAuthHandler_ getInstance_(Context context) {
        return new ShoppingListAuthHandler_(context);
    }

    private void init_() {
        authController = AuthControllerFactory.getInstance_(context_);
    }

    /**
     * Replaces the context and resolves the auth controller again from it, while rootFragment_
     * keeps whatever value it had.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @SuppressWarnings("unused")
    public static ShoppingListAuthHandler_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListAuthHandler_(context, rootFragment);
    }

    private ShoppingListAuthHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Returns at once, and the parent's refresh runs later on a background executor thread, so the
     * sync may not have restarted when this method returns.
     */
    @Override
    public void refreshCouchbaseSync() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    ShoppingListAuthHandler_.super.refreshCouchbaseSync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
