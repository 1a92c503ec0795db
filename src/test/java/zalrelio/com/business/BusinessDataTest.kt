/*
 * Robolectric tests of business entities and models over Couchbase Lite. setUp initializes
 * Couchbase Lite and configures persistence with the connector wrapper before any entity is
 * created or looked up. Tests save through builders, read back by id, and check derived values:
 * tab dates, category images, store flags, closing state, preference migration and the store
 * filter.
 */
package zalrelio.com.business

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.business.data.entity.WeekDay
import zalrelio.com.business.data.entity.morecontent.MoreContentEntity
import zalrelio.com.business.data.entity.morecontent.SlideWrapper
import zalrelio.com.business.data.entity.recipe.ParentWrapper
import zalrelio.com.business.data.entity.recipe.RecipeCategoryWrapper
import zalrelio.com.business.data.entity.store.OpeningHourWrapper
import zalrelio.com.business.data.entity.store.Store
import zalrelio.com.business.data.entity.store.StoreEntity
import zalrelio.com.business.data.preferences.MigratePreferencesToSettings
import zalrelio.com.business.data.preferences.SettingsEntity
import zalrelio.com.business.data.provider.store.StoreFilterValidator_
import zalrelio.com.business.model.gson.loyalty.AccountDataFieldWrapper
import zalrelio.com.business.model.gson.store.StoreServices
import zalrelio.com.coachbasebinderapi.PersistenceConfig

