/*
 * Fetches the offer cycles for the home store and replaces the stored offer data in "offer_db"
 * with them. When the environment name is "staging" it uses a staging endpoint with the staging
 * date. All removal, parsing and saving happens in one batch. Each cycle becomes an
 * OfferCycleEntity holding mapped categories, and each category's offers are saved as separate
 * OfferEntity documents referenced by ID. Errors inside the batch are collected and rethrown once
 * the stream is closed, so only a successful batch records the last offer sync date and the
 * migration flag.
 */
package zalrelio.com.business.data.sync.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.couchbase.lite.CouchbaseLiteException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import common.core.environment.EnvironmentUtils;
import common.core.persistence.CblException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import zalrelio.com.business.data.cbl.CblPersistenceManager;
import zalrelio.com.business.data.cbl.CblPersistenceManager_;
import zalrelio.com.business.data.dto.OfferCycleEntity;
import zalrelio.com.business.data.dto.OfferEntity;
import zalrelio.com.business.data.preferences.SettingsManager_;
import zalrelio.com.business.data.sync.SyncService;
import zalrelio.com.business.data.sync.condition.OfferSyncCondition;
import zalrelio.com.business.data.sync.condition.SyncCondition;
import zalrelio.com.business.model.gson.offer.OfferCategoryWrapper;
import zalrelio.com.business.model.gson.offer.SyncOfferWrapper;
import zalrelio.com.business.rest.RestApiService;
import zalrelio.com.business.rest.RequestExecutor;
import zalrelio.com.business.utils.StringUtils;

/**
 * Service for fetching offers for the current store and storing them in the local database
 */
@Deprecated
public class OfferSyncService implements SyncService {

    private static final String TAG = OfferSyncService.class.getSimpleName();

    private static final String ICON_CODE_PREFIX = "&#x";

    private final Gson mGson;
    /**
     * Not final because the constructor may switch it on after assigning the argument.
     */
    private boolean mForceDelete;

    private final OfferSyncCondition mSyncCondition;

    public OfferSyncService(boolean forceDelete, Context context) {
        mGson = new GsonBuilder().create();
        mSyncCondition = new OfferSyncCondition();
        mForceDelete = forceDelete;
        // An expired offer cycle turns forceDelete on even when the argument was false; a true
        // argument is never turned off.
        if (mSyncCondition.offerCycleExpired(context)) {
            mForceDelete = true;
        }
    }

