/*
 * Four static aliases for one lookup. Each method returns AuthController_.getInstance_(context),
 * so all four yield the same lazily built controller, and only the context of the very first call
 * is used.
 */
package zalrelio.com.accountkit.oauth;

import android.content.Context;

/**
 * Hands out the app-wide AuthController (AuthController_'s singleton) under the names the generated
 * classes use.
 */
public final class AuthControllerFactory {

    private AuthControllerFactory() {
    }

    public static AuthController getInstance(Context context) {
        return AuthController_.getInstance_(context);
    }

    public static AuthController getInstance_(Context context) {
        return AuthController_.getInstance_(context);
    }

    public static AuthController getAuthController(Context context) {
        return AuthController_.getInstance_(context);
    }

    public static AuthController create(Context context) {
        return AuthController_.getInstance_(context);
    }
}
