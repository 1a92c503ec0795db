/*
 * Builds PkceInitializer objects whose inherited codeVerifierStore field holds a fresh
 * PkceProvider made from the same context and param. Each getInstance call makes a new object. The
 * one-argument form leaves param null, and that null is passed on to PkceProvider.create.
 */
package zalrelio.com.accountkit.oauth.pkce;

import android.content.Context;

public final class PkceInitializer extends PkceGenerator {

  private Context context;
  private Object param;

  private PkceInitializer(final Context context) {
    this.context = context;
    initialize();
  }

  private PkceInitializer(final Context context, final Object param) {
    this.context = context;
    this.param = param;
    initialize();
  }

  public static PkceInitializer getInstance(final Context context) {
    return new PkceInitializer(context);
  }

  public static PkceInitializer getInstance(final Context context, final Object param) {
    return new PkceInitializer(context, param);
  }

  private void initialize() {
    codeVerifierStore = PkceProvider.create(context, param);
  }
}
