/*
 * Builds a colon-separated tracking string from the channel's environment prefix, the device
 * language, the home-store country, the product name, the feature type and an optional application
 * state. buildTrackingParams calls buildFullString and then splits that string with regexes into a
 * map: "path" holds everything after the first three segments, and pathLevel1 to pathLevel10 hold
 * each later segment. The home store id comes from the store cache, with a fixed id used when the
 * cache has none. Subclasses fill the protected context field.
 */
package zalrelio.com.analytics.analytics.util;

import android.content.Context;

import com.zalrelio.common.analytics.Channel;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.util.CountryUtil;
import com.zalrelio.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseTrackingUrl {

    /**
     * Filled by subclasses; TrackingUrl, for example, copies its constructor context into this
     * field.
     */
    protected Context context;

    /**
     * Falls back to a fixed id when the store cache holds no home store, so the country lookup
     * always receives a non-null id.
     */
    private String getHomeStoreId() {
        String homeStoreId = StoreDataCacheProxy.INSTANCE.getHomeStoreId();
        return (homeStoreId == null) ? "XX0000" : homeStoreId;
    }

    /**
     * checks if regex matches url and returns part of url or replaces value with "n/a" if it does not match
     *
     */
    private String extractMatch(String fullString, String regex) {
        // The pattern is compiled on every call. Every pattern passed in makes its separators
        // optional, so find succeeds even on short strings, and an empty capture becomes "n/a".
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(fullString);
        String match = "n/a";
        if (m.find() && !m.group(1).isEmpty()) {
            match = m.group(1);
        }

        return match;
    }

    private String getEnvironment(Channel channel) {
        // The marketplace channel gets its own environment prefix. Every other channel shares the
        // default prefix, including null, because null is not equal to MARKETPLACE.
        if (channel == Channel.MARKETPLACE) {
            return "appkl_mp";
        } else {
            return "appkl";
        }
    }

    /**
     * Example: join("a","b","c","d","e","f","g") yields "a|b|c|d|e|f|g"; a null part appears as
     * the text "null".
     */
    public String join(String part1, String part2, String part3, String part4, String part5, String part6, String part7) {
        return part1 + "|" + part2 + "|" + part3 + "|" + part4 + "|" + part5 + "|" + part6 + "|" + part7;
    }

    /**
     * returns a map with all values need to update the tracker
     */
    public HashMap buildTrackingParams(final Channel channel, final String applicationState, final String productName, final String featureType) {

        // The full string and the map entries each read the home-store country and the default
        // locale at call time.
        final String fullString = buildFullString(channel, applicationState, productName, featureType);
        final String country = CountryUtil.getHomeStoreCountry(getHomeStoreId());

        // Double-brace initialisation creates an anonymous HashMap subclass that also holds a
        // reference to this object.
        HashMap<String, String> trackingMap = new HashMap<String, String>() {{
            put("fullString", fullString);
            put("environment", getEnvironment(channel));
            put("language", Locale.getDefault().getLanguage());
            put("country", country.toLowerCase());
            // Skips the environment, language and country segments and keeps the rest:
            // "appkl:en:de:shoes:list" gives the path "shoes:list".
            put("path", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?(.*)"));
            // Each pathLevelN skips N+2 segments and captures the next one. For the string above,
            // pathLevel1 is "shoes" and pathLevel2 is "list"; pathLevel3 and later are "n/a"
            // because nothing remains.
            put("pathLevel1", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel2", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel3", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel4", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel5", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel6", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel7", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel8", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel9", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
            put("pathLevel10", extractMatch(fullString, "^[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?[^\\:]*[\\:]?([^\\:]*)[\\:]?"));
        }};

        return trackingMap;
    }

    /**
     * builds the colon-separated full string used for tracking
     */
    public String buildFullString(Channel channel, String applicationState, String productName, String featureType) {
        StringBuilder stringBuilder = new StringBuilder();
        final String country = CountryUtil.getHomeStoreCountry(getHomeStoreId());

        // The segment order environment:language:country:product:feature is what the path regexes
        // count on. Product name and feature type must be non-null and are lowercased, while
        // applicationState keeps its case.
        stringBuilder.append(getEnvironment(channel))
                .append(":").append(Locale.getDefault().getLanguage())
                .append(":").append(country.toLowerCase())
                .append(":").append(productName.toLowerCase())
                .append(":").append(featureType.toLowerCase());
        // A blank state adds no trailing segment, leaving five segments; colons inside a state
        // produce further path levels.
        if (StringUtils.isNotBlank(applicationState)) {
            stringBuilder.append(":").append(applicationState);
        }
        return stringBuilder.toString();
    }
}
