package zalrelio.com.analytics.analytics.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention is required because additions are read by reflection while tracking, as part
 * of a TrackState.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Addition {

    /**
     * returns the name of the addition
     */
    public String key();

    /**
     * returns the value of the addition
     */
    public String value();
}
