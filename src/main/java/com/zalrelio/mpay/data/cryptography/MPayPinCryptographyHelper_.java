/*
 * Extends MPayPinCryptographyHelper and wires its two collaborators. Every constructor and rebind
 * run init_, which builds a persistence manager and a cryptography manager from the current
 * Context and root fragment object.
 */
package com.zalrelio.mpay.data.cryptography;

import android.content.Context;

import com.zalrelio.mpay.data.MPayPersistenceManager_;

// @formatter:off
public final class MPayPinCryptographyHelper_
    extends MPayPinCryptographyHelper
{

    private Context context;
    private Object rootFragment;

    private MPayPinCryptographyHelper_(Context context) {
        this.context = context;
        init_();
    }

    public static MPayPinCryptographyHelper_ getInstance_(Context context) {
        return new MPayPinCryptographyHelper_(context);
    }

    public static MPayPinCryptographyHelper_ getInstance_(Context context, Object rootFragment) {
        return new MPayPinCryptographyHelper_(context, rootFragment);
    }

    private MPayPinCryptographyHelper_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    /**
     * Creates new collaborator instances on each run, so after rebind both references point to
     * objects built with the new Context rather than the old ones.
     */
    private void init_() {
        mPayPersistenceManager = MPayPersistenceManager_.getInstance_(context, rootFragment);
        cryptographyManager = CryptographyManager_.getInstance_(context, rootFragment);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
