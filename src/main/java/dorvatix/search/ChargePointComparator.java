/*
 * Comparator that orders ChargePointSearchResult items by ascending distance.
 */
package dorvatix.search;

import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChargePointComparator implements Comparator {
    @Override
    public final int compare(Object lp1, Object lp2) {
        // compareValues ranks null lowest, so any entry without a distance sorts first.
        return ComparisonsKt.compareValues(((ChargePointSearchResult) lp1).distance, ((ChargePointSearchResult) lp2).distance);
    }
}
