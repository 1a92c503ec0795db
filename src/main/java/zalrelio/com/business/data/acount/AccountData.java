/*
 * Reads and writes the signed-in user's profile fields through AccountService, addressing each
 * value by a provider key string plus one of the field-name constants. Every getter first asks
 * ShoppingListAuthHandler whether the user is authorized and returns an empty string if not, while
 * the save methods write without any check. getCidaasName and getAccountId are built from the
 * single-field getters, so the same gate applies to them. One shared instance is handed out
 * through AccountData_.
 */
package zalrelio.com.business.data.acount;

import zalrelio.com.accountkit.oauth.AccountService;
import zalrelio.com.business.data.cbl.ShoppingListAuthHandler;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AccountData {

    /**
     * Field names passed together with the provider key; each getter and its matching save method
     * use the same constant, so a saved value is read back under the same name.
     */
    public static final String CIDAAS_USER_ID = "alias";
    public static final String CIDAAS_EMAIL = "email";
    public static final String CIDAAS_FAMILY_NAME = "family_name";
    public static final String CIDAAS_GIVEN_NAME = "given_name";
    public static final String CIDAAS_PHONE_NUMBER = "mobile_number";
    public static final String CIDAAS_SALUTATION = "salutation";
    public static final String CIDAAS_TITLE = "title";
    public static final String CIDAAS_BIRTHDAY = "birthday";

    /**
     * Stored under the "ShoppingSyncProvider" key, not the key that the profile fields use.
     */
    private static final String CBL_USERNAME = "username";

    @Bean(AccountService.class)
    protected AccountService mAccountService;

    @Bean
    protected ShoppingListAuthHandler mShoppingListAuthHandler;

    /**
     * Returns the sync username written by saveCblUsername, or an empty string when not
     * authorized.
     */
    public String getCblUsername() {
        return mShoppingListAuthHandler.isAuthorized()
            ? mAccountService.getUserValue("ShoppingSyncProvider", CBL_USERNAME)
            : "";
    }

    /**
     * @return only permitted for logged in users
     */
    public String getCidaasBirthday() {
        return mShoppingListAuthHandler.isAuthorized()
            ? mAccountService.getUserValue("CidaasProviderKey", CIDAAS_BIRTHDAY)
            : "";
    }

    /**
     * @return only permitted for logged in users
     */
    public String getCidaasEmail() {
        return mShoppingListAuthHandler.isAuthorized()
                ? mAccountService.getUserValue("CidaasProviderKey", CIDAAS_EMAIL)
                : "";
    }

    public String getCidaasFamilyName() {
        return mShoppingListAuthHandler.isAuthorized()
                ? mAccountService.getUserValue("CidaasProviderKey", CIDAAS_FAMILY_NAME)
                : "";
    }

    /**
     * @return only permitted for logged in users
     */
    public String getCidaasFirstName() {
        return mShoppingListAuthHandler.isAuthorized()
                ? mAccountService.getUserValue("CidaasProviderKey", CIDAAS_GIVEN_NAME)
                : "";
    }

    /**
     * @return Gibt nur für angemeldete Benutzer zurück.
     */
    public String getCidaasName() {
        // Joins the first and family names with one space. An authorized user with both names
        // empty therefore gets a single space instead of "", and first name "X" with an empty
        // family name gives "X ".
        return mShoppingListAuthHandler.isAuthorized() ? getCidaasFirstName() + " " + getCidaasFamilyName() : "";
    }

    /**
     * @return only permitted for logged in users
     */
    public String getCidaasPhoneNumber() {
        return mShoppingListAuthHandler.isAuthorized()
                ? mAccountService.getUserValue("CidaasProviderKey", CIDAAS_PHONE_NUMBER)
                : "";
    }

    public String getCidaasSalutation() {
        return mShoppingListAuthHandler.isAuthorized()
                ? mAccountService.getUserValue("CidaasProviderKey", CIDAAS_SALUTATION)
                : "";
    }

    public String getCidaasUserId() {
        return mShoppingListAuthHandler.isAuthorized()
                ? mAccountService.getUserValue("CidaasProviderKey", CIDAAS_USER_ID)
                : "";
    }

    /**
     * Prefers the email, then the phone number, and otherwise returns "". The chosen getter is
     * called twice, once to test and once to return the value. Unauthorized users always get ""
     * because both getters already return "".
     */
    public String getAccountId() {
        if (StringUtils.isNotBlank(getCidaasEmail())) {
            return getCidaasEmail();
        } else if (StringUtils.isNotBlank(getCidaasPhoneNumber())) {
            return getCidaasPhoneNumber();
        } else {
            return "";
        }
    }

    /**
     * No authorization check here, so values can be written before authorization but can be read
     * back only after it.
     */
    public void saveCblUsername(String username) {
        mAccountService.saveUserValue("ShoppingSyncProvider", CBL_USERNAME, username);
    }

    public void saveCidaasBirthday(String birthday) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_BIRTHDAY, birthday);
    }

    public void saveCidaasEmail(String email) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_EMAIL, email);
    }

    public void saveCidaasFamilyName(String familyName) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_FAMILY_NAME, familyName);
    }

    public void saveCidaasFirstName(String firstName) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_GIVEN_NAME, firstName);
    }

    public void saveCidaasPhoneNumber(String phoneNumber) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_PHONE_NUMBER, phoneNumber);
    }

    public void saveCidaasSalutation(String cidaasSalutation) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_SALUTATION, cidaasSalutation);
    }

    public void saveCidaasTitle(String cidaasTitle) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_TITLE, cidaasTitle);
    }

    public void saveCidaasUserId(String cidaasUserId) {
        mAccountService.saveUserValue("CidaasProviderKey", CIDAAS_USER_ID, cidaasUserId);
    }
}
