/*
 * Contract for types that report which AdjustEventToken applies to them.
 */
package zalrelio.com.analytics.adjust;

public interface AdjustEventProvider {

    AdjustEventToken getAdjustEventToken();
}
