package zalrelio.com.accountkit;

import android.content.Context;

/**
 * The app-wide auth config: the DefaultAuthConfig singleton of this context's application.
 */
public final class AuthGeneralConfig_ {

    private AuthGeneralConfig_() {
    }

    public static AuthGeneralConfig getInstance_(Context context) {
        return DefaultAuthConfig.getInstance(context);
    }
}
