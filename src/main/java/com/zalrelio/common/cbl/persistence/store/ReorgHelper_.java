/*
 * Constructs a new ReorgHelper_ on every call and wires it to the shared SettingsPersister_ and
 * the caller's Context. rebind points the object at another Context and repeats that wiring.
 */
package com.zalrelio.common.cbl.persistence.store;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class ReorgHelper_
    extends ReorgHelper
{

    private Context context_;
    private Object rootFragment_;

    private ReorgHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static ReorgHelper_ getInstance_(Context context) {
        return new ReorgHelper_(context);
    }

    public static ReorgHelper_ getInstance_(Context context, Object rootFragment) {
        return new ReorgHelper_(context, rootFragment);
    }

    private ReorgHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // This is always the same SettingsPersister_ object, because that class caches its
        // instance, so every ReorgHelper_ shares one persister.
        settingsPersister = SettingsPersister_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
