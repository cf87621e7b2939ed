/*
 * Tests saved addresses, the phone book contact picker, place search with its local history,
 * recent places, the coverage refusal, and the location service with its location-off
 * notification. Screens are opened from the intents other screens start. child() builds the next
 * activity started for a result, and back() hands that child's result code and intent to its
 * parent, as the system does. Rows are found by walking the view tree for an id and matching text.
 * setUp starts a server, signs in, and resets AppDatabase's static sInstance so a database object
 * from an earlier test is not reused.
 */
package com.brarenor

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.location.LocationManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarenor.AppTestSupport.idle
import com.brarenor.AppTestSupport.texts
import com.brarenor.activity.HomeNewActivity
import com.brarenor.activity.MyAddressListActivity
import com.brarenor.activity.SelectOrderLocationActivity
import com.brarenor.activity.SplashActivity
import com.brarenor.databasenew.AppDatabase
import com.brarenor.model.PickDrop
import com.brarenor.service.LocationService
import com.brarenor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/** Saved addresses, contacts, recent places and place search, the location service and its receivers. */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    /** The phone book Robolectric's contacts provider answers from. */
    class PhoneBook : ContentProvider() {
        // Any contacts query is answered. A path containing "phones" gets three (contact id,
        // number) rows, two of them for contact 1; any other path gets two (id, name) rows. Each
        // row has two values, so the projection p must name exactly two columns.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            if (uri.path!!.contains("phones")) listOf("1" to "0123", "1" to "0456", "2" to "0199").forEach { addRow(arrayOf(it.first, it.second)) }
            else listOf("1" to "Siti Aminah", "2" to "Raj Kumar").forEach { addRow(arrayOf(it.first, it.second)) }
        }
        // Writes change nothing and report no rows.
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before fun setUp() {
        server = AppTestSupport.startServer()
        AppTestSupport.signIn(server, "aina@example.com")
        // sInstance is set to null by reflection, which clears the cached database object between
        // tests.
        AppDatabase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
    @After fun tearDown() = server.stop()

    /**
     * Builds whatever activity class the intent names, runs it to visible, then idles.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().visible().get().also { idle() }
    /**
     * Takes the parent's next startActivityForResult intent and opens that screen.
     */
    private fun <T : Activity> child(parent: Activity): T = open(shadowOf(parent).nextStartedActivityForResult.intent)
    /** Hands [child]'s result back to [parent], as the system does when the child finishes. */
    private fun back(parent: Activity, child: Activity) {
        // The child must already have called finish before its result is handed back.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent); idle()
    }
    /**
     * Depth-first list of every view with this id, root included.
     */
    private fun views(root: View, id: Int): List<View> = (if (root.id == id) listOf(root) else emptyList()) +
        if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), id) } else emptyList()
    /**
     * The first view with this id whose texts contain text; first throws if none does.
     */
    private fun row(root: View, id: Int, text: String) = views(root, id).first { v -> texts(v).any { it.contains(text) } }
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }
    private fun shown(a: Activity) = texts(a.window.decorView)
    /**
     * Opens the location screen for stop position 1 with an empty PickDrop, outside the shop menu.
     */
    private fun pickOrder() = open<SelectOrderLocationActivity>(Intent(app, SelectOrderLocationActivity::class.java)
        .putExtra("position", 1).putExtra("DATA", PickDrop()).putExtra("is_shop_menu", false))
    /** The search screen [parent] opened: types [keyword], picks [name] and returns to [parent]. */
    private fun search(parent: Activity, keyword: String, name: String) {
        // The search screen is the parent's next result launch; after the row is picked it must
        // finish, and its result goes back to the parent.
        val search = child<Activity>(parent)
        search.findViewById<EditText>(R.id.edtSearch).setText(keyword); idle()
        row(search.window.decorView, R.id.llMain, name).performClick(); idle()
        back(parent, search)
    }
    /**
     * Labels in stored order, so comparing lists checks both content and order.
     */
    private fun addresses() = server.store.savedAddresses.map { it["label"].asString }

    @Test
    fun savedAddressesFromTheDrawerListAddAndDelete() {
        val home = open<HomeNewActivity>(Intent(app, HomeNewActivity::class.java))
        home.findViewById<View>(R.id.tvSavedAddresses).performClick()
        val list = child<MyAddressListActivity>(home)
        // A row must show the label and the address in its formatted form.
        assertTrue(shown(list).any { it.contains("Home") } && shown(list).any { it.contains("12 Jalan Maju, 12 Jalan Maju, 50000") })
        click(list, R.id.rlAddNewAddress)
        val add = child<Activity>(list)
        // tvLocation starts the place search that search() then drives.
        click(add, R.id.tvLocation)
        search(add, "bukit bintang", "Pavilion")
        // The chosen place's address fills the location field.
        assertEquals("168 Jalan Bukit Bintang, 55100 Kuala Lumpur", add.findViewById<TextView>(R.id.tvLocation).text.toString())
        click(add, R.id.rlOffice)
        add.findViewById<EditText>(R.id.edtHouseUnitNo).setText("L3-10")
        click(add, R.id.tvAdd)
        // Saving finishes the add screen, and its result reaches the list.
        back(list, add)
        assertEquals(listOf("Home", "Office"), addresses())
        // The unit number typed is stored on the second saved address.
        assertEquals("L3-10", server.store.savedAddresses[1]["unit_no"].asString)
        assertTrue(shown(list).any { it.contains("Pavilion Kuala Lumpur, 168 Jalan Bukit Bintang") })
        // delete the Home address through its confirmation dialog
        row(list.window.decorView, R.id.rlMyAddress, "Home").findViewById<View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick(); idle()
        assertEquals(listOf("Office"), addresses())
        assertEquals(app.getString(R.string.address_deleted_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLabelUsedTwiceAndADeletedAddressAreRefused() {
        val list = open<MyAddressListActivity>(Intent(app, MyAddressListActivity::class.java))
        // A second list is loaded before any change; it is later used to delete an address that is
        // already gone.
        val stale = open<MyAddressListActivity>(Intent(app, MyAddressListActivity::class.java))
        click(list, R.id.rlAddNewAddress)
        val add = child<Activity>(list)
        click(add, R.id.tvLocation)
        search(add, "sentral", "KL Sentral")
        click(add, R.id.tvAdd) // Home is the label chosen first, and aina has a Home already
        assertEquals("You already have an address labelled Home.", ShadowToast.getTextOfLatestToast())
        // A refused save keeps the add screen open.
        assertFalse(add.isFinishing)
        click(add, R.id.rlOther)
        add.findViewById<EditText>(R.id.edtOtherLabel).setText("Gym")
        click(add, R.id.tvAdd)
        assertEquals(listOf("Home", "Gym"), addresses())
        // delete Home on one screen, then again on a screen loaded before
        views(list.window.decorView, R.id.ivDelete).first { it.tag == 0 }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick(); idle()
        // The stale screen still shows Home at tag 0. Deleting it again is refused as not found,
        // and only Gym remains.
        views(stale.window.decorView, R.id.ivDelete).first { it.tag == 0 }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick(); idle()
        assertEquals("Address not found.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Gym"), addresses())
    }

    @Test
    fun contactPickedFromThePhoneBook() {
        // Registers PhoneBook under the contacts authority, so the picker reads its rows.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val order = pickOrder()
        click(order, R.id.tvAddressBook)
        val book = child<Activity>(order)
        assertTrue(shown(book).containsAll(listOf("Siti Aminah", "Raj Kumar")))
        // Lower-case "siti" keeps the matching contact and hides the other, so the filter ignores
        // case.
        book.findViewById<EditText>(R.id.edtSearch).setText("siti"); idle()
        assertFalse(shown(book).contains("Raj Kumar"))
        row(book.window.decorView, R.id.llMain, "Siti").performClick()
        back(order, book)
        assertEquals("Siti Aminah", order.findViewById<EditText>(R.id.edtSenderName).text.toString())
        // Both numbers of contact 1 are joined with a comma in the mobile field.
        assertEquals("0123,0456", order.findViewById<EditText>(R.id.edtMobileNumber).text.toString())
    }

    @Test
    fun searchedPlaceIsGeocodedKeptInHistoryAndOfferedAgain() {
        val order = pickOrder()
        // Typing fills the popup with predictions; picking one geocodes it into the address, post
        // code and lat fields.
        order.edtLocation.setText("bukit bintang"); idle()
        row(order.popupWindow!!.contentView, R.id.llMain, "Pavilion").performClick(); idle()
        assertEquals("168 Jalan Bukit Bintang, 55100 Kuala Lumpur", order.findViewById<TextView>(R.id.tvLocation).text.toString())
        assertEquals("55100", order.findViewById<EditText>(R.id.edtPostCode).text.toString())
        assertEquals(3.149, order.lat!!, 1e-6)
        // The history query runs on its own thread, and get() blocks until it returns the stored
        // place ids.
        val history = Executors.newSingleThreadExecutor().submit<List<String>> {
            AppDatabase.getInstance(app).addressHistoryDao().getAll().map { it.place_id } }.get()
        assertEquals(listOf("pl-pavilion"), history)
        // an empty search field offers the places chosen before
        order.popupWindow!!.dismiss(); order.predictions.clear()
        click(order, R.id.edtLocation)
        assertTrue(texts(order.popupWindow!!.contentView).any { it.contains("Pavilion Kuala Lumpur") })
        // tvAdd finishes with RESULT_OK and the stop under DATA.
        click(order, R.id.tvAdd)
        assertEquals(Activity.RESULT_OK, shadowOf(order).resultCode)
        val stop = shadowOf(order).resultIntent.getParcelableExtra<PickDrop>("DATA")!!
        assertEquals(101.7133, stop.dropoff_long!!, 1e-6)
        // The recent-location record is checked only after idling.
        idle()
        assertEquals("Pavilion Kuala Lumpur", server.store.recentLocations.last()["address_title"].asString)
    }

    @Test
    fun recentPlacesFavouriteAndSearchReturnToTheCaller() {
        val order = pickOrder()
        // llHistory starts the recent places screen for a result.
        click(order, R.id.llHistory)
        val recent = child<Activity>(order)
        assertTrue(shown(recent).containsAll(listOf("KL Sentral", "Mid Valley Megamall")))
        // Favouriting recent location 912 sets its is_favorite to Y on the server.
        row(recent.window.decorView, R.id.itemRootLayout, "KL Sentral").findViewById<View>(R.id.ivFavorite).performClick(); idle()
        assertEquals("Y", server.store.recentLocations.first { it["id"].asInt == 912 }["is_favorite"].asString)
        click(recent, R.id.edtSearch)
        // The search result returns to the recent screen, and that screen's result then returns to
        // the order screen.
        search(recent, "suria", "Suria KLCC")
        back(order, recent)
        assertEquals("Jalan Ampang, 50088 Kuala Lumpur", order.findViewById<TextView>(R.id.tvLocation).text.toString())
        assertEquals(3.1579, order.lat!!, 1e-6)
    }

    @Test
    fun emptyOrUnknownSearchesFindNoPlaceAndAFarPointIsOutOfCoverage() {
        val order = pickOrder()
        order.edtLocation.setText("atlantis"); idle()
        // An unknown keyword leaves no predictions.
        assertTrue(order.predictions.isEmpty())
        // buy-from-anywhere search starts with an empty keyword: no places, the nearest shops
        val search = open<Activity>(Intent(app, com.brarenor.activity.HereMapSearchActivity::class.java).putExtra("is_buy_from_any_where", true))
        // With the empty keyword, no llMain place rows are drawn, while nearby shops are still
        // listed.
        assertTrue(views(search.window.decorView, R.id.llMain).isEmpty())
        assertTrue(shown(search).any { it.contains("Nasi Lemak Corner") })
        order.edtLocation.setText("komtar"); idle()
        row(order.popupWindow!!.contentView, R.id.llMain, "Komtar").performClick(); idle()
        // A place outside coverage is refused in a dialog instead of being chosen.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Sorry, we don't deliver to this area yet."))
    }

    @Test
    fun locationServiceStartsFromHomeWithItsNotificationAndIsRestarted() {
        open<HomeNewActivity>(Intent(app, HomeNewActivity::class.java))
        // Drains started services until the LocationService start appears, skipping any other
        // services home started.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == LocationService::class.java.name }
        assertEquals("com.brarenor.service.locationservice.action.startforeground", start.action)
        // startCommand takes flags 0 and start id 1; the notification is then looked up under id
        // 1.
        val service = Robolectric.buildService(LocationService::class.java, start).create().startCommand(0, 1)
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("Updating Location", shadowOf(note).contentText)
        assertEquals(HomeNewActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)
        // Destroying the service starts it again.
        service.destroy(); idle()
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun turningLocationOffPostsTheReminder() {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With location on (mode 3, high accuracy), the providers-changed broadcast posts nothing
        // under id 1.
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, 3)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION)); idle(500)
        assertNull(manager.getNotification(1))
        location.setLocationEnabled(false)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // Mode 0 is off. The access token is cleared before the broadcast, and the reminder's tap
        // target is then SplashActivity.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, 0)
        com.brarenor.utils.Prefs.accessToken = null
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION)); idle(500)
        val note = manager.getNotification(1)
        assertEquals("Please enable location.", shadowOf(note).contentText)
        assertEquals(SplashActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)
    }
}
