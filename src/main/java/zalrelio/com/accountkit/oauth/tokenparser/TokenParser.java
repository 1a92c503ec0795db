/*
 * Builds ClientIdParser objects whose inherited errorObserver is the DefaultErrorHandler obtained
 * for the given context. Each create call constructs a new object.
 */
package zalrelio.com.accountkit.oauth.tokenparser;

import android.content.Context;

import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler;

public final class TokenParser extends ClientIdParser {

  private Context context;
  private Object param;

  private TokenParser(final Context context, final Object param) {
    this.context = context;
    this.param = param;
    initialize();
  }

  public static TokenParser create(final Context context, final Object param) {
    return new TokenParser(context, param);
  }

  private void initialize() {
    errorObserver = DefaultErrorHandler.getInstance(context);
  }
}
