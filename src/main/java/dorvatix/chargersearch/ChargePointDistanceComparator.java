package dorvatix.chargersearch;

import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator that can be used to sort a list of chargepoints by distance.
 */
public final class ChargePointDistanceComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T o1, T o2) {
        // Both arguments must be ChargePointSearchResult or the cast throws ClassCastException; a
        // null distance sorts first.
        return ComparisonsKt.compareValues(((ChargePointSearchResult) o1).getDistance(),
                ((ChargePointSearchResult) o2).getDistance());
    }
}