/**
 * The business documents that screens show are stored in the local document store through their
 * entities and read back from it; the models derive their labels and images from what is stored.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessDataTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Couchbase Lite has to be initialized before any database is opened, so this runs before
        // persistence is configured.
        CouchbaseLite.init(context)
        PersistenceConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    @Test
    fun moreContentIsSavedWithItsSlidesAndFoundById() {
        val slide = SlideWrapper.create(mutableMapOf("imageUrl" to "https://img/1.png", "link" to "app://offers"))
        // builder() and exit() give back the entity; nothing is stored until save() is called.
        val entity = MoreContentEntity.create("more-1").builder()
            .setContentType("banner").setOrdinal(2).setText("Week offers").setSlides(listOf(slide)).exit()
        entity.save()

        val stored = MoreContentEntity.findById("more-1")!!
        assertEquals("banner", stored.contentType)
        assertEquals(2, stored.ordinal)
        assertEquals("Week offers", stored.text)
        assertEquals("app://offers", stored.slides!!.single().link)

        // After delete, findById returns null.
        stored.delete()
        assertNull(MoreContentEntity.findById("more-1"))
    }

    @Test
    fun changesStayPendingUntilSaved() {
        MoreContentEntity.create("more-2").builder().setText("first").exit().save()

        val entity = MoreContentEntity.findById("more-2")!!
        // Setting the field changes only this object, so a fresh findById reads the stored value
        // until save.
        entity.text = "second"
        assertEquals("first", MoreContentEntity.findById("more-2")!!.text)
        entity.save()
        assertEquals("second", MoreContentEntity.findById("more-2")!!.text)
    }

    @Test
    fun tabDateShowsTheShortDayWithoutItsDots() {
        // Calendar.set changes only the date fields, so the time of day stays the current one,
        // which does not matter for a day name.
        val monday = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 14) }.time
        val sunday = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 20) }.time

        // The expected text is from, then the short day name, then the date string exactly as
        // passed.
        assertEquals("from Mo. 14.12.", WeekDay.formatTabDateString(monday, "14.12.", context))
        assertEquals("from Su. 20.12.", WeekDay.formatTabDateString(sunday, "20.12.", context))
        // A day number outside the week parses as SAT.
        assertEquals(WeekDay.SAT, WeekDay.parse(99))
    }

    @Test
    fun recipeCategoryImageFollowsTheMainCategory() {
        val cold = RecipeCategoryWrapper.create(mutableMapOf("id" to "DE_RecipeMainCat_DE_14", "name" to "Starters"))
        val sub = RecipeCategoryWrapper.create(mutableMapOf("id" to "DE_RecipeSubCat_1", "name" to "Salads"))

        // The main-category id gives the cold-category icon, while a sub-category id gives no
        // image.
        assertEquals(FilterIcons.ICON_CATEGORY_COLD, cold.image)
        assertEquals("DE_RecipeMainCat_DE_14", cold.value)
        assertEquals("Starters", cold.getText(context))
        assertNull(sub.image)
    }

    @Test
    fun recipeCategoryWhoseParentIsClearedHasNoParent() {
        val sub = RecipeCategoryWrapper.create(mutableMapOf("id" to "DE_RecipeSubCat_1", "name" to "Salads"))
        sub.parent = ParentWrapper.create(mutableMapOf("id" to "DE_RecipeMainCat_DE_14"))
        // Clearing the parent after setting it must remove it entirely, leaving no parent and no
        // parent id.
        sub.parent = null

        assertFalse(sub.hasParent)
        assertNull(sub.parentId)
    }

    @Test
    fun storeDocumentWithoutCompanyReadsAsNoCompany() {
        // Keys that are present but explicitly null read back as null rather than failing.
        val store = StoreEntity.create(mutableMapOf<String, Any?>("_id" to "DE4321", "city" to "Berlin",
            "company" to null, "storeReorg" to null))

        assertEquals("Berlin", store.city)
        assertNull(store.company)
        assertNull(store.storeReorg)
    }

    @Test
    fun migratedPreferencesKeepTheHomeStoreAndTheDefaultZip() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("HomeStoreId", "DE1234").commit()

        // Only HomeStoreId is in the preferences, so the zip comes out as the default 00000.
        val settings = MigratePreferencesToSettings.migrate(context, SettingsEntity.create("settings-migration"))

        assertEquals("DE1234", settings.homeStoreId)
        assertEquals("00000", settings.homeStoreZip)
    }

    @Test
    fun storeIsSavedInTheStoreDatabaseAndLoadedById() {
        // The features list drives the store flags: the two listed features are enabled and
        // self-scanning, which is not listed, is off.
        StoreEntity.create("DE1234").builder().setStoreId("DE1234").setCity("Berlin").setStreet("Main St 1")
            .setFeatures(mutableListOf("LoyaltyProgram", "MobilePayment")).exit().save()

        val store = Store.get("DE1234")!!
        assertEquals("Berlin", store.city)
        assertTrue(store.isLoyaltyProgramEnabled())
        assertTrue(store.isMobilePaymentAvailable())
        assertFalse(store.isSelfScanningEnabled())
        // a store that was never loaded has no city and counts as missing
        assertNull(Store.get("DE9999"))
    }

    @Test
    fun storeCountsAsClosedFromItsClosingDay() {
        // Dates are formatted as yyyy-MM-dd, the form that setClosingDate and setDate receive
        // here.
        val day = SimpleDateFormat("yyyy-MM-dd")
        val today = day.format(Date())
        // The long literal keeps the product from overflowing: 365 days is 31,536,000,000 ms, far
        // above Int's maximum of 2,147,483,647.
        val nextYear = day.format(Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000))

        // A closing date of today already counts as closed; a date a year ahead does not, and
        // neither does a store with no closing date.
        assertTrue(StoreEntity.create().builder().setClosingDate(today).exit().isStoreClosed())
        assertFalse(StoreEntity.create().builder().setClosingDate(nextYear).exit().isStoreClosed())
        assertFalse(StoreEntity.create().isStoreClosed())
    }

    @Test
    fun storeFilterKeepsStoresWithEveryCheckedServiceAndOpensByTodaysHours() {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // This saves a store whose only special opening hours are for today, with the given open
        // and close times.
        fun saveStore(id: String, open: Int, close: Int) = StoreEntity.create(id).builder().setStoreId(id).setCity("Berlin")
            .setStreet("Main St 1").setSpecialOpeningHours(listOf(OpeningHourWrapper.create().builder().setDate(today)
                .setOpen(open).setClose(close).exit())).exit().save()
        // 0 to 2400 is open all day, while 0 to 0 never opens.
        saveStore("DE1", 0, 2400)
        saveStore("DE2", 0, 0)
        val validator = StoreFilterValidator_.getInstance_(context)
        val bakery = StoreServices.BakingFresh
        val snacks = StoreServices.Snackbar

        // With no checked services, any stored store passes.
        assertTrue(validator.isValid("DE1", null, emptyList()))
        // A checked service fails when the store has no features (null).
        assertFalse(validator.isValid("DE1", null, listOf(bakery)))
        assertTrue(validator.isValid("DE1", listOf("BakingFresh", "Snackbar"), listOf(bakery, snacks)))
        // Every checked service must be among the features: BakingFresh alone lacks Snackbar, so
        // the store is rejected.
        assertFalse(validator.isValid("DE1", listOf("BakingFresh"), listOf(bakery, snacks)))
        // Opened is judged by today's hours: DE1 passes, DE2 is closed, and DE3 was never saved,
        // so it fails.
        assertTrue(validator.isValid("DE1", emptyList(), listOf(StoreServices.Opened)))
        assertFalse(validator.isValid("DE2", emptyList(), listOf(StoreServices.Opened)))
        assertFalse(validator.isValid("DE3", emptyList(), listOf(StoreServices.Opened)))
    }
}
