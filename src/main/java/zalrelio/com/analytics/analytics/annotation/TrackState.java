package zalrelio.com.analytics.analytics.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Read by reflection from the tracked object's class; runtime retention is required for that
 * lookup.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackState {

    /**
     * returns the page name; may contain {name} placeholders for runtime vars
     */
    public String pageName();

    /**
     * returns the feature type
     */
    public String featureType();

    /**
     * returns the page type
     */
    public String pageType();

    /**
     * @return defines which view is used in which context for {@link zalrelio.com.analytics.analytics.annotation.TrackStates}
     * @see zalrelio.com.analytics.analytics.annotation.TrackStates#value()
     */
    public String useWhen() default "";

    /**
     * returns a list with all additional information
     */
    public Addition[] additions() default {};

}
