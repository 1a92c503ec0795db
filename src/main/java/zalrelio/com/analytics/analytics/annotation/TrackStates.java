package zalrelio.com.analytics.analytics.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Consulted only when the class has no TrackState; an empty array makes tracking throw.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackStates {
    /**
     * One TrackState per version of the view, selected by {@link zalrelio.com.analytics.analytics.annotation.TrackState#useWhen()}.
     * A TrackState with a blank useWhen is used as default if no other one matches
     *
     * @return returns all possible states of the view
     * @see zalrelio.com.analytics.analytics.annotation.TrackState
     */
    TrackState[] value() default {};
}
