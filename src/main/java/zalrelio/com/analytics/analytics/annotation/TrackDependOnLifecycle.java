package zalrelio.com.analytics.analytics.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a screen whose state tracking follows its lifecycle; with delayed set, the app's lifecycle
 * manager tracks it a moment later, and only if it is still ready then.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackDependOnLifecycle {

    /**
    * @return whether the track is delayed
    */
    public boolean delayed() default false;
}
