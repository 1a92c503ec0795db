// Stand-in for androidx.webkit's WebViewAssetLoader (androidx.webkit is not served here): answers
// requests for https://<domain>/<path prefix>/... from the app's assets or resources, so web pages
// can load local files under a normal https origin.
package androidx.webkit;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class WebViewAssetLoader {
    public static final String DEFAULT_DOMAIN = "appassets.androidplatform.net";

    /** Answers the part of the path after its prefix, or null when it has no such file. */
    public interface PathHandler {
        WebResourceResponse handle(String path);
    }

    private final String domain;
    private final List<String> prefixes;
    private final List<PathHandler> handlers;

    private WebViewAssetLoader(String domain, List<String> prefixes, List<PathHandler> handlers) {
        this.domain = domain;
        this.prefixes = prefixes;
        this.handlers = handlers;
    }

    /** The response for a URL on the loader's domain and one of its prefixes, else null. */
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        if (url == null || !"https".equals(url.getScheme()) || !domain.equals(url.getAuthority())) {
            return null;
        }
        String path = url.getPath() == null ? "" : url.getPath();
        for (int i = 0; i < prefixes.size(); i++) {
            if (path.startsWith(prefixes.get(i))) {
                WebResourceResponse response = handlers.get(i).handle(path.substring(prefixes.get(i).length()));
                if (response != null) {
                    return response;
                }
            }
        }
        return null;
    }

    static WebResourceResponse response(String path, InputStream data) {
        String mime = URLConnection.guessContentTypeFromName(path);
        return new WebResourceResponse(mime == null ? "text/plain" : mime, null, data);
    }

    public static final class Builder {
        private String domain = DEFAULT_DOMAIN;
        private final List<String> prefixes = new ArrayList<>();
        private final List<PathHandler> handlers = new ArrayList<>();

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder addPathHandler(String path, PathHandler handler) {
            if (!path.startsWith("/") || !path.endsWith("/")) {
                throw new IllegalArgumentException("Path should start and end with a slash: " + path);
            }
            prefixes.add(path);
            handlers.add(handler);
            return this;
        }

        public WebViewAssetLoader build() {
            return new WebViewAssetLoader(domain, new ArrayList<>(prefixes), new ArrayList<>(handlers));
        }
    }

    /** Files under the app's assets folder. */
    public static final class AssetsPathHandler implements PathHandler {
        private final Context context;

        public AssetsPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            try {
                return response(path, context.getAssets().open(path));
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** Resources named type/name.ext (e.g. raw/page.html, drawable/logo.png). */
    public static final class ResourcesPathHandler implements PathHandler {
        private final Context context;

        public ResourcesPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            String[] parts = path.split("/", -1);
            if (parts.length != 2) {
                return null;
            }
            String name = parts[1].contains(".") ? parts[1].substring(0, parts[1].lastIndexOf('.')) : parts[1];
            int id = context.getResources().getIdentifier(name, parts[0], context.getPackageName());
            if (id == 0) {
                return null;
            }
            try {
                return response(path, context.getResources().openRawResource(id));
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
