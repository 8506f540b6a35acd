package com.jalreria.android.app.ui.donations

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.gson.JsonParser
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.utils.isMogressImageAvailable
import com.jalreria.android.app.utils.getVideoFileName
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The image paths from the Create tab: camera screen's gallery -> edit -> caption -> share for a post and a story, the poster editor (its picture replaced from the gallery) and the fundraising poster -> share; the backend holds each image post; the Mogress video, made from an image saved through Your Mogress, whose Next leads to poster share. */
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
        tap(R.id.createFragment)
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.clt_social_post)?.isShown == true })
        return annId
    }

    /** The posts the backend holds on [memberId]'s Mo Space. */
    private fun moSpacePosts(memberId: String) =
        JsonParser.parseString(URL("${backend.apiBaseUrl}newsfeed?entity_id=$memberId").readText()).asJsonArray.map { it.asJsonObject }

    /** Taps the view [id] once it is shown, as a user could: it must be enabled (performClick would run a disabled one's listener). */
    private fun tap(id: Int) {
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(id)?.isShown == true })
        activity.findViewById<View>(id)!!.run { assertTrue(isEnabled); performClick() }
    }

    /** On the camera screen, picks a blue photo from the phone's gallery (the system picker hands back a content URI that Robolectric's resolver serves), then taps the edit screen's Next once the photo shows. */
    private fun pickBluePhotoFromGallery() {
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerFragment && activity.findViewById<View>(R.id.iv_gallery) != null })
        val photo = File(activity.cacheDir, "harbour.png").apply {
            outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.buildContentProvider(FileProvider::class.java).create(activity.packageManager.resolveContentProvider("com.jalreria.android.app.fileprovider", PackageManager.GET_META_DATA)!!)
        val uri = FileProvider.getUriForFile(activity, "com.jalreria.android.app.fileprovider", photo)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }
        tap(R.id.iv_gallery)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertTrue(pick.intent.action == Intent.ACTION_GET_CONTENT)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerEditFragment })
        // The user waits for the photo to show before tapping Next, which captures the edit screen.
        assertTrue(AppTestSupport.waitFor { activity.findViewById<ImageView>(R.id.iv_preview)?.drawable is BitmapDrawable })
        tap(R.id.btn_next)
    }

    /** Shares what the share screen shows to Mo Space. */
    private fun shareToMoSpace() {
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerShareFragment })
        tap(R.id.btn_share_to_mo_space)
    }

    @Test fun galleryImagesWithCaptionReachMoSpace() {
        val annId = openCreateTab()
        for ((tile, caption) in listOf(R.id.clt_social_post to "Harbour run, 5 km", R.id.clt_story to "Harbour story")) {
            tap(tile)
            pickBluePhotoFromGallery()
            assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerEditTextFragment && activity.findViewById<View>(R.id.et_post_description) != null })
            activity.findViewById<EditText>(R.id.et_post_description)!!.setText(caption)
            tap(R.id.btn_next_edit_sticker)
            shareToMoSpace()
            assertTrue(AppTestSupport.waitFor { moSpacePosts(annId).any { it["viewtype"].asString == "image" && it["content"].asString == caption } })
            tap(R.id.btn_share_to_mo_space) // now "view post": the news feed; then back to the Create tab
            tap(R.id.createFragment)
        }
    }

    /** The poster with its picture replaced from the gallery, then the fundraising poster; the backend holds both, the first showing the blue photo (native graphics: the posters are drawn for real). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun postersFromCreateTabReachMoSpace() {
        val annId = openCreateTab()
        tap(R.id.clt_update)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.posterFragment && activity.findViewById<View>(R.id.et_message) != null })
        activity.findViewById<EditText>(R.id.et_message)!!.setText("Every km counts")
        tap(R.id.btn_replace_image)
        pickBluePhotoFromGallery()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.posterFragment })
        // Ann waits for her photo to show in place of the placeholder before she taps Next.
        assertTrue(AppTestSupport.waitFor { activity.findViewById<ImageView>(R.id.iv_user)?.drawable is BitmapDrawable })
        tap(R.id.btn_next_poster)
        shareToMoSpace()
        assertTrue(AppTestSupport.waitFor { moSpacePosts(annId).any { it["viewtype"].asString == "image" } })
        val image = BitmapFactory.decodeStream(URL(moSpacePosts(annId).single()["social"].asJsonObject["picture"].asString).openStream())
        assertTrue((0 until image.width).any { x -> (0 until image.height).any { y -> image.getPixel(x, y).let { Color.blue(it) > 200 && Color.red(it) < 50 && Color.green(it) < 50 } } })
        tap(R.id.btn_share_to_mo_space) // now "view post": the news feed; then back to the Create tab
        tap(R.id.createFragment)
        tap(R.id.clt_progress)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.fundraisingGenFragment })
        tap(R.id.btn_next)
        shareToMoSpace()
        assertTrue(AppTestSupport.waitFor { moSpacePosts(annId).size == 2 })
    }

    /** With Instagram on the phone, the fundraising poster's "share as Instagram story" hands Instagram the poster. */
    @Test fun fundraisingPosterSharesAsAnInstagramStory() {
        openCreateTab()
        Robolectric.buildContentProvider(FileProvider::class.java).create(activity.packageManager.resolveContentProvider("com.jalreria.android.app.fileprovider", PackageManager.GET_META_DATA)!!)
        val instagram = ComponentName("com.instagram.android", "com.instagram.share.StoryActivity")
        shadowOf(activity.packageManager).run {
            installPackage(PackageInfo().apply { packageName = instagram.packageName })
            addActivityIfNotPresent(instagram)
            addIntentFilterForActivity(instagram, IntentFilter("com.instagram.share.ADD_TO_STORY").apply { addDataType("video/mp4") })
        }
        tap(R.id.clt_progress)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.fundraisingGenFragment })
        tap(R.id.btn_next)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.stickerShareFragment })
        tap(R.id.btn_share_instagram)
        assertEquals("com.instagram.share.ADD_TO_STORY", shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }

    @Test fun watchVideoThenNextOpensPosterShareWithTheVideo() {
        val annId = openCreateTab()
        tap(R.id.clt_mogress_update)
        // No Mogress image yet: "Update your Mogress" leads to Your Mogress, which saves one picked from the gallery; back to the video screen.
        tap(R.id.btn_positive)
        tap(R.id.btn_upload_or_take_photo)
        pickBluePhotoFromGallery()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.yourMogressFragment && isMogressImageAvailable(activity, annId) })
        activity.onBackPressedDispatcher.onBackPressed()
        // The screen makes the video from the saved Mogress images (ffmpeg), then hides its loader.
        assertTrue(AppTestSupport.waitFor(30_000) { nav.currentDestination?.id == R.id.watchMoFragment && File(getVideoFileName(activity, annId)).exists() && ShadowDialog.getLatestDialog()?.isShowing == false })
        tap(R.id.btn_negative)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.posterShareFragment })
        assertTrue(File(nav.currentBackStackEntry!!.arguments!!.getString("DATA")!!).length() > 0)
    }
}
