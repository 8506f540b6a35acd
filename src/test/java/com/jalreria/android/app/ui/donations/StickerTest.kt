package com.jalreria.android.app.ui.donations

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.gson.JsonParser
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.utils.generateMogressForIndex
import com.jalreria.android.app.utils.getVideoFileName
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Job 9, the image paths from the Create tab: camera screen's gallery -> edit -> caption -> share, and the poster editor -> share; the backend holds each image post; the Mogress video's Next leads to poster share. */
@RunWith(RobolectricTestRunner::class)
class StickerTest {
    private lateinit var backend: BackendServer
    private lateinit var activity: JalreriaActivity
    private lateinit var nav: NavController

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** Signs Ann in and opens the Create tab; her member id. */
    private fun openCreateTab(): String {
        val annId = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        AppTestSupport.waitFor(3_000) { false }
        nav = Navigation.findNavController(activity, R.id.fragm_nav)
        activity.findViewById<View>(R.id.createFragment)!!.performClick()
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.clt_social_post)?.isShown == true })
        return annId
    }

    /** The posts the backend holds on [memberId]'s Mo Space. */
    private fun moSpacePosts(memberId: String) =
        JsonParser.parseString(URL("${backend.apiBaseUrl}newsfeed?entity_id=$memberId").readText()).asJsonArray.map { it.asJsonObject }

    @Test fun galleryImageWithCaptionReachesMoSpace() {
        val annId = openCreateTab()
        activity.findViewById<View>(R.id.clt_social_post)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerFragment && activity.findViewById<View>(R.id.iv_gallery) != null })

        // A photo in the phone's gallery, handed back by the system picker as a content URI (Robolectric's resolver serves its bytes).
        val photo = File(activity.cacheDir, "harbour.png").apply {
            outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.buildContentProvider(FileProvider::class.java).create(activity.packageManager.resolveContentProvider("com.jalreria.android.app.fileprovider", PackageManager.GET_META_DATA)!!)
        val uri = FileProvider.getUriForFile(activity, "com.jalreria.android.app.fileprovider", photo)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }
        activity.findViewById<View>(R.id.iv_gallery)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertTrue(pick.intent.action == Intent.ACTION_GET_CONTENT)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerEditFragment })

        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.btn_next)?.isShown == true })
        activity.findViewById<View>(R.id.btn_next)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerEditTextFragment && activity.findViewById<View>(R.id.et_post_description) != null })
        activity.findViewById<EditText>(R.id.et_post_description)!!.setText("Harbour run, 5 km")
        activity.findViewById<View>(R.id.btn_next_edit_sticker)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerShareFragment && activity.findViewById<View>(R.id.btn_share_to_mo_space) != null })
        activity.findViewById<View>(R.id.btn_share_to_mo_space)!!.performClick()

        assertTrue(AppTestSupport.waitFor { moSpacePosts(annId).any { it["viewtype"].asString == "image" && it["content"].asString == "Harbour run, 5 km" } })
    }

    @Test fun posterFromCreateTabReachesMoSpace() {
        val annId = openCreateTab()
        activity.findViewById<View>(R.id.clt_update)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.posterFragment && activity.findViewById<View>(R.id.et_message) != null })
        activity.findViewById<EditText>(R.id.et_message)!!.setText("Every km counts")
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.btn_next_poster)?.isShown == true })
        activity.findViewById<View>(R.id.btn_next_poster)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerShareFragment && activity.findViewById<View>(R.id.btn_share_to_mo_space) != null })
        activity.findViewById<View>(R.id.btn_share_to_mo_space)!!.performClick()

        assertTrue(AppTestSupport.waitFor { moSpacePosts(annId).any { it["viewtype"].asString == "image" } })
    }

    @Test fun watchVideoThenNextOpensPosterShareWithTheVideo() {
        val annId = openCreateTab()
        generateMogressForIndex(activity, 1, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, annId)
        activity.findViewById<View>(R.id.clt_mogress_update)!!.performClick()
        // The screen makes the video from the saved Mogress images (ffmpeg), then hides its loader.
        assertTrue(AppTestSupport.waitFor(30_000) { nav.currentDestination?.id == R.id.watchMoFragment && File(getVideoFileName(activity, annId)).exists() && ShadowDialog.getLatestDialog()?.isShowing == false })
        activity.findViewById<View>(R.id.btn_negative)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.posterShareFragment })
        assertTrue(File(nav.currentBackStackEntry!!.arguments!!.getString("DATA")!!).length() > 0)
    }
}
