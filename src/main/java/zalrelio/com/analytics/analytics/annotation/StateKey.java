package zalrelio.com.analytics.analytics.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used only together with TrackStates, when the class carries no single TrackState.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface StateKey {
    /**
     * Returns the name of the {@link zalrelio.com.analytics.analytics.annotation.RuntimeVar} whose value selects
     * the matching {@link zalrelio.com.analytics.analytics.annotation.TrackState#useWhen()}; braces are ignored.
     * It is needed to distinguish between different states of the view
     */
    String runTimeVar();
}