    @Override
    public void doWork(Context context, RequestExecutor requestExecutor) throws Exception {
        SettingsManager_ settingsManager = SettingsManager_.getInstance_(context);
        String storeId = settingsManager.getHomeStoreId();
        // Read here but used only by the staging request.
        String date = settingsManager.getStagingDate();

        Log.i(TAG, "starting OfferSync");
        // Held in a one-element array that the batch lambda captures and that is closed after the
        // batch.
        final InputStream[] stream = new InputStream[1];
        // The name must equal "staging" exactly; every other environment uses the regular offers
        // endpoint.
        if (EnvironmentUtils.get(context).getName().equals("staging")) {
            stream[0] = requestStagingOffers(storeId, date, requestExecutor);
        } else {
            stream[0] = requestOffers(storeId, requestExecutor);
        }
        // The batch lambda cannot throw a checked exception, so a failure is stored here and
        // rethrown after the batch completes.
        AtomicReference<Exception> fetchError = new AtomicReference<>();

        CblPersistenceManager persistenceManager = CblPersistenceManager_.getInstance_(context);

        persistenceManager.executeInBatch("offer_db", () -> {
            try {
                // A null stream, returned for a blank store ID, or one reporting no available
                // bytes counts as a fetch failure. This check runs before any document is removed,
                // so the stored offers stay as they were.
                if ((stream[0] == null) || (stream[0].available() == 0)) {
                    fetchError.set(new Exception("Could not fetch offers with store number: " + storeId));
                    return;
                }
            } catch (IOException e) {
                // A read error is recorded in fetchError, so doWork rethrows it and the last sync
                // date is not updated.
                Log.e(TAG, "Can't read offer input stream", e);
                fetchError.set(e);
                return;
            }

            try {
                // Old cycles and offers are removed before the new ones are parsed, so the stored
                // set becomes what this response contains rather than a merge.
                persistenceManager.removeDocumentsByType("offer_db", "offercycle");
                persistenceManager.removeDocumentsByType("offer_db", OfferEntity.DOC_TYPE);

                Type listType = new TypeToken<List<Map<String, Object>>>() {}.getType();

                // The body is read as a JSON array of objects; a null result, as Gson gives for an
                // empty document, saves no cycles.
                List<Map<String, Object>> cycleMapList = mGson.fromJson(new InputStreamReader(stream[0]), listType);
                if (cycleMapList != null) {
                    for (Map<String, Object> item : cycleMapList) {
                        // Categories are taken out of the map first so setAll copies only the
                        // cycle's own fields; they are stored afterwards in mapped form.
                        List<Map<String, Object>> categories = (List<Map<String, Object>>) item.remove(OfferCycleEntity.CATEGORIES);
                        OfferCycleEntity offerCycle = OfferCycleEntity.create();
                        offerCycle.setAll(item);
                        // The response's type is kept as cycleType before type is overwritten with
                        // the document type "offercycle" that removeDocumentsByType matches.
                        // Swapping these two lines would lose the response value.
                        offerCycle.setCycleType(offerCycle.getType());
                        offerCycle.setType("offercycle");
                        // The cycle type is passed down so every category and offer saved for this
                        // cycle carries it.
                        offerCycle.setCategories(mapCategories(categories, offerCycle.getCycleType()));
                        offerCycle.save();
                    }
                }
            } catch (CouchbaseLiteException | CblException e) {
                Log.e(TAG, "failed to update offers", e);
                fetchError.set(e);
                return;
            }

            // Reached only when offers were saved, so the sync is recorded as done.
            settingsManager.setLastOfferSync(new Date());
            settingsManager.setSyncOffersMigration(true);
        });
        if (stream[0] != null) {
            stream[0].close();
        }

        if (fetchError.get() != null) {
            throw fetchError.get();
        }
        Log.i(TAG, "finish OfferSync");

    }

    @Override
    public boolean forceDelete() {
        // True either when the caller asked for it or when the constructor found the offer cycle
        // expired.
        return mForceDelete;
    }

    @Override
    public SyncCondition getCondition() {
        return mSyncCondition;
    }

    /**
     * setAll runs first, so the setters below override the raw values of those fields. The four
     * text fields are normalised by replaceUnknownChars, which also turns a null field into an
     * empty string.
     */
    private void fillOffer(Map<String, Object> offerItem, OfferEntity offerEntity, String type) {
        offerEntity.setAll(offerItem);
        offerEntity.setSubtitle(replaceUnknownChars(offerEntity.getSubtitle()));
        offerEntity.setDetailTitle(replaceUnknownChars(offerEntity.getDetailTitle()));
        offerEntity.setCycleType(type);
        offerEntity.setDetailDescription(replaceUnknownChars(offerEntity.getDetailDescription()));
        offerEntity.setDetailAdditional(replaceUnknownChars(offerEntity.getDetailAdditional()));
    }

