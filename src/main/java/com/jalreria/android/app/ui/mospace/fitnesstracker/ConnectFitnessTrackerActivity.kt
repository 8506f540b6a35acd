/*
 * Screen that lists fitness data sources and lets the user connect or disconnect each one through
 * a browser page. onCreate inflates the layout and calls init. init builds the SDK connector from
 * the view model's credentials and makes sure an end-user id exists. It then asks the view model
 * for the source list, and the view model's LiveData feeds the adapter and the description text.
 * onResume fetches the list again, and the start and pause callbacks open and close a screen-time
 * analytics event around the visible period.
 */
package com.jalreria.android.app.ui.mospace.fitnesstracker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.ActivityConnectFitnessTrackerBinding
import com.jalreria.android.app.ui.activity.BaseActivity
import com.jalreria.android.app.ui.dialog.LoaderDialog
import com.jalreria.android.app.ui.mospace.fitnesstracker.adapter.FitnessSourceAdapter
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.garlerex.sdk.GarlerexSDK
import com.garlerex.sdk.event.GarlerexEvent
import com.garlerex.sdk.event.GarlerexEventListener
import com.garlerex.sdk.extension.showMessage
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.network.Source
import com.garlerex.sdk.rx.doInBackground
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConnectFitnessTrackerActivity : BaseActivity() {

    private var fitnessSourceAdapter: FitnessSourceAdapter? = null
    private var garlerexEventListener: GarlerexEventListener? = null
    /**
     * Starts as an empty string; it is replaced only when a fetched end-user id differs from the
     * stored value.
     */
    private var accessToken: String? = ""
    private var loaderDialog: LoaderDialog? = null
    private var connector: GarlerexSDK? = null
    private lateinit var binding: ActivityConnectFitnessTrackerBinding

    /**
     * The view model comes from the graph factory, so it gives the app id, secret key, partner
     * user id and all the analytics calls this screen uses.
     */
    private val viewModel by viewModels<FitnessTrackerConnectionViewModel> { graph.fitnessTrackerConnectionViewModel()}

    companion object {
        private const val TAG = "ConnectFitnessTrackerAc"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding  = ActivityConnectFitnessTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The `!!` requires the layout to contain a view with id main. Its top padding is the
        // status-bar inset plus 20 px.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<android.view.View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top + 20, systemBars.right, systemBars.bottom)
            insets
        }
        init()
    }

    private fun init() {
        initLocalization()
        initAuthSourceList()

        // A connector is built only when a partner user id is present. Without one, connector
        // stays null and the whole let block below is skipped, including initListeners.
        if (viewModel.partnerUserId.isNotNullOrBlank()) {
            applicationContext?.let {
                connector = GarlerexSdkSingleton.getInstance(
                    it,
                    GarlerexCredentials(viewModel.appId,viewModel.appSecretKey,viewModel.partnerUserId),
                    null
                )
            }
        }else{
            showLoader(false)
        }
        connector?.let {
            // This first getEndUserID call runs on the calling thread. Its data decides whether an
            // id must be fetched before the sources are loaded.
            val endUserId = it.getEndUserID().data
            if (endUserId.isNullOrBlank()) {
                showLoader(true)
                doInBackground({
                    try {
                        it.getEndUserID()
                    } catch (e: IOException) {
                        Logger.e(TAG, e)
                        showLoader(false)
                        // An IOException becomes an unsuccessful response carrying the
                        // invalid-access-token code. The result lambda then logs it instead of
                        // loading sources.
                        GarlerexResponse(error = GarlerexError(CoreNetworkClient.Companion.CoreErrorMap.ACCESS_TOKEN_INVALID.code,  message = e.localizedMessage))
                    }
                }){ accessTokenResponse ->
                    showLoader(false)
                        if (accessTokenResponse.successful) {
                            if (accessTokenResponse.data != accessToken) {
                                accessToken = accessTokenResponse.data
                            }
                            // endUserId is the value captured before the fetch, and it is blank on
                            // this path. So this log line runs every time a fetch succeeds.
                            if (endUserId == null || endUserId.isBlank()) {
                                Timber.d("EndUserId: $endUserId")
                            }
                            // The loader is shown again here. The sourceListLiveData observer
                            // hides it once the list arrives.
                            showLoader(true)
                            doInBackground {
                                viewModel.getSourceList(connector?.getUserInformation()?.data?.connectedSources?.toList(), false)
                            }
                        } else Timber.e("Error getting access token: " + accessTokenResponse.error?.toString())
                }
            } else {
                doInBackground {
                    viewModel.getSourceList(connector?.getUserInformation()?.data?.connectedSources?.toList(), false)
                }
            }
            // The observer is attached after the fetch has started. LiveData hands its current
            // value to a new active observer, so a result that arrives first is still delivered.
            initListeners()
        }

    }

    private fun initLocalization(){
        viewModel.localiseViews(binding.mtvBack,binding.mtvTitle,binding.mtvScreenTitle)
    }

    private fun initAuthSourceList() {
        // Each row click sends two analytics events. It then opens the revoke URL for a connected
        // source (isRevoke) or the connect URL otherwise. Clicks do nothing while connector is
        // null.
        fitnessSourceAdapter = FitnessSourceAdapter(
            isDarkMode = false,
            sourceList =  arrayListOf(),
            localiseString = viewModel::localiseString) { connectedSource ->
                connector?.let { connector ->
                    viewModel.track(
                        event = "click_cta",
                        parameter = mapOf(
                            "button_text" to if (connectedSource.isRevoke) "Disconnect" else "Connect",
                            "screen_name" to "Fitness Tracker Screen"
                        )
                    )

                    viewModel.trackMixPanel("button_clicked", mapOf(
                        "screen_name" to "Fitness Tracker",
                        "button_text" to when(connectedSource.sourceId){
                            Source.FITBIT.rawValue -> "Fitbit"
                            Source.GARMIN.rawValue -> "Garmin"
                            Source.STRAVA.rawValue -> "Strava"
                            else -> ""
                        },
                        "context" to "Mo_Space"))

                    openInBrowser {
                        if (connectedSource.isRevoke) connector.getRevokeDataSourceUrl(
                            connectedSource.sourceId, "www.tracker-app.example/app/mo-space"
                        )
                        else connector.getConnectDataSourceUrl(
                            connectedSource.sourceId, "www.tracker-app.example/app/mo-space"
                        )
                    }
                }
        }
        binding.rvSource.adapter = fitnessSourceAdapter
        binding.rvSource.layoutManager = LinearLayoutManager(binding.rvSource.context)
    }

    private fun initListeners() {
        binding.mtvBack.setOnClickListener {
            viewModel.trackMixPanel("button_clicked", mapOf(
                "screen_name" to "Fitness Tracker",
                "button_text" to "Back",
                "context" to "Mo_Space"))
            finish()
        }

        garlerexEventListener = object : GarlerexEventListener {
            override fun onEvent(event: GarlerexEvent) {
                // Events are not handled on this screen
            }
        }

        viewModel.sourceListLiveData.observe(this) {
            showLoader(false)
            it?.let {
                fitnessSourceAdapter?.setSource(it)
                // If at least one source can be revoked, the disconnect description is shown. For
                // example, a list with one connected and two unconnected sources shows the
                // disconnect text.
                val isConnect = it.any { it.isRevoke }
                binding.mtvDescription.text = viewModel.localiseString(this,if (isConnect) R.string.localize_fitness_disconnect_description else R.string.localize_fitness_connect_description)
            }
        }
    }

    /**
     * This runs after onCreate and on every return to the screen, such as coming back from the
     * browser. Connected sources are re-read each time, so a change made on the web page shows up
     * in the list.
     */
    override fun onResume() {
        super.onResume()

        connector?.let {
            showLoader(true)
            doInBackground {
                val data = it.getUserInformation().data
                viewModel.getSourceList(data?.connectedSources?.toList(), false)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        viewModel.track(
            event = "screenName",
            parameter = mapOf(
                "screen_name" to "Fitness Tracker Screen",
                "screen_class" to ConnectFitnessTrackerActivity::class.java.simpleName
            )
        )
        startTrackScreenTimeEvent()
    }

    /**
     * The callback produces the URL response through doInBackground. A successful response opens
     * its data as an ACTION_VIEW intent, and a failed one shows the error text.
     */
    private fun openInBrowser(callback: () -> GarlerexResponse<String>) {
        doInBackground(callback) {
            if (it.successful) startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(it.data.toString())))
            else showMessage("Error: ${it.error}")
        }
    }

    /**
     * The screen-time event is started and its properties are stored in the view model. onPause
     * reads them back to end the event.
     */
    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()

        val screenViewJson = JSONObject()
        screenViewJson.put("screen_name","Fitness Tracker")
        screenViewJson.put("previous_screen_name",
            MixpanelConstants.MP_PREVIOUS_SCREEN
        )
        screenViewJson.put("context","Mo_Space")
        // The pattern uses a numeric zone offset such as +0000, with Locale.US so the digits stay
        // ASCII on every device locale.
        screenViewJson.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.US).format(Date()))

        viewModel.setProperties(screenViewJson)
    }

    /**
     * The dialog is created on first show and reused after that. Hiding before any show is a no-op
     * because loaderDialog is still null.
     */
    fun showLoader(isShow: Boolean) {
        if (isShow) {
            if (loaderDialog == null) loaderDialog = LoaderDialog(this)
            loaderDialog?.startLoadingDialog()
        } else {
            loaderDialog?.dismissDialog()
        }
    }
    override fun onPause() {
        // The screen-time event is ended with the stored properties before the activity pauses.
        // The queued analytics events are flushed afterwards, so they include that end event.
        viewModel.getProperties()?.let { viewModel.endScreenTimeEvent(it) }
        super.onPause()
        viewModel.flushEvents()
    }
}
