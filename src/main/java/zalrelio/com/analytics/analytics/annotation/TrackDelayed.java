package zalrelio.com.analytics.analytics.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the flag visible to reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackDelayed {

    /**
    * @return whether the track is delayed
    */
    public boolean delayed() default false;
}
