/*
 * Creates a new Replication_ on each getInstance_ call and copies the given Context into the
 * inherited context field. rebind replaces that context on an existing object, and the
 * two-argument overload also records rootFragment_.
 */
package com.zalrelio.common.cbl.replication;

import android.content.Context;

public final class Replication_
    extends Replication
{

    private Context context_;
    private Object rootFragment_;

    private Replication_(Context context) {
        context_ = context;
        init_();
    }

    public static Replication_ getInstance_(Context context) {
        return new Replication_(context);
    }

    public static Replication_ getInstance_(Context context, Object rootFragment) {
        return new Replication_(context, rootFragment);
    }

    private Replication_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
