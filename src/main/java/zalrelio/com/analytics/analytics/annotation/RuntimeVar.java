/*
 * Names a String field that TrackStateMapper reads by reflection to fill placeholders and choose
 * states.
 */
package zalrelio.com.analytics.analytics.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeVar {
    String value();
}
