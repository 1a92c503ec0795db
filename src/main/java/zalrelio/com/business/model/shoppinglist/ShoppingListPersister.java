/*
 * Creates, edits, deletes and selects shopping lists stored as ShoppingListEntity documents, and
 * keeps the selected list id in SettingsManager. Lists are read through the injected fetcher and
 * written through entity save and delete. Owner data comes from AccountData when AuthController
 * reports a login. Creating a list selects it, and removing a member through removeShoppingList
 * moves the selection to another list. The fields are filled by AndroidAnnotations injection, so
 * instances come from ShoppingListPersister_.
 */
package zalrelio.com.business.model.shoppinglist;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import shared.core.business.AppColorIds;
import shared.core.business.AppStringIds;
import shared.core.business.storage.query.ShoppingListFetcher;
import shared.core.cbl.CblException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.business.data.acount.AccountData;
import zalrelio.com.business.data.acount.AccountData_;
import zalrelio.com.business.data.auth.ShoppingSyncProvider;
import zalrelio.com.business.data.cbl.CblPersistenceManager;
import zalrelio.com.business.data.preferences.SettingsManager;
import zalrelio.com.business.utils.ColorUtil;
import com.zalrelio.util.DateUtil;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ShoppingListPersister {
    private static final String TAG = ShoppingListPersister.class.getSimpleName();

    @RootContext
    protected Context context;
    @Bean
    protected CblPersistenceManager cblPersistenceManager;
    @Bean
    protected ShoppingListFetcher shoppingListQueryProvider;
    @Bean
    protected AuthController oauthFactory;
    @Bean
    protected AccountData accountData;

    @Bean
    protected SettingsManager settingsManager;


    private void deleteShoppingList(final String shoppingListId) throws CblException {
        if (shoppingListId != null) {
            ShoppingListEntity.fromId(shoppingListId).delete();
        }
    }

    /**
     * Returns true whenever the current CBL username appears among the list's users according to
     * containsUser, and removeShoppingList branches on this.
     */
    private boolean isOwner(final ShoppingListEntity shoppingList) {
        return shoppingList.containsUser(accountData.getCblUsername());
    }

    /**
     * Removes only the first member whose user equals memberToRemove, which must be non-null when
     * the list has members. If nothing matches, nothing is saved and the selection stays as it is.
     */
    private void removeMember(final String listId, final String memberToRemove) throws CblException {
        if (listId == null) {
            return;
        }

        ShoppingListEntity listEntity = ShoppingListEntity.fromId(listId);
        int index = -1;
        List<ShoppingListUserWrapper> currentMembers = listEntity.getMembers();
        for (int i = 0; i < currentMembers.size(); i++) {
            if (memberToRemove.equals(currentMembers.get(i).getUser())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            List<ShoppingListUserWrapper> testMemebers = listEntity.getMembers();
            testMemebers.remove(index);
            listEntity.setMembers(testMemebers);
            listEntity.save();
            updateSelectedList(listEntity);
        }
    }

    /**
     * Takes the default name and colour from the passed Context, not the injected one. A
     * CblException is only logged, so the caller cannot tell whether a list exists afterwards.
     */
    public void createDefaultListIfEmpty(Context context) {
        if (getAllShoppingLists().isEmpty()) {
            try {
                createShoppingList(context.getString(AppStringIds.default_shopping_list_name),
                        ContextCompat.getColor(context, AppColorIds.default_shopping_list),
                        settingsManager.getHomeStoreId());
            } catch (CblException e) {
                Log.e(TAG, "First ShoppingList could not be created!");
            }
        }
    }

    /**
     * Builds a new owner from the account's CBL username and name, looked up through AccountData_
     * rather than the injected accountData, and saves it on the list.
     */
    private void assignOwner(final String shoppingListId) throws CblException {
        if (shoppingListId != null) {
            ShoppingListEntity.fromId(shoppingListId).builder()
                    .owner(ShoppingListUserWrapper.createEmpty().builder()
                            .user(AccountData_.getInstance_(context).getCblUsername())
                            .displayName(AccountData_.getInstance_(context).getCidaasName())
                            .build())
                    .build()
                    .save();
        }
    }

    public String createShoppingList(final String name, final int color, final String backupStoreIdentifier) throws CblException {
        // Only the colour's low 24 bits are kept, so 0xFF112233 becomes "#112233". The two
        // timestamps come from separate calls and may differ slightly.
        ShoppingListEntity newShoppingListEntity = ShoppingListEntity.createEmpty().builder()
                .color(ColorUtil.convertColorToHexColor(color))
                .updatedAt(DateUtil.getTimestampAsISO8601StandardString())
                .createdAt(DateUtil.getTimestampAsISO8601StandardString())
                .storeId(backupStoreIdentifier)
                .members(new ArrayList<>())
                .name(name)
                .build();
        try {

            // An owner is set only when the user is logged in and both username and name are
            // non-blank. Otherwise the list is still saved without an owner, which
            // assignMissingOwners can fill in later.
            if (oauthFactory.isLoggedIn()) {
                if (StringUtils.isNotBlank(accountData.getCblUsername()) && StringUtils.isNotBlank(accountData.getCidaasName())) {
                    newShoppingListEntity.setOwner(ShoppingListUserWrapper.createEmpty().builder().user(accountData.getCblUsername()).displayName(accountData.getCidaasName()).build());
                } else {
                    Log.e(TAG, "Logged in but list owner could not be set with user: " + accountData.getCblUsername() + " and displayName: " + accountData.getCidaasName());
                }
            }
        } catch (IllegalArgumentException e) {
            Log.e("SLManager: ", e.getLocalizedMessage());
        }
        newShoppingListEntity.save();
        // The new list becomes the selected one, and its id is returned.
        this.settingsManager.setShoppingList(newShoppingListEntity.getId());
        return newShoppingListEntity.getId();
    }

    /**
     * If the current user is among the list's users, only that membership is removed; otherwise
     * the whole list is deleted.
     */
    public void removeShoppingList(ShoppingListEntity selectedList) throws CblException {
        if (isOwner(selectedList)) {
            // When the user is not logged in with ShoppingSyncProvider, the member to remove is
            // "", so only a member with an empty user value would be removed.
            removeMember(selectedList.getId(), oauthFactory.isLoggedInWith(ShoppingSyncProvider.class) ? accountData.getCblUsername() : "");
        } else {
            deleteShoppingList(selectedList.getId());
        }
    }

    public void removeMemberFromList(final String listId, final String memberToRemove) throws CblException {

        // Reads the raw document from "klapp_shopping_db" and does nothing if it is absent. Unlike
        // removeMember, the selected list is not changed afterwards.
        Map<String, Object> shoppingListDb = cblPersistenceManager.findDocumentById(listId, "klapp_shopping_db");

        if (shoppingListDb != null) {
            ShoppingListEntity shoppingList = ShoppingListEntity.fromMap(shoppingListDb);
            int index = -1;
            List<ShoppingListUserWrapper> currentMembers = shoppingList.getMembers();
            for (int i = 0; i < currentMembers.size(); i++) {
                if (memberToRemove.equals(currentMembers.get(i).getUser())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                List<ShoppingListUserWrapper> testMemebers = shoppingList.getMembers();
                testMemebers.remove(index);
                shoppingList.setMembers(testMemebers);
                shoppingList.save();
            }


        }
    }

    public List<ShoppingListEntity> getAllShoppingLists() {
        return shoppingListQueryProvider.execute();
    }

    /**
     * Picks a list to select using indexOf, which relies on equals, plus an id check. With lists
     * [A, B, C], selecting A (index 0) stores B and selecting C stores A. An entity that is not
     * found (index -1) but has A's id stores B. With one list its id is stored; with no lists, ""
     * is stored.
     */
    public void updateSelectedList(ShoppingListEntity selectedShoppingList) {
        List<ShoppingListEntity> allShoppingLists = getAllShoppingLists();
        int currentIndex = allShoppingLists.indexOf(selectedShoppingList);

        if (currentIndex == 0 && allShoppingLists.size() > 1) {
            settingsManager.setShoppingList(allShoppingLists.get(1).getId());
        } else if (currentIndex != 0 && allShoppingLists.size() > 1) {
            if ((selectedShoppingList != null) && (Objects.equals(selectedShoppingList.getId(), allShoppingLists.get(0).getId()))) {
                settingsManager.setShoppingList(allShoppingLists.get(1).getId());
            } else {
                settingsManager.setShoppingList(allShoppingLists.get(0).getId());
            }
        } else if (!allShoppingLists.isEmpty()) {
            settingsManager.setShoppingList(allShoppingLists.get(0).getId());
        } else {
            settingsManager.setShoppingList("");
        }
    }

    /**
     * A null id is ignored; only the name, the colour as #RRGGBB and updatedAt are set before
     * saving.
     */
    public void updateShoppingList(final String shoppingListId,
                                   final String newName,
                                   final int newColor) throws CblException {
        if (shoppingListId != null) {
            ShoppingListEntity.fromId(shoppingListId)
                    .builder()
                    .name(newName)
                    .color(ColorUtil.convertColorToHexColor(newColor))
                    .updatedAt(DateUtil.getTimestampAsISO8601StandardString())
                    .build()
                    .save();
        }
    }

    /**
     * Queries the fetcher again, and for each list whose owner is null stores the current account
     * as owner; lists that already have an owner are skipped.
     */
    public void assignMissingOwners() throws CblException {
        for (ShoppingListEntity shoppingListEntity : shoppingListQueryProvider.execute()) {
            if (shoppingListEntity.getOwner() == null) {
                assignOwner(shoppingListEntity.getId());
            }
        }
    }


}
