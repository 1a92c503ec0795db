/*
 * Keeps the offer cycles from CblOfferCycleFetcher as a map keyed by cycle type and as a list
 * sorted by ordinal in KDataCache. After injection, init registers this cache as the fetcher's
 * result listener and starts the fetcher. Each result set is rebuilt in KDataCache's background
 * work, and it is kept only while StoreDataCache reports a home store.
 */
package zalrelio.com.business.data.cache;

import app.core.domain.fetcher.CblQueryFetcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import zalrelio.com.business.data.dto.OfferCycleEntity;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
@Deprecated
public class OfferCycleCache extends KDataCache<OfferCycleEntity> implements CblQueryFetcher.ResultListener<OfferCycleEntity> {

    @Bean
    protected CblOfferCycleFetcher mFetcher;
    @Bean
    protected StoreDataCache mStoreDataCache;
    /**
     * A sorted, synchronized map; when two cycles share a type, the later one in the result
     * replaces the earlier one.
     */
    private final Map<String, OfferCycleEntity> mOfferCycleMap = Collections.synchronizedSortedMap(new TreeMap<>());

    private List<OfferCycleEntity> sortMapByOfferCycleOrdinal(Map<String, OfferCycleEntity> offerCycleMap) {
        List<OfferCycleEntity> offerCycleDtos = new ArrayList<>(offerCycleMap.values());
        // The order comes from the ordinals, not from the map's key order; for example, cycles
        // with ordinals 2, 0 and 1 come out as 0, 1, 2.
        Collections.sort(
                offerCycleDtos,
                (o1, o2) -> o1.getOrdinal()
                        .compareTo(o2.getOrdinal()));
        return offerCycleDtos;
    }

    public OfferCycleEntity getOfferCycleDataByType(String offerType) {
        return mOfferCycleMap.get(offerType);
    }

    @AfterInject
    protected void init() {
        mFetcher.setQueryDataChangeCallback(this);
        mFetcher.start();
    }

    public boolean isEmpty() {
        return mOfferCycleMap.isEmpty();
    }

    @Override
    public void onQueryResultChanged(Collection<OfferCycleEntity> offerCycleEntityList) {
        this.changeData(work -> {
            // Without a home store the result is an empty list and the map is cleared as well.
            // KDataCache then clears its list and notifies its listeners.
            if (mStoreDataCache.getHomeStore() == null) {
                mOfferCycleMap.clear();
                return new ArrayList<>();
            }
            mOfferCycleMap.clear();
            for (OfferCycleEntity offerCycle : offerCycleEntityList) {
                mOfferCycleMap.put(offerCycle.getCycleType(), offerCycle);
            }
            return sortMapByOfferCycleOrdinal(mOfferCycleMap);
        });
    }
}
