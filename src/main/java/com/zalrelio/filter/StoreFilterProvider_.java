/*
 * Builds StoreFilterProvider objects with storeValidator and storeDataCache filled in, and runs
 * the inherited filter on a background executor. initComponents reads context and rootFragment, so
 * both are set before it runs in each constructor and in rebind.
 */
package com.zalrelio.filter;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;

import org.androidannotations.api.BackgroundExecutor;

public final class StoreFilterProvider_
    extends StoreFilterProvider {

    private Context context;
    private Object rootFragment;

    private StoreFilterProvider_(Context context) {
        this.context = context;
        initComponents();
    }

    private StoreFilterProvider_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        initComponents();
    }

    public static StoreFilterProvider_ getInstance_(Context context) {
        // Each call returns a new instance; nothing is cached.
        return new StoreFilterProvider_(context);
    }

    private void initComponents() {
        // A fresh StoreValidator_ on every call, which shares this object's context and
        // rootFragment.
        storeValidator = StoreValidator_.getInstance_(context, rootFragment);
        storeDataCache = StoreDataCache_.getInstance_(context);
    }

    @Override
    protected void filter() {
        // Runs the inherited filter on a background thread, so callers return before filtering
        // completes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    StoreFilterProvider_.super.filter();
                } catch (Throwable e) {
                    // Any throwable from filtering goes to the default uncaught-exception handler
                    // on the worker thread, so it is not dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Replaces the context and re-creates every injected dependency. rootFragment is kept.
     */
    public void rebind(Context context) {
        this.context = context;
        initComponents();
    }

    public static StoreFilterProvider_ getInstance_(Context context, Object rootFragment) {
        // Same as the one-argument form, except that rootFragment reaches the StoreValidator_
        // built in initComponents.
        return new StoreFilterProvider_(context, rootFragment);
    }

}
