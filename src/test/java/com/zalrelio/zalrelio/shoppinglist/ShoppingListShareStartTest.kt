package com.zalrelio.zalrelio.shoppinglist

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.util.IOUtils
import com.zalrelio.zalrelio.AcceptInvitationActivity_
import com.zalrelio.zalrelio.AcceptInvitationActivity.ShoppingListInvitationResult
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import com.zalrelio.zalrelio.testsupport.AppStart
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import stubserver.handlers.ListsHandler
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder

/**
 * Sharing a list from the start: Anna (signed in) types an item into her list (the first list is made and synced to
 * the back end), opens the list's menu and shares it: the share sheet carries the invitation link the back end
 * issued. Ben, signed in on his own phone (no lists there), opens the link: the manifest hands it to
 * AcceptInvitationActivity_ (AndroidAnnotations' subclass, which fills the activity's beans), which joins the list at
 * the back end and goes to the main screen; his shopping list, opened from the profile, is Anna's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListShareStartTest {

    @Test
    fun aSharedListsInvitationLinkOpensTheAppWhereTheInvitedUserJoinsTheList() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        // the home screen may show the daily-surprise teaser, whose box animates for ever
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)
        val list = start.openList(main)
        start.node(list, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Milk")
        start.node(list, "Milk on the list") { it.text() == "Milk" }
        var listId = ""
        start.waitFor("Anna's list at the back end, current in the app") {
            listId = backEnd.shoppingLists.values.flatMap { it.keys }.singleOrNull().orEmpty()
            listId.isNotEmpty() && SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2 == listId
        }
        fun stored() = backEnd.shoppingLists.values.flatMap { it.values }.first { it["id"].asString == listId }

        // the list screen reads its list when it shows again: once back from the lists overview it shows the synced one
        start.node(list, "the list's menu") { it.description() == "dotmenu" }.click()
        start.node(list, "the menu's manage entry") { it.text() == list.getString(R.string.title_manage_sl) }.click()
        start.node(list, "the lists overview") { it.tag() == "manage_list_title" }
        list.onBackPressed()
        start.node(list, "the list again") { it.text() == "Milk" }
        start.node(list, "the list's menu") { it.description() == "dotmenu" }.click()
        start.node(list, "the menu's share entry") { it.text() == list.getString(R.string.share_sl) }.click()
        var chooser: Intent? = null
        start.waitFor("the share sheet") {
            chooser = shadowOf(start.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser
            chooser != null
        }
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Uri.parse(Regex("https?://\\S+").find(text)!!.value)
        assertEquals(listId, link.getQueryParameter("list"))
        assertTrue(backEnd.invitations.containsKey(link.getQueryParameter("code")))

        // Ben's phone: signed in as Ben, no lists of its own
        runBlocking {
            CblPersistenceManager_.getInstance_(start.app).removeDocumentsByType("klapp_shopping_db_v2", "shoppingListV2")
            CblPersistenceManager_.getInstance_(start.app).removeDocumentsByType("klapp_shopping_db_v2", "shoppingItemV2")
        }
        signIn(start, "ben@example.org", "user-2", "Ben")
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val receivers = start.app.packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
        // the app's link handler (AppLinkingActivity) claims the whole web address too: Ben picks the invitation
        assertTrue("the link opens $receivers", AcceptInvitationActivity_::class.java.name in receivers)
        val accept = start.open<AcceptInvitationActivity_>(Intent(view).setClassName(start.app, AcceptInvitationActivity_::class.java.name))
        var toMain: Intent? = null
        start.waitFor("the joined invitation to open the main screen") {
            assertEquals(emptyList<String>(), start.appThrown())
            toMain = shadowOf(accept).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } ?: toMain
            toMain != null
        }
        assertEquals(ShoppingListInvitationResult.SUCCESS, toMain!!.getSerializableExtra("shopping_list_invitation_result"))
        assertEquals(1, stored().getAsJsonArray("members")?.size() ?: 0)

        val bensMain = start.open<MainActivity>(toMain!!)
        val bensList = start.openList(bensMain)
        start.node(bensList, "Anna's item on Ben's list") { it.text() == "Milk" }
        start.save(bensList, "shopping-list-joined")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** Signs [name] in at the stub identity provider through the sign-in page the app builds. */
    private fun signIn(start: AppStart, mail: String, id: String, name: String) {
        AccountKitHandler().install().addUser(AccountKitHandler.User(mail, "secret", id, name, "Berg", mail))
        val settings = CidaasDefaultSettings.getInstance(start.app)
        val loginUrl = CidaasUrlBuilder.Builder().setClientId(settings.clientId).setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri).setLocale("en").setContext(start.app).createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        val http = OkHttpClient()
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", mail).add("password", "secret")
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        val redirect = http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("redirect") }
        AuthController_.getInstance_(start.app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }
}
