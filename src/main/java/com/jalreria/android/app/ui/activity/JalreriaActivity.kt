/*
 * Hosts the app's main screen: one NavHostFragment whose destination changes drive the toolbar,
 * bottom navigation, close button and status bar through a single destination-changed listener.
 * onCreate reads an optional "APP_LINK" Uri, connects the action bar to the NavController,
 * subscribes to JalreriaViewModel LiveData for session errors, notification counts, chat state and
 * force update, and asks for notification permission. onStart and onNewIntent route
 * push-notification extras and app links in two steps: they click a bottom-navigation item, then
 * leave a JalreriaViewModel.AppLinkAction in the view model for the opened fragment to act on.
 * Fragments use the public helpers to switch tabs, open web views or links, share, and log out;
 * logging out clears cookies and the session before the login screen opens.
 */
package com.jalreria.android.app.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACStreamContainer
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.analytics.MixpanelConstants.Companion.MP_PREVIOUS_SCREEN
import com.jalreria.android.app.databinding.ActivityJalreriaBinding
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.ui.adapter.MenuAdapter
import com.jalreria.android.app.ui.create.CreateFragment
import com.jalreria.android.app.ui.donations.DonationFragment
import com.jalreria.android.app.ui.donations.PosterShareFragment
import com.jalreria.android.app.ui.donations.StickerFragment
import com.jalreria.android.app.ui.donations.stickers.PostOptionDialog
import com.jalreria.android.app.ui.fragment.BaseFragment
import com.jalreria.android.app.ui.mospace.EditProfileFragment
import com.jalreria.android.app.ui.mospace.MoSpaceFragment
import com.jalreria.android.app.ui.mospace.fitnesstracker.GarlerexSdkSingleton
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.settings.MoreFragment
import com.jalreria.android.app.ui.settings.MoreSettingsDialog
import com.jalreria.android.app.ui.teams.AddTeamFragment
import com.jalreria.android.app.ui.teams.CreateTeamFragment
import com.jalreria.android.app.ui.teams.SetTeamPhysicalFragment
import com.jalreria.android.app.ui.teams.TeamActivityFragment
import com.jalreria.android.app.ui.teams.TeamFundraiserFragment
import com.jalreria.android.app.ui.teams.TeamMotivateFragment
import com.jalreria.android.app.ui.teams.TeamSetFundTargetFragment
import com.jalreria.android.app.ui.teams.TeamsFragment
import com.jalreria.android.app.ui.teams.category.TeamFundraisingCategorySelectFragment
import com.jalreria.android.app.ui.teams.request.PrivateTeamRequestFragment
import com.jalreria.android.app.utils.AppConstants
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.appendUTMParameter
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.navigateSafely
import com.jalreria.android.app.utils.openAppSettings
import com.jalreria.android.app.utils.openInBrowser
import com.jalreria.android.app.utils.showAlert
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most members reach views through the nullable binding, so helper calls made before onCreate
 * inflates the layout do nothing instead of throwing.
 */
class JalreriaActivity : BaseActivity() {
  /**
   * Set once in onCreate; every other access goes through ?. so toolbar and navigation helpers
   * called early by fragments are no-ops.
   */
  private var binding: ActivityJalreriaBinding? = null

  /**
   * Built from the factory returned by graph.jalreriaViewModelFactory(); it holds state shared
   * with the hosted fragments, such as appLinkAction, isBackButtonOnly and the current and
   * previous fragment ids used for analytics.
   */
  private val viewModel: JalreriaViewModel by viewModels { graph.jalreriaViewModelFactory() }
  private var appBarConfiguration: AppBarConfiguration? = null

  /**
   * Public and nullable: onCreate takes it from the NavHostFragment, and onResume looks it up
   * again if it is still null.
   */
  var navController: NavController? = null

  private var appLink: Uri? = null

  /**
   * Main-looper handler used only for the delayed keyboard hide in dispatchTouchEvent; onDestroy
   * removes its pending callbacks so none run on a destroyed activity.
   */
  val handler = Handler(Looper.getMainLooper())

  /**
   * Checked in checkPermissionStatus and passed to the launcher below when it is not yet granted.
   */
  val permission = Manifest.permission.POST_NOTIFICATIONS
  /**
   * Registered as a property initializer because the Activity Result API requires launchers to be
   * registered before the activity starts. If permission is denied, the settings alert appears
   * only while viewModel.isNotificationPermissionShown() is false; showPermissionAlert calls
   * saveNotificationPermissionDialogClick after showing it.
   */
  private val requestNotificationPermission: ActivityResultLauncher<String> = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { isGranted: Boolean ->
    Timber.tag("notification-permission").d("isGranted : $isGranted")
    if (!isGranted && !viewModel.isNotificationPermissionShown()) {
      showPermissionAlert()
    }
  }

  fun loadMail(uri: Uri) {
    val splitted = uri.toString().split("?")
    if (splitted.isEmpty()) {
      return
    }

    // ACTION_SENDTO with a bare "mailto:" data Uri limits the chooser to apps that handle email;
    // the address goes in EXTRA_EMAIL rather than in the Uri.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
      data = "mailto:".toUri()
      putExtra(Intent.EXTRA_EMAIL, arrayOf(splitted.first().removePrefix("mailto:")))
      if (splitted.size > 1) {
        // The match is case-insensitive and only the first subject parameter counts; the
        // parameters are split on "&" without any URL decoding.
        val subject = splitted[1].split("&").firstOrNull { it.startsWith("subject=", ignoreCase = true) }
        subject?.let {
          // The subject text starts at
          // AppConstants.NumConstants.EMAIL_EXTRA_SUBJECT_STRING_START_INDEX, and only "+" is
          // turned into a space; percent-encoded characters stay as they are.
          putExtra(Intent.EXTRA_SUBJECT, it.substring(AppConstants.NumConstants.EMAIL_EXTRA_SUBJECT_STRING_START_INDEX).replace("+", " "))
        }
      }
    }

