package zalrelio.com.accountkit;

import android.content.Context;

/**
 * The app-wide pinned client factory: the ApiClient singleton of this context's application.
 */
public final class PinnedOkHttpClientFactory_ {

    private PinnedOkHttpClientFactory_() {
    }

    public static PinnedOkHttpClientFactory getInstance_(Context context) {
        return ApiClient.getInstance(context);
    }
}
