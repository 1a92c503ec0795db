/*
 * Wraps a GsonBuilder with no extra settings: builder() returns a new wrapper, and each build()
 * call creates a new Gson from it.
 */
package zalrelio.com.business.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@Deprecated
public class KappGsonBuilder {

    private GsonBuilder gsonBuilder;

    private KappGsonBuilder() {
        this.gsonBuilder = new GsonBuilder();
    }

    public static KappGsonBuilder builder() {
        return new KappGsonBuilder();
    }

    public Gson build() {
        return gsonBuilder.create();
    }
}