    // The chooser always appears, even when only one email app is installed.
    startActivity(Intent.createChooser(intent, "Email via..."))
  }

  /**
   * Permission results with request code 225 are forwarded to the current child fragment when it
   * is a PosterShareFragment; for every other code, only super handles the result.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 225) {
      val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav)
      // The first fragment in the NavHostFragment's child manager is taken as the visible screen.
      // trackToolbarIconClicks, shareMOSpace and the close button use the same lookup.
      val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
      if (currentFragment is PosterShareFragment) {
        currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
      }
    }
  }

  /**
   * The order matters here: the layout must be inflated and the toolbar set as the action bar
   * before the NavController is bound to it, and listeners are attached only after that.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Light mode is forced before the layout is inflated, so the activity never uses night
    // resources.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    // The typed getParcelableExtra overload exists from API 33. Older versions use the untyped
    // call, and the safe cast yields null when the extra is not a Uri.
    appLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("APP_LINK", Uri::class.java)
    } else {
      intent.getParcelableExtra<Parcelable?>("APP_LINK") as? Uri
    }

    // If this sets showTooltipLiveData, the observer added later in manageToolTip still gets the
    // latest value, because LiveData delivers the current value to new observers.
    viewModel.checkTooltip()
    binding = ActivityJalreriaBinding.inflate(layoutInflater)
    setContentView(binding!!.root)
    // Without the NavHostFragment, the rest of the setup is skipped, including the back callback
    // and listeners; onResume retries only the NavController lookup and toolbar setup.
    val hostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav) as? NavHostFragment ?: return
    navController = hostFragment.navController
    // The up arrow is hidden on these destinations, and onSupportNavigateUp treats them as
    // top-level roots.
    appBarConfiguration = AppBarConfiguration(
      setOf(
        R.id.moSpaceFragment,
        R.id.teamsFragment,
        R.id.donationFragment,
        R.id.newsFeedFragment,
        R.id.stickerFragment,
        R.id.privateTeamRequestFragment
      )
    )
    // The toolbar must be the support action bar before setupActionBarWithNavController, which
    // updates its title and up indicator on each destination change.
    setSupportActionBar(binding!!.mainView.toolbar)
    // Bottom-navigation titles are localised before the first frame, so the resource defaults
    // never show.
    updateBottomMenuText()
    setupActionBarWithNavController(navController!!, appBarConfiguration!!)
    // Styles the title view, sets the default navigation icon and installs the toolbar click
    // listeners.
    initToolBar()
    manageToolTip()
    // Try-app sessions skip the remote configuration fetch, just as they skip session validation
    // and member reloads elsewhere in the activity.
    if (!viewModel.isTryAppSession()) {
      lifecycleScope.launch {
        viewModel.fetchConfiguration(application)
      }
    }

    // homeFragment pops its own entry. The private team request screen goes to the MoSpace tab
    // instead of popping. With no current destination, the activity finishes. Every other
    // destination falls through to the default back handling.
    onBackPressedDispatcher.addCallback(this) {
      when (navController!!.currentDestination?.id) {
        R.id.homeFragment -> navController!!.popBackStack()
        R.id.privateTeamRequestFragment -> switchTab(R.id.moSpaceFragment)
        null -> finish()
        else -> {
          // The callback turns itself off before re-dispatching; otherwise onBackPressed would
          // call straight back into it. It is turned back on afterwards, so later back presses
          // reach this block again.
          isEnabled = false
          onBackPressedDispatcher.onBackPressed()
          isEnabled = true
        }
      }
    }

    // The observers are added after the toolbar exists, because several of them change its
    // navigation icon.
    initListeners()
    // Posted so the listener is attached on a later main-loop turn, after onCreate returns.
    // NavController calls a newly added listener at once with the current destination, so the
    // first screen also gets its toolbar and bottom-bar state.
    binding?.root?.post {
      visibilityNavElements(navController)
    }
    // Runs on every onCreate, so the system prompt can appear again after recreation while
    // permission is still missing.
    checkPermissionStatus()
  }

  /**
   * Switches the toolbar between two modes. Back mode shows the back arrow and hides the
   * notification bell. Chat mode shows the no-notification chat icon and the bell. The mode is
   * stored in viewModel.isBackButtonOnly, which the navigation click listener and the chat
   * observer read to decide between popping and opening chat.
   */
  private fun setBackButtonVisibility(isBackButtonOnly: Boolean) {

    // postValue stores the mode through the main looper rather than setting it directly.
    viewModel.isBackButtonOnly.postValue(isBackButtonOnly)
    val iconRes: Int = if (isBackButtonOnly) {
      R.drawable.ic_ab_back_material
    } else {
      R.drawable.ic_no_notification
    }
    binding?.mainView?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, iconRes)
    binding?.mainView?.atomicNotification?.visibility = if (isBackButtonOnly) View.GONE else View.VISIBLE
  }

  private fun initListeners() {
    // Every non-null member emission calls setupAtomic again, not only the first one.
    viewModel.memberLiveData.observe(this) { member ->
      if (member != null) {
        // set up Atomic
        viewModel.setupAtomic()
      }
    }
    // The invalid-session dialog is never shown in a try-app session, even when an error is
    // reported.
    viewModel.sessionErrorLiveData.observe(this) { hasError ->
      Timber.tag("sessionErrorLiveData").d("hasError : $hasError")
      if (hasError && !viewModel.isTryAppSession()) {
        showInvalidSessionAlert(hasError)
      }
    }

    // When live updates are enabled, the stream container starts updating, and each change to its
    // live card count recomputes the unseen-notification dot. The direct call afterwards sets the
    // dot before the first count change arrives.
    viewModel.initAtomicLiveUpdate.observe(this) { init ->
      if (init == true) {
        Timber
          .tag("AtomicNotification")
          .d("initAtomicLiveUpdate: start updates")
        AACStreamContainer(viewModel.configurationRepository.atomicContainerId).startUpdates()
        val containerLiveData =
          AACSDK.getLiveCardCountForStreamContainer(AACStreamContainer(viewModel.configurationRepository.atomicContainerId))
        containerLiveData.observe(this) {
          checkNotificationUnseen()
        }
        checkNotificationUnseen()
      }
    }

    // A null value is ignored. In back mode the back arrow is kept whatever the chat state.
    // Otherwise the bell is made visible, and the chat icon appears only when there are new
    // messages and notifications are enabled.
    viewModel.chatNewMessageUpdate.observe(this) { value ->
      value ?: return@observe

      val iconRes = if (viewModel.isBackButtonOnly.value == true) {
        R.drawable.ic_ab_back_material
      } else {
        binding?.mainView?.atomicNotification?.visibility = View.VISIBLE
        if (value && viewModel.isNotificationEnabled()) {
          R.drawable.ic_chat_notification
        } else {
          R.drawable.ic_no_notification
        }
      }

      binding?.mainView?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, iconRes)
    }

    // The four texts are localised on each emission, and a null value counts as false because of
    // the == true comparison.
    viewModel.showForceUpdate.observe(this) { shouldShow ->
      val title = viewModel.localiseString(this, R.string.localise_mospace_force_update_title)
      val content = viewModel.localiseString(this, R.string.localise_mospace_force_update_content)
      val close = viewModel.localiseString(this, R.string.localise_mospace_force_update_btn_close)
      val update = viewModel.localiseString(this, R.string.localise_mospace_force_update_btn_update)
      showForceUpdate(shouldShow == true, title, content, close, update)
    }

    // The flag is reset to false after switching to the Teams tab, so a later emission or
    // re-observation does not switch again.
    viewModel.navigateJoinTeamLiveData.observe(this) { navigateToTeam ->
      if (navigateToTeam) {
        switchTab(R.id.teamsFragment)
        viewModel.navigateJoinTeamLiveData.postValue(false)
      }
    }
  }

  /**
   * The dialog's only button runs handleLogoutUser. The exception goes to Crashlytics as soon as
   * the dialog is shown, not when the button is tapped.
   */
  private fun showInvalidSessionAlert(hasError: Boolean) {
    AlertDialog.Builder(
      ContextThemeWrapper(this, com.google.android.material.R.style.Theme_MaterialComponents)
    )
      .setTitle(R.string.invalid_session_title)
      .setMessage(R.string.invalid_session_message)
      .setPositiveButton(R.string.invalid_session_button) { _: DialogInterface, _: Int ->
        Timber.tag("LogOutUser").e("JalreriaActivity: sessionErrorLiveData : $hasError")
        handleLogoutUser()
      }
      .create()
      .show()
    // Its message is the "SessionError" string saved in the "appState" preferences, or the
    // placeholder text when none is saved, wrapped with an "Auto-Logout Issue" cause.
    val prefs = getSharedPreferences("appState", MODE_PRIVATE)
    Firebase.crashlytics.recordException(
      Throwable(
        prefs.getString(
          "SessionError",
          "*No Error Saved*"
        ), Throwable("Auto-Logout Issue")
      )
    )
  }

  /**
   * Tapping the tooltip opens the Create tab through switchTab; its visibility follows
   * showTooltipLiveData.
   */
  private fun manageToolTip() {
    binding?.mainView?.content?.let { viewModel.localiseViews(it.mtvTooltip) }
    binding?.mainView?.content?.mtvTooltip?.setOnClickListener {
      switchTab(R.id.createFragment)
    }
    viewModel.showTooltipLiveData.observe(this) { value ->
      binding?.mainView?.content?.mtvTooltip?.visibility = if (value) View.VISIBLE else View.GONE
    }
  }

  /**
   * Launches the system request only when the permission is not granted; the result is handled by
   * the launcher callback defined on the requestNotificationPermission field.
   */
  private fun checkPermissionStatus() {

    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
      // Request the permission using the permission launcher defined in the activity/fragment
      requestNotificationPermission.launch(permission)
    } else {
      // Permission already granted
      Timber.tag("AtomicNotification").d("Permission Granted")
    }
  }

  /**
   * AACSDK.userMetrics delivers its result through a callback, so the icon update is moved onto
   * the UI thread. A null result leaves the icon unchanged.
   */
  private fun checkNotificationUnseen() {
    AACSDK.userMetrics { userMetrics ->
      if (userMetrics != null) {
        runOnUiThread {
          Timber
            .tag("checkNotificationUnseen")
            .d("unseenCards: %s", userMetrics.unseenCards)
          Timber
            .tag("checkNotificationUnseen")
            .d(
              "unseenCardsForStreamContainer: ${
                userMetrics.unseenCardsForStreamContainer(viewModel.configurationRepository.atomicContainerId)
              }"
            )

          // The dot depends on the total unseenCards count across all containers; the
          // per-container count above is only logged.
          binding?.mainView?.atomicNotification?.setImageResource(
            if (userMetrics.unseenCards > 0) R.drawable.ic_new_notification_dot else R.drawable.ic_new_notification
          )
        }

      }
    }
  }

  /**
   * Handles two kinds of push intents. Atomic pushes carry the "from_atomic" action. Chat pushes
   * carry channel id, message id and channel type extras. Both are tracked as a click_cta event
   * and routed to the MoSpace tab with an AppLinkAction.
   */
  private fun parseNotificationData() {
    val intent: Intent? = getIntent()

    intent?.let {
      if (it.action == "from_atomic") {
        viewModel.track(
          "click_cta",
          mapOf(
            "button_text" to "Notification",
            "screen_name" to "push_notification"
          )
        )
        // The title must match one of these strings exactly, case included; a missing title gives
        // the Notification action.
        val navigationFlags = listOf("Fitness Tracker", "Connect Fitness Tracker")

        if (navigationFlags.contains(it.getStringExtra("title"))) {
          viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.FitnessTracker
        } else {
          viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.Notification
        }

        // appLinkAction has already been stored, so the MoSpace fragment can read it when the tab
        // opens.
        switchTab(R.id.moSpaceFragment)
        // The action is blanked so this branch does not match the same intent again on the next
        // onStart.
        it.action = ""
        it.extras?.clear()
      } else if (it.hasExtra("extra_channel_id") &&
        it.hasExtra("extra_message_id") &&
        it.hasExtra("extra_channel_type") &&
        it.getStringExtra("extra_message_id") != null &&
        !it.getBooleanExtra("chat_push_routed", false)
      ) {
        viewModel.track(
          "click_cta",
          mapOf(
            "button_text" to "chat",
            "screen_name" to "push_notification"
          )
        )
        viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.Chat
        switchTab(R.id.moSpaceFragment)
        // The extras stay for ChatHomeFragment, which opens the message from them; the mark stops
        // this branch from firing again when onStart re-reads the same intent.
        it.putExtra("chat_push_routed", true)
      }
    }
  }

  /**
   * A null link or a type other than "webview", "mailto" or "external" is ignored.
   */
  private fun handleLink(menuData: ConfigurationRepository.Link?) {
    menuData ?: return
    when (menuData.type) {
      "webview" -> loadWebView(menuData.uri)
      "mailto" -> loadMail(menuData.uri)
      "external" ->
        // Opening links in external browser
        menuData.uri.openInBrowser(this)
    }
  }

  /**
   * Handles only APP_LINK extras from a new intent. setIntent is not called, so getIntent() and
   * the push handling in onStart keep seeing the intent the activity was created with.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    if (intent.hasExtra("APP_LINK")) {
      val appLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra("APP_LINK", Uri::class.java)
      } else {
        intent.getParcelableExtra<Parcelable?>("APP_LINK") as? Uri
      }

      processLink(appLink)
    }
  }

  /**
   * onStart runs on each return to the foreground, so the old observer is removed first; otherwise
   * a second invalid-session dialog would be added each time.
   */
  override fun onStart() {
    super.onStart()
    viewModel.sessionValidationLiveData.removeObservers(this)
    viewModel.sessionValidationLiveData.observe(this) { isSessionValid ->
      Timber.tag("sessionValidationLiveData").d(isSessionValid.toString())
      if (!isSessionValid && !viewModel.isTryAppSession()) {
        AlertDialog.Builder(
          ContextThemeWrapper(this, com.google.android.material.R.style.Theme_MaterialComponents)
        )
          .setTitle(R.string.invalid_session_title)
          .setMessage(R.string.invalid_session_message)
          .setPositiveButton(R.string.invalid_session_button) { _: DialogInterface, _: Int ->
            Timber.tag("LogOutUser").e("JalreriaActivity: sessionValidationLiveData : false")
            handleLogoutUser()
          }.create().show()
      }
    }
    // Validation is skipped in try-app sessions; its result arrives through the observer attached
    // above.
    if (!viewModel.isTryAppSession()) {
      viewModel.validateSession()
    }

    // Routing errors are logged and swallowed so a malformed intent cannot crash startup.
    try {
      parseNotificationData()

      // The link is removed once routed, so a later start does not route it again.
      if (intent.hasExtra("APP_LINK")) {
        val appLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getParcelableExtra("APP_LINK", Uri::class.java)
        } else {
          intent.getParcelableExtra<Parcelable?>("APP_LINK") as? Uri
        }

        processLink(appLink)
        intent.removeExtra("APP_LINK")
      }
    } catch (e: Exception) {
      Timber.tag("onStart-parseNotificationData").e("Error: $e")
    }
  }

  /**
   * Routes a link by its path segments; the first segment is compared case-insensitively. Example:
   * ".../m/abc" gives ["m","abc"], which opens the MoSpace tab with miniMoSpaceUserId "abc".
   * ".../app/team-motivation" opens the Teams tab with the TeamMotivation action. A link with a
   * single segment, or one whose first segment is not recognised, does nothing.
   */
  fun processLink(appLink: Uri?) {
    appLink?.let {
      it.pathSegments.run {
        // Both "m" and "mospace" open a mini MoSpace; the user id in the second segment is used
        // unchanged, not lowercased.
        if (this.size > 1 && (this.first().lowercase() == "m" || this.first().lowercase() == "mospace")) {
          // The extra is removed at once so a later onStart does not route the same link again.
          intent.removeExtra("APP_LINK")
          switchTab(R.id.moSpaceFragment)
          viewModel.miniMoSpaceUserId = this[1]
          viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.MiniMoSpace
        }
        if (this.size > 1 && this.first().lowercase() == "auth") {
          // Password reset links need more than five segments, with "new-password" at the second
          // or third position, before the id and token are read from the segment indexes in
          // AppConstants.NumConstants.
          if (this.size > 5 && (this[1].lowercase() == "new-password" || this[2].lowercase() == "new-password")) {
            val passwordIntent = Intent(PasswordActivity.newIntent(this@JalreriaActivity))
              .putExtra(
                "RESET_PASSWORD_ID",
                this[AppConstants.NumConstants.RESET_PASSWORD_ID_SEGMENT]
              )
              .putExtra("RESET_PASSWORD_TOKEN", this[AppConstants.NumConstants.RESET_PASSWORD_TOKEN_SEGMENT])
            // NEW_TASK with CLEAR_TASK replaces the whole task, so the password screen starts
            // alone; finish() also ends this activity.
            passwordIntent.flags = (
              Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
              )
            startActivity(passwordIntent)
            finish()
          }
        }
        // Deeplink url implementation for rest of dynamic link
        if (this.size > 1 && this.first().lowercase() == "app") {
          when (this[1].lowercase()) {
            "donations" ->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.Donations

            }
            "get-donations" -> {
              switchTab(R.id.donationFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.GetDonations
            }

            "camera" -> {
              switchTab(R.id.global_to_sticker)
            }
            "newsfeed" -> {
              switchTab(R.id.newsFeedFragment)
            }

            "ask-for-donations" -> {
              switchTab(R.id.donationFragment)
            }

            "ways-to-fundraise"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.WaysToFundraise

            }
            "share-poster-image"->{
              switchTab(R.id.donationFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.SharePosterImage
            }

            "teams"->{
              switchTab(R.id.teamsFragment)
            }
            "team"->{
              switchTab(R.id.teamsFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.Team
            }
            "view-all-team-members"->{
              switchTab(R.id.teamsFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.ViewAllTeamMembers
            }

            "team-motivation"->{
              switchTab(R.id.teamsFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.TeamMotivation
            }
            "team-photo-update"->{
              switchTab(R.id.teamsFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.TeamPhotoUpdate
            }
            "share-team-mospace"->{
              switchTab(R.id.teamsFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.ShareTeamMospace
            }
            "set-individual-challenge"->{
              switchTab(R.id.teamsFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.SetIndividualChallenge
            }

            "invite-team-member"->{
              switchTab(R.id.teamsFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.InviteTeamMember
            }

            "mo-space"->{
              switchTab(R.id.moSpaceFragment)
            }
            "mogress"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.Mogress
            }

            "connect-fitness-tracker"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.FitnessTracker
            }
            "set-individual-target"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.SetIndividualTarget
            }
            "individual-photo-update"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.IndividualPhotoUpdate
            }
            "update-motivation"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.UpdateMotivation
            }

            "set-fundraising-target"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.SetFundraisingTarget
            }
            "share-fundraising-target"->{
              switchTab(R.id.donationFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.ShareFundraisingTarget
            }
            "create-mogress-gif"->{
              switchTab(R.id.donationFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.CreateMogressGif
            }
            "chat"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.Chat
            }
            "share-mospace"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.ShareMospace
            }
            "view-all-donations"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.ViewAllDonations
            }
            "view-all-events" -> {
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.ViewAllEvents
            }
            "create-event"->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.CreateEvent
            }
            "notification" ->{
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.Notification
              switchTab(R.id.moSpaceFragment)
            }
            "notification-settings" ->{
              switchTab(R.id.moSpaceFragment)
              viewModel.appLinkAction = JalreriaViewModel.AppLinkAction.NotificationSettings
            }
          }
        }
      }
    }
  }

  /**
   * Simulates a tap on a bottom-navigation item, so tab changes follow the same path as a user
   * tap, through the item-selected listener set in visibilityNavElements. If no item has that id,
   * findViewById returns null and nothing happens.
   */
  fun switchTab(selectedTab: Int) {
    try {
      binding?.mainView?.content?.btmNavigation?.findViewById<View>(selectedTab)?.performClick()
    } catch (e: Exception) {
      Timber.e("JalreriaActivity : switchTab - exception:${e.message}")
    }
  }

  /**
   * Opens the "my-account" menu entry in the web view; nothing happens if the menu has not loaded
   * or the entry has no Uri.
   */
  fun loadAccountPage() {
    viewModel.menuLiveData.value?.let { items ->
      items.firstOrNull { it.key == "my-account" }?.let { data ->
        data.uri?.let { loadWebView(it) }
      }
    }
  }

  /**
   * This helper and the next two open configured links by key; handleLink ignores a key that has
   * no link.
   */
  fun launchShareImpact() {
    handleLink(viewModel.getLink("share-impact"))
  }

  fun launchDonateToSelf() {
    handleLink(viewModel.getLink("donate-self"))
  }

  fun launchFBFundRaise() {
    handleLink(viewModel.getLink("facebook-fundraising"))
  }

  /**
   * When the link exists, its type is overwritten with "external", so it opens in the browser
   * whatever type the configuration gives.
   */
  fun launchFundRaise() {
    val link = viewModel.getLink("fundraising-resources")
    link?.type = "external"
    handleLink(link)
  }

  /**
   * Navigates directly instead of through switchTab, so the bottom-navigation item listener is not
   * involved.
   */
  fun launchTeamScreen() {
    navController?.navigate(R.id.teamsFragment)
  }

  private fun loadWebView(uri: Uri) {
    launchWebView(uri)
  }

  /**
   * The URL is passed as a string under "DATA". "WEB_SCREEN" is added only for webview menu items
   * keyed "feedback", "my-account" or "challenges"; loadWebView passes no item, so its pages never
   * get it.
   */
  fun launchWebView(uri: Uri, item: MenuAdapter.MenuData? = null) {
    val bundle = Bundle()
    bundle.putString("DATA", uri.toString())
    if (item?.type == "webview") {
      if (setOf("feedback", "my-account", "challenges").contains(item.key)) {
        bundle.putString("WEB_SCREEN", item.key)
      }
    }
    navController?.navigate(R.id.webViewFragment, bundle)
  }

  /**
   * Logout order: web cookies are cleared and flushed to storage, the fitness SDK singleton is
   * destroyed, the view model logs out, and the login screen starts. finishAffinity then closes
   * every activity of this task below and including this one.
   */
  private fun handleLogoutUser() {
    val cookieManager = CookieManager.getInstance()
    cookieManager.removeAllCookies(null)
    cookieManager.flush()
    GarlerexSdkSingleton.destroy()
    viewModel.logout(application)
    startActivity(LoginSignUpActivity.newIntent(this))
    finishAffinity()
  }

  /**
   * Recovers the NavController and toolbar if onCreate returned early. On every resume of a
   * non-try session, it reloads the member and validates the session again.
   */
  override fun onResume() {
    super.onResume()
    if (navController == null) {
      val hostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav) as? NavHostFragment
      navController = hostFragment?.navController
      initToolBar()
    }
    if (!viewModel.isTryAppSession()) {
      viewModel.reloadCurrentMember()
      viewModel.validateSession()
    }
  }

  private fun initToolBar() {
    (binding?.mainView?.toolbar?.getChildAt(0) as? TextView)?.apply {
      typeface = ResourcesCompat.getFont(applicationContext, R.font.overpass_bold)
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
      // setTypeface with BOLD is applied after the font is loaded, so the style is set on top of
      // that font.
      setTypeface(this.typeface, Typeface.BOLD)
      isAllCaps = true
    }
    binding?.mainView?.toolbar?.navigationIcon = ContextCompat.getDrawable(
      this,
      R.drawable.ic_no_notification
    )

    initToolBarButtonListener()
  }

  /**
   * Fragments also call this; showBottomNavigation makes the toolbar visible again after a short
   * delay.
   */
  fun setToolbarVisibility(isVisible: Boolean) {
    binding?.mainView?.toolbar?.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * Header setup for the feedback screen: localised title, no bottom bar or close button, and back
   * mode.
   */
  fun setFeedbackHeaders() {
    setToolTitle(R.string.localize_feedback_title)
    hideBottomNavigation()
    showOrHideToolbarCloseButton(false)
    setBackButtonVisibility(true)
  }

  /**
   * The toolbar navigation icon serves as both the chat button and the back button, chosen by
   * isBackButtonOnly. Try-app sessions ignore taps on both this icon and the bell.
   */
  private fun initToolBarButtonListener() {
    setToolbarChatIcon()
    binding?.mainView?.toolbar?.setNavigationOnClickListener {
      if (viewModel.isTryAppSession()) return@setNavigationOnClickListener
      if (viewModel.isBackButtonOnly.value != true) {
        trackToolbarIconClicks("Chat")
        chatIconClickMixpanelEvent()
        // Team members open chat only once ChatClient is initialised; otherwise the tap does
        // nothing. Users without a team go to the no-team screen, with a flag when they came from
        // the private request page, and the toolbar switches to back mode.
        if (viewModel.isCurrentUserHasTeam()) {
          if (ChatClient.isInitialized) {
            navController?.navigateSafely(R.id.launch_chat)
          }
        } else {
          val bundle = Bundle()
          navController?.currentDestination?.let {
            if (it.id == R.id.privateTeamRequestFragment) bundle.putBoolean("FromPrivateRequestPending", true)
          }
          navController?.navigateSafely(R.id.no_team_fragment, bundle)
          setBackButtonVisibility(true)
        }
      } else {
        navController?.popBackStack()
      }
    }

    // On the category-select screen, both it and createTeamFragment are popped inclusively, which
    // returns to whatever came before team creation. Any other BaseFragment just navigates up, and
    // other fragment types are ignored.
    binding?.mainView?.close?.setOnClickListener {
      val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav)
      val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
      if (currentFragment is TeamFundraisingCategorySelectFragment) {
        (currentFragment).findNavController().popBackStack(R.id.teamFundraisingCategorySelectFragment, true)
        (currentFragment).findNavController().popBackStack(R.id.createTeamFragment, true)
      } else if (currentFragment is BaseFragment) {
        (currentFragment).findNavController().navigateUp()
      }
    }
    // Opens the Atomic notification list and records a tap both as a Mixpanel event and as a
    // click_cta event.
    binding?.mainView?.atomicNotification?.setOnClickListener {
      if (viewModel.isTryAppSession()) return@setOnClickListener
      notificationIconClickMixpanelEvent()
      navController?.navigate(R.id.global_to_atomic_notification)
      trackToolbarIconClicks("Notification")
    }
  }

  /**
   * Finds the screen label from the last child fragment, while trackToolbarIconClicks uses the
   * first one. The Teams label depends on whether the user has a team, and unknown screens count
   * as "Mo Space". The label is stored in the shared MP_PREVIOUS_SCREEN so the next screen's
   * events can report it.
   */
  private fun chatIconClickMixpanelEvent() {
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav) as? NavHostFragment ?: return
    val childFragments = navHostFragment.childFragmentManager.fragments
    val lastFragment = childFragments.lastOrNull()
    val lastScreen = when (lastFragment) {
      is MoSpaceFragment -> "Mo Space"
      is TeamsFragment -> if (viewModel.hasTeam()) {
        "Team Space"
      } else {
        "Create or Join A Team"
      }
      is NewsFeedFragment -> "Feed"
      is CreateFragment -> "Create"
      is MoreFragment -> "More"
      else -> "Mo Space"
    }
    MixpanelConstants.MP_PREVIOUS_SCREEN = lastScreen
    viewModel.trackMixPanel(
      "button_clicked",
      mapOf(
        Pair("screen_name", lastScreen),
        Pair("button_text", "Chat"),
        Pair("context", "Header_Nav")
      )
    )
  }

  /**
   * Same lookup as the chat event, except that Teams always counts as "Team Space".
   */
  private fun notificationIconClickMixpanelEvent() {
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav) as? NavHostFragment ?: return
    val childFragments = navHostFragment.childFragmentManager.fragments
    val lastFragment = childFragments.lastOrNull()
    val lastScreen = when (lastFragment) {
      is MoSpaceFragment -> "Mo Space"
      is TeamsFragment -> "Team Space"
      is NewsFeedFragment -> "Feed"
      is CreateFragment -> "Create"
      is MoreFragment -> "More"
      else -> "Mo Space"
    }
    MixpanelConstants.MP_PREVIOUS_SCREEN = lastScreen
    viewModel.trackMixPanel(
      "button_clicked",
      mapOf(
        Pair("screen_name", lastScreen),
        Pair("button_text", "Notifications"),
        Pair("context", "Header_Nav")
      )
    )
  }

  /**
   * Resets the icon to the no-notification chat icon; the chat observer in initListeners may later
   * swap in the icon that shows new messages.
   */
  private fun setToolbarChatIcon() {
    binding?.mainView?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_no_notification)
  }

  /**
   * Maps the first child fragment to an analytics screen name; any other fragment counts as
   * "Header". AddTeamFragment and CreateTeamFragment both report "Create Team Screen".
   */
  private fun trackToolbarIconClicks(buttonText: String) {
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav)
    val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
    val screenName = when (currentFragment) {
      is MoSpaceFragment -> "Mospace Landing Screen"
      is EditProfileFragment -> "EditProfile"
      is DonationFragment -> "Toolbox Screen"
      is TeamsFragment -> "Team Onboarding Screen"
      is SetTeamPhysicalFragment -> "Team Physical Challenge Target Screen"
      is TeamMotivateFragment -> "Edit Team Profile Screen"
      is TeamSetFundTargetFragment -> "Team Fundraising Target Screen"
      is TeamActivityFragment -> "All team activity screen"
      is CreateTeamFragment -> "Create Team Screen"
      is TeamFundraiserFragment -> "Team fund raiser details screen"
      is StickerFragment -> "Camera Screen"
      is NewsFeedFragment -> "Newsfeed Landing Screen"
      is AddTeamFragment -> "Create Team Screen"
      is PrivateTeamRequestFragment -> "Private team request Screen"
      is TeamFundraisingCategorySelectFragment -> "Team fund raising category selection Screen"
      else -> "Header"
    }
    viewModel.track(
      "click_cta",
      mapOf(
        "button_text" to buttonText,
        "screen_name" to screenName
      )
    )
  }

  /**
   * On Teams, it shares the team join URL produced by UriHelper. On any other BaseFragment, it
   * shares the member's short MoSpace Uri with a "78" UTM parameter, or an empty string if the
   * member or Uri is missing. Toolbar tracking is skipped when a custom button triggered the
   * share.
   */
  fun shareMOSpace(isCustomButton: Boolean = false) {
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragm_nav)
    val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
    if (!isCustomButton) {
      trackToolbarIconClicks("Share Mo space")
    }
    if (currentFragment is TeamsFragment) {
      val shareText = UriHelper.parseShareTeamUrl(viewModel.memberLiveData.value?.team?.joinURL).toString()
      currentFragment.launchGlobalShareDialog(shareText,viewModel)
    } else if (currentFragment is BaseFragment) {
      val shareText =
        viewModel.memberLiveData.value?.mospaceUriShort?.appendUTMParameter("78")?.toString()
          ?: ""
      currentFragment.launchGlobalShareDialog(shareText,viewModel)
    }
  }

  /**
   * One listener handles every destination change. It binds the bottom navigation to the
   * NavController, records the previous screen for analytics, and then sets the chrome for the new
   * destination. Each branch sets only some properties, so anything a branch leaves out keeps the
   * state the previous destination left.
   */
  private fun visibilityNavElements(navController: NavController?) {
    navController?.addOnDestinationChangedListener { _, destination, _ ->
      try {
        with(binding?.mainView?.content?.btmNavigation) {
          if (this?.tag != "setup_done") {
            // setupWithNavController installs its own item listener; the setOnItemSelectedListener
            // call below replaces it.
            this?.setupWithNavController(navController)
            this?.tag = "setup_done"
          }
          try {
            with(binding?.mainView?.content?.btmNavigation) {
              if (this?.tag != "listener_added") {
                // In a try-app session, taps on Create, Teams and More return false, so the item
                // is not selected and no navigation happens. Every other tap navigates with
                // onNavDestinationSelected.
                this?.setOnItemSelectedListener { item ->
                  if (viewModel.isTryAppSession()) {
                    val allowedItems = setOf(R.id.createFragment, R.id.teamsFragment, R.id.moreFragment)
                    if (item.itemId in allowedItems) {
                      return@setOnItemSelectedListener false
                    }
                  }
                  item.onNavDestinationSelected(navController)
                  true
                }
                this?.tag = "listener_added"
              }
            }
          } catch (e: Exception) {
            Timber.e("JalreriaActivity: bottomNav listener exception: ${e.message}")
          }
        }
      } catch (e: Exception) {
        Timber.e("JalreriaActivity: visibilityNavElements-exception:${e.message}")
      }

      // Runs before the chrome is updated, so the analytics state already points at the new
      // destination.
      setPreviousScreenForMixpanel(destination)

      when (destination.id) {
        // Full-screen destinations: the toolbar and bottom bar are hidden, and back mode is set
        // for when the toolbar returns.
        R.id.homeFragment,
        R.id.settingsFragment,
        R.id.atomicNotificationFragment,
        R.id.findTeamFragment,
        R.id.joinTeamFragment,
        R.id.moreAppDataPermissionFragment
        -> {
          hideBottomNavigation()
          setToolbarVisibility(false)
          setBackButtonVisibility(true)
        }

        // Back mode is not set here; the toolbar chat click that opens this screen sets it.
        R.id.noTeamFragment -> {
          setToolTitle(R.string.team_chat)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
        }
        // The private request page keeps the bottom bar and an elevated app bar;
        // addElevation(true) is not undone by any branch here.
        R.id.privateTeamRequestFragment -> {
          setToolbarVisibility(true)
          setToolTitle(R.string.team_space)
          showOrHideToolbarCloseButton(false)
          showBottomNavigation()
          addElevation(true)
        }
        R.id.teamManageFragment -> {
          setToolbarVisibility(false)
          addElevation(true)
          showOrHideToolbarCloseButton(false)
          hideBottomNavigation()
        }
        R.id.searchWorkplaceFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
        }

        R.id.removeTeamMembersFragment -> {
          setToolTitle(R.string.localize_remove_members)
          setToolbarVisibility(true)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }
        R.id.replaceCaptainFragment -> {
          setToolTitle(R.string.localize_add_captain)
          setToolbarVisibility(true)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }
        R.id.removeCaptainRoleFragment -> {
          setToolTitle(R.string.localize_teams)
          setToolbarVisibility(true)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }

        // The title starts empty; the fragment can fill it through the public
        // setToolTitle(String).
        R.id.webViewFragment -> {
          setToolTitle("")
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }

        // Main tab: localised title, bottom bar, chat icon and bell, with back mode off.
        R.id.moSpaceFragment -> {
          setToolTitle(R.string.localise_mospace_userinfocard_title)
          showBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setToolbarChatIcon()
          setBackButtonVisibility(false)
        }
        R.id.teamSettingsFragment -> {
          setToolbarVisibility(false)
        }

        R.id.donationListFragment -> {
          setToolTitle(R.string.localise_donation_screen_title)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }
        R.id.thankDonorFragment -> {
          setToolTitle(R.string.localise_mospace_donations_say_thanks_button)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }

        R.id.dareGiveUpFragment,
        R.id.yourMogressFragment,
        R.id.setFundTargetFragment,
        R.id.allBestStepsFragment,
        R.id.setPhysicalFragment,
        R.id.hostEventFragment,
        R.id.setActivityFragment,
        R.id.addWayMoFragment,
        R.id.chooseActivityFragment,
        R.id.allPhysicalChallengeFragment,
        R.id.editEventFragment
        -> {
          setToolTitle(R.string.localise_mospace_userinfocard_title)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }

        R.id.editProfileFragment -> {
          setToolTitle(R.string.localize_mospace_edit_profile_title)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(true)
          setBackButtonVisibility(true)
        }
        // Back mode is not changed, so this tab keeps the navigation icon mode left by the
        // previous destination.
        R.id.donationFragment -> {
          setToolTitle(R.string.toolbox)
          showBottomNavigation()
          setToolbarChatIcon()
          showOrHideToolbarCloseButton(false)
        }
        R.id.stickerFragment -> {
          setToolTitle(R.string.create_menu_title)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setToolbarChatIcon()
          setBackButtonVisibility(false)
        }
        // This branch and the others that call setBlackStatusBar(true) hide the toolbar for
        // full-screen editing. Only the createFragment branch and
        // defaultBackActionForJalreriaCamera restore the normal status bar.
        R.id.stickerEditFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }
        R.id.stickerEditTextFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }
        R.id.profileImagePreviewFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }
        R.id.posterShareFragment,
        R.id.watchMoFragment,
        R.id.postToYourMoFragment
        -> {
          setToolTitle(R.string.localise_request_donations_navigation_title)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }
        R.id.textPostCreateFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }
        R.id.textPostPreviewFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }
        R.id.fundraisingGenFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }

        R.id.posterFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }
        R.id.teamsFragment -> {
          setToolTitle(R.string.team_space)
          showBottomNavigation()
          setToolbarChatIcon()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(false)
        }
        R.id.teamPhysicalActivityFragment -> {
          setToolTitle(R.string.localise_searchmember_teams)
          showBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }
        // Team setup screens show the close button, which the close listener in
        // initToolBarButtonListener uses to leave the flow.
        R.id.setTeamPhysicalFragment,
        R.id.teamMotivateFragment,
        R.id.teamSetFundTargetFragment,
        R.id.teamActivityFragment,
        R.id.createTeamFragment,
        R.id.addTeamFragment
        -> {
          setToolTitle(R.string.localise_searchmember_teams)
          hideBottomNavigation()
          setToolbarVisibility(true)
          showOrHideToolbarCloseButton(true)
          setBackButtonVisibility(true)
        }
        R.id.teamFundraiserFragment -> {
          setToolTitle(R.string.localise_searchmember_teams)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(true)
          setToolbarVisibility(true)
          setBackButtonVisibility(true)
        }
        R.id.global_to_sticker -> {
          setToolTitle(R.string.localise_notification_permission_title)
          showBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }
        R.id.newsFeedFragment -> {
          setToolTitle(R.string.localise_stream_screen_title)
          showBottomNavigation()
          setToolbarChatIcon()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(false)
        }
        R.id.miniMoSpaceFragment -> {
          hideBottomNavigation()
          setToolbarVisibility(false)
        }
        R.id.teamFundraisingLeaderboardFragment -> {
          setToolTitle(R.string.leaderboard_title)
          setToolbarVisibility(true)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
        }
        R.id.teamSearchFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          addElevation(true)
        }
        R.id.teamDistanceLeaderboardFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
        }
        R.id.streamFeedComments -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
        }
        R.id.teamFundraisingCategorySelectFragment -> {
          setToolTitle(R.string.localise_searchmember_teams)
          hideBottomNavigation()
          setToolbarVisibility(true)
          showOrHideToolbarCloseButton(true)
          setBackButtonVisibility(true)
        }
        R.id.createCompanyFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
        }
        R.id.searchCompanyFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
        }
        R.id.moreFragment -> {
          setToolTitle(R.string.more_menu_title)
          showBottomNavigation()
          setToolbarChatIcon()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(false)
        }
        R.id.createFragment -> {
          setToolTitle(R.string.create_menu_title)
          showBottomNavigation()
          setToolbarChatIcon()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(false)
          setBlackStatusBar(false)
        }
        R.id.stickerShareFragment -> {
          setToolbarVisibility(false)
          hideBottomNavigation()
          showOrHideToolbarCloseButton(false)
          setBackButtonVisibility(true)
          setBlackStatusBar(true)
        }
      }
    }
  }

  /**
   * The current id moves to previous only when the destination changes, so a repeat event for the
   * same destination keeps the earlier previous screen. Example: moSpace then editProfile sets
   * previous to moSpace, and MP_PREVIOUS_SCREEN becomes "Mo Space" unless it was "Complete
   * Profile". A previous id not listed below leaves the label unchanged.
   */
  private fun setPreviousScreenForMixpanel(destination: NavDestination) {
    if (viewModel.currentFragmentId != null && (
        (viewModel.currentFragmentId != null && viewModel.currentFragmentId != destination.id)
        )
    ) {
      viewModel.previousFragmentId = viewModel.currentFragmentId
    }
    viewModel.currentFragmentId = destination.id

    when (viewModel.previousFragmentId) {
      R.id.moSpaceFragment -> {
        // A more specific label set elsewhere ("Complete Profile", or "Create or Join A Team" for
        // Teams) is kept instead of being replaced by the tab name.
        if (MP_PREVIOUS_SCREEN != "Complete Profile") MP_PREVIOUS_SCREEN =
          "Mo Space"
      }

      R.id.teamsFragment -> {
        if (MP_PREVIOUS_SCREEN != "Create or Join A Team") MP_PREVIOUS_SCREEN =
          "Team Space"
      }

      R.id.createFragment -> MP_PREVIOUS_SCREEN = "Create"
      R.id.stickerFragment -> MP_PREVIOUS_SCREEN = "Camera"
      R.id.moreFragment -> MP_PREVIOUS_SCREEN = "More"
      R.id.newsFeedFragment -> MP_PREVIOUS_SCREEN = "Feed"
      R.id.settingsFragment -> MP_PREVIOUS_SCREEN = "Settings"
    }
  }

  /**
   * Sets the title text exactly as given; the private overload below takes a string resource and
   * localises it first.
   */
  fun setToolTitle(title: String) {
    binding?.mainView?.toolbar?.title = title
  }

  private fun setToolTitle(@StringRes title: Int) {
    binding?.mainView?.toolbar?.title = viewModel.localiseString(this, title)
  }

  fun hideBottomNavigation() {
    binding?.mainView?.content?.btmNavigation?.visibility = View.GONE
  }

  /**
   * The toolbar is shown after AppConstants.DateTime.DELAY_100_IN_MILLIS through a new main-looper
   * Handler, not the handler field, while the bottom bar appears at once.
   */
  fun showBottomNavigation() {
    Handler(Looper.getMainLooper()).postDelayed({
      runOnUiThread { setToolbarVisibility(true) }
    }, AppConstants.DateTime.DELAY_100_IN_MILLIS)
    binding?.mainView?.content?.btmNavigation?.visibility = View.VISIBLE
    Timber.e("JalreriaActivity : setupNavControl")
  }

  private fun showOrHideToolbarCloseButton(shouldShow: Boolean) {
    binding?.mainView?.close?.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  /**
   * Returns false when the NavController or app bar configuration is missing, or when navigateUp
   * throws, so the system default then applies.
   */
  override fun onSupportNavigateUp(): Boolean {
    return try {
      navController?.let { navControl ->
        appBarConfiguration?.let { appBarConfig ->
          NavigationUI.navigateUp(navControl, appBarConfig)
        } ?: false
      } ?: false
    } catch (e: Exception) {
      Timber.tag("onSupportNavigateUp").e("Error: $e")
      return false
    }
  }

  /**
   * Leaving the camera flow: the create-post flag is cleared, the feed filter goes back to
   * EVERYTHING, one entry is popped and the normal status bar is restored.
   */
  fun defaultBackActionForJalreriaCamera() {
    viewModel.isFromCreatePost.postValue(false)
    viewModel.newsFeedSelectedTabLiveData.postValue(NewsFeedFragment.FILTER.EVERYTHING)
    navController?.popBackStack()
    setBlackStatusBar(false)
  }

  fun addElevation(shouldElevate: Boolean) {

    // An elevated app bar uses the toDp extension's value for 10; otherwise it is flat.
    binding?.mainView?.appbar?.elevation = if (shouldElevate) {
      10.toDp.toFloat()
    } else {
      0.0f
    }
  }

  fun setChatStatus() {
    viewModel.setChatStatus()
  }

  /**
   * Refreshes the unseen dot only after live updates have started, since initAtomicLiveUpdate
   * turning true is what starts the stream container.
   */
  fun fetchNotifications() {
    if (viewModel.initAtomicLiveUpdate.value == true) {
      checkNotificationUnseen()
    }
  }

  /**
   * Errors from the unread-count check are logged and swallowed, so fragments can call this at any
   * time.
   */
  fun checkChatDot() {
    try {
      viewModel.checkChatUnreadCount()
    } catch (e: Exception) {
      Timber.e("JalreriaActivity : checkChatDot - exception:${e.message}")
    }
  }

  /**
   * Each bottom-navigation title is taken from its string resource and passed through the view
   * model's String localiser; items missing from the menu are skipped.
   */
  private fun updateBottomMenuText() {
    val mospaceItem = binding?.mainView?.content?.btmNavigation?.menu?.findItem(R.id.moSpaceFragment)
    val newsFeedItem = binding?.mainView?.content?.btmNavigation?.menu?.findItem(R.id.newsFeedFragment)
    val createItem = binding?.mainView?.content?.btmNavigation?.menu?.findItem(R.id.createFragment)

    val teamItem = binding?.mainView?.content?.btmNavigation?.menu?.findItem(R.id.teamsFragment)
    val moreItem = binding?.mainView?.content?.btmNavigation?.menu?.findItem(R.id.moreFragment)

    mospaceItem?.title = viewModel.localiseString(getString(R.string.mospace_menu_title))
    newsFeedItem?.title = viewModel.localiseString(getString(R.string.feed_menu_title))
    createItem?.title = viewModel.localiseString(getString(R.string.create_menu_title))

    teamItem?.title = viewModel.localiseString(getString(R.string.team_menu_title))
    moreItem?.title = viewModel.localiseString(getString(R.string.more_menu_title))
  }

  /**
   * On each ACTION_DOWN outside the focused text field's visible rectangle, a delayed check runs.
   * If shouldCloseKeyboard is true, it hides the keyboard and clears focus. If not, it only sets
   * the flag back to true, so a screen can keep the keyboard for one outside tap. The touch is
   * always passed on to super.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      // reset editText focus and hide keyboard
      val currentFocus = currentFocus

      if (currentFocus != null &&
        (currentFocus is TextInputEditText || currentFocus is EditText)
      ) {
        val rect = Rect()
        currentFocus.getGlobalVisibleRect(rect)
        val x = event.x.toInt()
        val y = event.y.toInt()

        if (!rect.contains(x, y)) {
          // The delay lets the tapped view handle the touch first, for example by setting
          // shouldCloseKeyboard to false, before the check runs.
          handler.postDelayed({
            // hide the keyboard only when allowed, otherwise re-allow it for the next touch
            if (viewModel.shouldCloseKeyboard.value == true) {
              val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
              imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
              currentFocus.clearFocus()
            } else {
              viewModel.shouldCloseKeyboard.value = true
            }
          }, AppConstants.DateTime.DELAY_500_IN_MILLIS)
        }
      }
    }

    return super.dispatchTouchEvent(event)
  }

  override fun onDestroy() {
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  /**
   * The right button opens this app's system settings and the left one does nothing. The save call
   * runs as soon as the dialog is shown, whichever button is pressed later.
   */
  private fun showPermissionAlert() {
    showAlert(
      viewModel.localiseString(this@JalreriaActivity, R.string.permission_notification_title),
      viewModel.localiseString(this@JalreriaActivity, R.string.permission_notification_description),
      viewModel.localiseString(this@JalreriaActivity, R.string.permission_settings),
      viewModel.localiseString(this@JalreriaActivity, R.string.localise_cancel),
      object : DialogCallback {
        override fun rightButtonCallBack() {
          Timber.tag("notification-permission").d("Settings opened")
          this@JalreriaActivity.openAppSettings()
        }

        override fun leftButtonCallBack() {
        }
      }
    )
    viewModel.saveNotificationPermissionDialogClick()
  }

  /**
   * Requests review info from the Play In-App Review API asynchronously and launches the flow on
   * success; Play decides whether a review prompt actually appears. On failure, the exception is
   * cast to ReviewException and logged.
   */
  fun showReviewDialog() {
    val manager = ReviewManagerFactory.create(applicationContext)
    val request: Task<ReviewInfo> = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        // We can get the ReviewInfo object
        val reviewInfo: ReviewInfo = task.result
        Timber.tag("showReviewDialog: launchReviewFlow").d(task.toString())
        val flow: Task<Void> = manager.launchReviewFlow(this, reviewInfo)
        flow.addOnCompleteListener {
        }
      } else {
        // There was some problem, log or handle the error code.
        val reviewException = task.exception as ReviewException
        Timber.tag("showReviewDialog: addOnCompleteListener").e(reviewException)
      }
    }
  }

  /**
   * Global-menu logout: the tap is tracked first, then the same logout path as an invalid session
   * runs.
   */
  fun logoutUserFromApp() {
    viewModel.trackGlobalMenuEventClickCta("Log out")
    Timber.tag("handleLogoutUser").d("drawListener")
    Timber.tag("LogOutUser").e("JalreriaActivity: drawListener")
    handleLogoutUser()
  }

  /**
   * Shows the settings dialog; eventListener runs through the dialog's dismissListener each time
   * it is dismissed.
   */
  fun showSettingsDialog(eventListener: () -> Unit) {
    val moreSettingsDialog = MoreSettingsDialog.newInstance()
    moreSettingsDialog.show(supportFragmentManager, moreSettingsDialog.javaClass.name)
    moreSettingsDialog.dismissListener = {
      eventListener()
    }
  }

  /**
   * Shows the post-type chooser, tagged with its class name in the fragment manager.
   */
  fun showPostTypeSelectorDialog() {
    val option = PostOptionDialog.newInstance()
    option.show(supportFragmentManager, option.javaClass.name)
  }

  /**
   * Does nothing until the root view is attached to the window. A black bar uses the
   * background_black colour with light icons; otherwise the bar is transparent with dark icons.
   * Errors are logged, not thrown.
   */
  fun setBlackStatusBar(shouldSetBlack: Boolean) {
    try {
      val rootView = binding?.root
      val window = window
      if (rootView != null && window != null && rootView.isAttachedToWindow) {
        WindowCompat.getInsetsController(window, rootView).let { window ->
          window.isAppearanceLightStatusBars = !shouldSetBlack
        }
        window.statusBarColor = if (shouldSetBlack) getColor(R.color.background_black) else Color.TRANSPARENT
      }
    } catch (e: Exception) {
      Timber.tag("setBlackStatusBar").e("Error: $e")
    }
  }

  /**
   * A new NavOptions is built on each access: new screens slide in from the right, and popping
   * slides them back out to the right.
   */
  val cameraNavOptions: NavOptions get() {
    return NavOptions.Builder()
      .setEnterAnim(R.anim.slide_in_right)
      .setExitAnim(R.anim.slide_out_left)
      .setPopEnterAnim(R.anim.slide_in_left)
      .setPopExitAnim(R.anim.slide_out_right)
      .build()
  }

  companion object {

    /**
     * Plain explicit intent with no extras; callers add "APP_LINK" or push extras themselves.
     */
    fun newIntent(context: Context): Intent {
      return Intent(context, JalreriaActivity::class.java)
    }
  }

  /**
   * Queued analytics events are flushed each time the activity leaves the foreground.
   */
  override fun onPause() {
    super.onPause()
    viewModel.flushMixpanelEvents()
  }
}
