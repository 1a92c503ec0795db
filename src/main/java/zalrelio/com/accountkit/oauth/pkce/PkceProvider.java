/*
 * Builds CodeVerifierStore objects whose errorObserver is the DefaultErrorHandler for the given
 * context. Each create call returns a new object.
 */
package zalrelio.com.accountkit.oauth.pkce;

import android.content.Context;

import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler;

public final class PkceProvider extends CodeVerifierStore {

  private Context context;
  private Object param;

  private PkceProvider(final Context context, final Object param) {
    this.context = context;
    this.param = param;
    initialize();
  }

  public static PkceProvider create(final Context context, final Object param) {
    return new PkceProvider(context, param);
  }

  private void initialize() {
    errorObserver = DefaultErrorHandler.getInstance(context);
    // This class's private context field hides the superclass field of the same name, so the
    // superclass field has to be assigned explicitly.
    super.context = context;
  }

}
