/*
 * Shows the "More" menu as a list and turns each tap into an action, while timing how long the
 * screen is visible. Menu data flows from the view model's menuLiveData into MenuAdapter. A tap
 * gives back an index, and the item at that index is passed through getUtmAppliedMenuItem and then
 * to handleMenuTap, which picks a branch by its type string. Screen timing starts on resume and
 * ends on pause or when the settings dialog opens. The start and end calls share the view model's
 * properties and the static previous-screen value.
 */
package com.jalreria.android.app.ui.settings

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentMoreBinding
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.MenuAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.navigateSafely
import com.jalreria.android.app.utils.openInBrowser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

class MoreFragment : BaseTeamFragment() {

    private lateinit var binding: FragmentMoreBinding
    private var menuAdapter: MenuAdapter? = null
    /**
     * Built from the factory that getGraph() returns and scoped to this fragment, so it is
     * recreated along with the fragment.
     */
    private val viewModel: JalreriaViewModel by viewModels {
        getGraph().jalreriaViewModelFactory()
    }
    /**
     * Set in onAttach, so any use before attach throws an uninitialized-property error.
     */
    private lateinit var mContext: Context
    var navController: NavController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val jalreriaActivity = getActivity()
        // If no NavHostFragment is found, every later setup step is skipped, so the menu stays
        // empty and configuration is never fetched.
        val navHostFragment = jalreriaActivity?.supportFragmentManager
            ?.findFragmentById(R.id.fragm_nav) as? NavHostFragment ?: return
        navController = navHostFragment.navController

        // Must run before the observer is registered, because the observer updates menuAdapter
        // through a safe call and would silently drop data while it is null.
        initRecycler()
        viewModel.menuLiveData.observe(viewLifecycleOwner) {
            menuAdapter?.update(it)
        }

        localizeViews()

        lifecycleScope.launch {
            val app = (this@MoreFragment.getJalreriaActivity()?.application) ?: Application()
            viewModel.fetchConfiguration(app)
        }
    }

    private fun initRecycler() {
        // The click callback gets only an index, so the item is read from the adapter's current
        // list at tap time.
        menuAdapter = MenuAdapter(mutableListOf()) { index ->
            val item = menuAdapter?.list?.get(index)
            if (item != null) {
                val updatedItem = viewModel.getUtmAppliedMenuItem(item)
                handleMenuTap(updatedItem)
            }
        }
        binding.rvMenu.layoutManager = LinearLayoutManager(mContext)
        binding.rvMenu.adapter = menuAdapter
        val divider = ContextCompat.getDrawable(binding.rvMenu.context, R.drawable.ic_divider_extra_light)
        binding.rvMenu.addItemDecoration(ItemDecoration(divider, false, true, 0))
    }

    private fun handleMenuTap(selected: MenuAdapter.MenuData) {
        // Both tracking calls run for every tap, before the type check, so types that match no
        // branch are still tracked.
        viewModel.trackGlobalMenuEventClickCta(selected.key)
        viewModel.trackMoreMenuClickEventsMixPanel(selected.key)

        when (selected.type) {
            "external" -> {
                // Clears the previous-screen value when leaving for an outside destination, so the
                // next timed screen reports an empty previous screen.
                MixpanelConstants.MP_PREVIOUS_SCREEN = ""
                selected.uri.openInBrowser(mContext)
            }
            "webview" -> {
                MixpanelConstants.MP_PREVIOUS_SCREEN = ""
                getJalreriaActivity()?.launchWebView(selected.uri, selected)
            }
            "mailto" -> {
                MixpanelConstants.MP_PREVIOUS_SCREEN = ""
                getJalreriaActivity()?.loadMail(selected.uri)
            }
            "settings" -> {
                // remember this current screen
                MixpanelConstants.MP_PREVIOUS_SCREEN = "More"
                // Ends the More timing before the dialog opens; the callback then marks Settings
                // as the previous screen and starts a new More timing.
                endTrackScreenTimeEvent()
                val jalreriaActivity: JalreriaActivity? = getJalreriaActivity()
                jalreriaActivity?.showSettingsDialog {
                    MixpanelConstants.MP_PREVIOUS_SCREEN = "Settings"
                    startTrackScreenTimeEvent()
                }
            }
            "logout" -> {
                // GDPR values are cleared before the activity logs the user out.
                viewModel.clearGDPRValues()
                getJalreriaActivity()?.logoutUserFromApp()
            }
            "app-data-permissions" -> {
                findNavController().navigateSafely(R.id.action_moreFragment_to_moreAppDataPermissionFragment)
            }
        }
    }

    private fun localizeViews() {
        val version = viewModel.localiseString(mContext, R.string.menu_version)
        // Joins the localized label and the fixed version text through the x_space_y format
        // string.
        binding.tvAppVersion.text = getString(R.string.x_space_y, version, "9.11")
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // Replaces the properties on every start, and previous_screen_name is captured at this
        // moment, so later changes to the shared value do not alter this event.
        viewModel.properties = JSONObject().apply {
            put("screen_name", "More")
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", "More")
            put(
                "view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            )
        }
    }

    private fun endTrackScreenTimeEvent() {
        // Does nothing if no timing has started yet, because properties is still null.
        viewModel.properties?.let { viewModel.endScreenTimeEvent(it) }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }
}