    private List<OfferCategoryWrapper> mapCategories(List<Map<String, Object>> categories, String type) throws CblException {
        List<OfferCategoryWrapper> categoryEntities = new ArrayList<>();

        // The offers list is removed from the raw map before wrapping, so the wrapper sees only
        // category fields. A category with no offers list is dropped entirely.
        for (Map<String, Object> categoryItem : categories) {
            List<Map<String, Object>> offers = (List<Map<String, Object>>) categoryItem.remove(OfferCategoryWrapper.OFFERS);
            if (offers != null) {
                offers = removeNullOrEmptyOfferItems(offers);
                OfferCategoryWrapper category = OfferCategoryWrapper.wrapOrNull(categoryItem);

                // A category that cannot be wrapped is skipped; the following ones are still mapped.
                if (category == null) {
                    continue;
                }

                // Wraps the raw code as an HTML hex character reference, e.g. "e001" becomes
                // "&#xe001;".
                category.setIconCode(ICON_CODE_PREFIX + category.getIconCode() + ";");
                // The raw name is kept as technicalName before name is replaced by displayName, or
                // by that technical name when displayName is blank. For example, name "fruit" with
                // displayName "" keeps name "fruit".
                category.setTechnicalName(category.getName());
                category.setCycleType(type);
                category.setName(StringUtils.isBlank(category.getDisplayName()) ? category.getTechnicalName() : category.getDisplayName());
                // The same filtered list feeds the embedded sync offers and mapOffers, which saves
                // each offer as its own document and returns only the IDs.
                category.setSyncOffers(SyncOfferWrapper.fromMaps(offers));
                category.setOffers(mapOffers(offers, type));

                categoryEntities.add(category);
            }
        }
        return categoryEntities;
    }

    private List<String> mapOffers(List<Map<String, Object>> offers, String type) throws CblException {
        List<String> offerIDs = new ArrayList<>();
        for (Map<String, Object> offerItem : offers) {
            // The cast expects the ID as a JSON string; the list passed in from mapCategories is
            // already filtered, so each entry there has a non-empty ID.
            String offerId = (String) offerItem.get(OfferEntity.OFFER_ID);
            if (offerId == null) {
                break;
            }
            // The document is keyed by the offer ID. The ID is added to the result only after the
            // save succeeds, because a CblException leaves this method first.
            OfferEntity offer = OfferEntity.create(offerId);
            fillOffer(offerItem, offer, type);
            offer.save();
            offerIDs.add(offer.getOfferId());
        }
        return offerIDs;
    }

    /**
     * Keeps the entries whose offerId is non-null and non-empty, in their original order; an ID
     * that is not a string makes the cast throw ClassCastException.
     */
    private List<Map<String, Object>> removeNullOrEmptyOfferItems(List<Map<String, Object>> offers) {
        List<Map<String, Object>> filteredOffers = new ArrayList<>();
        for (Map<String, Object> offerItem : offers) {
            String offerId = (String) offerItem.get(OfferEntity.OFFER_ID);
            if ((offerId != null) && (!offerId.isEmpty())) {
                filteredOffers.add(offerItem);
            }
        }
        return filteredOffers;
    }

    /**
     * Order matters: the combined marker followed by ">" must become a newline and a bullet before
     * the bare marker becomes a space, and " > " is replaced before "> ". For example, "A&#x2028;>
     * B" becomes "A\n• B".
     */
    private static String replaceUnknownChars(String source) {
        if (source == null) return "";
        return source
                .replace("&#x2028;>", "\n\u2022")
                .replace("&#x2028;", " ")
                .replace(" > ", "\u2022 ")
                .replace("> ", "\u2022 ");
    }

    @Nullable
    private InputStream requestOffers(String homeStoreId, RequestExecutor executor)
            throws Exception {
        // A null or empty store ID skips the request and returns null, which the batch in doWork
        // reports as a fetch failure.
        if ((homeStoreId == null) || (homeStoreId.isEmpty())) {
            return null;
        }
        return executor.execute(e -> e.getService(RestApiService.class)
                .getOffers(homeStoreId)
                .execute());
    }

    @Nullable
    private InputStream requestStagingOffers(String storeNumber, String date, RequestExecutor executor) throws Exception {
        if ((storeNumber == null) || (storeNumber.isEmpty())) {
            return null;
        }

        // The date is passed on as read from the settings, without a check.
        return executor.execute(e -> e.getService(RestApiService.class)
                .getStagingOffers(storeNumber, date)
                .execute());
    }
}
