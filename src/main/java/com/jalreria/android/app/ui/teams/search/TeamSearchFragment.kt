/*
 * Lets the user search teams by name, page through the results and ask to join one, restyling
 * itself when opened from sign-up. Typing more than two characters calls searchTeams, which resets
 * paging and asks the view model to search. Results come back through teamListMutableLiveData into
 * updateSearchResults, and the scroll listener asks for further pages. The isLoading and
 * isLastPage flags are shared between these paths and stop overlapping page requests. A join click
 * stores requestedTeam and sends the request; once member data is emitted, the memberLiveData
 * observer navigates onward after a 2 second delay.
 */
package com.jalreria.android.app.ui.teams.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentTeamSearchBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.adapter.TeamsSearchListAdapter
import com.jalreria.android.app.ui.afterSignup.JoinTeamFragment
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showKeyboard
import com.jalreria.android.app.utils.showSnackbar
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TeamSearchFragment : BaseTeamFragment() {

    /**
     * Set in onCreateView; every use goes through a safe call, so the UI updates do nothing while
     * it is null.
     */
    private var mBinding: FragmentTeamSearchBinding? = null
    /**
     * Assigned in onAttach and used for colours, localised strings and searches; reading it before
     * onAttach throws UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context

    //Variables
    internal var isLastPage = false
    /**
     * Set true when page 1 or a further page is requested and false in updateSearchResults, so the
     * scroll listener never asks for a page while one is pending. isLastPage is copied from
     * viewModel.isAllDataLoaded on each result and stops further paging.
     */
    internal var isLoading = false
    /**
     * Read from the arguments, passed on to the category screen after skip, and passed on to the
     * join screen.
     */
    private var sourceScreen = ""
    private var isHaveLastCampaign = false
    private var isFromSignUp: Boolean = false
    /**
     * When true, back navigation pops three named destinations, each inclusively, instead of
     * popping one entry.
     */
    private var isClearAllBackStack: Boolean = false
    private var teamsListAdapter: TeamsSearchListAdapter? = null
    /**
     * Scoped to this fragment and built by the factory from getGraph(), so it is created again for
     * each new fragment instance.
     */
    internal val viewModel: TeamSearchViewModel by viewModels {
        getGraph().teamSearchViewModelFactory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentTeamSearchBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before getBundleData, because updateSignUpTeamSearchUi passes
        // isFromSignUp to the adapter, and the adapter only exists after initView.
        initView()
        setListeners()
        getBundleData()
        viewModel.error.observe(viewLifecycleOwner) {
            view.rootView.showSnackbar(
                message = it,
                isError = true
            )
        }
        // Each emission goes to updateSearchResults. Whether the list shows is decided by the
        // current query length, not by the emission itself.
        viewModel.teamListMutableLiveData.observe(viewLifecycleOwner) {
            updateSearchResults(teamsList = it)
        }
        // System bar margins are applied only when the host is LoginSignUpActivity; other hosts
        // keep the layout unchanged.
        if (activity is LoginSignUpActivity) {
            mBinding?.clSearchTeamParent?.let { view ->
                (activity as LoginSignUpActivity).applySystemBarMargins(view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the screen-time event on each resume; onPause ends it, so each visible period is
        // tracked once.
        startTrackScreenTimeEvent()
    }

    private fun getBundleData() {
        // Missing arguments fall back to an empty source screen and false flags, which gives the
        // normal, non-sign-up behaviour.
        sourceScreen = arguments?.getString("SOURCE_SCREEN") ?: ""
        isClearAllBackStack = arguments?.getBoolean("IS_CLEAR_ALL_BACK_STACK") ?: false
        isFromSignUp = arguments?.getBoolean("IS_FROM_SIGNUP") ?: false
        isHaveLastCampaign = arguments?.getBoolean("IS_HAVE_LAST_CAMPAIGN") ?: false
        if (isFromSignUp) {
            updateSignUpTeamSearchUi()
        }
    }

    /**
     * Switches to a dark theme: a black background, white text and tints, and the navigation
     * header instead of the plain header.
     */
    private fun updateSignUpTeamSearchUi() {
        val blackColor = ContextCompat.getColor(mContext, R.color.black)
        val whiteColor = ContextCompat.getColor(mContext, R.color.white)
        val whiteTintColorState = ContextCompat.getColorStateList(mContext, R.color.white)
        mBinding?.apply {
            clHeader.visibility = View.GONE
            clHeaderNav.visibility = View.VISIBLE
            viewToolbarDivider.visibility = View.INVISIBLE
        }
        mBinding?.clSearchTeamParent?.setBackgroundColor(blackColor)
        mBinding?.tvSearchMessage?.setTextColor(whiteColor)
        mBinding?.tvNoResultsMessage?.setTextColor(whiteColor)
        mBinding?.ivTeamSearchLogo?.imageTintList = whiteTintColorState
        mBinding?.ivTeamSearchArrow?.imageTintList = whiteTintColorState
        mBinding?.llEditSearch?.setBackgroundColor(whiteColor)
        mBinding?.tvNoResultsMessage?.setBackgroundColor(blackColor)
        mBinding?.tvNoResultsMessage?.setTextColor(whiteColor)
        mBinding?.etSearchTeam?.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(mContext, R.drawable.ic_search_org),
            null,
            null,
            null
        )
        teamsListAdapter?.updateFromScree(isFromSignUp)
    }

    /**
     * This method will update the search result
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateSearchResults(teamsList: List<TeamsSearchListAdapter.TeamInfoData>) {
        teamsListAdapter?.updateFromScree(isFromSignUp)
        if (mBinding?.groupTeamSearchLanding?.visibility == View.VISIBLE) {
            mBinding?.groupTeamSearchLanding?.visibility = View.GONE
        }
        if (mBinding?.rvTeamsList?.visibility != View.VISIBLE) {
            mBinding?.rvTeamsList?.visibility = View.VISIBLE
        }
        mBinding?.progressLoading?.visibility = View.INVISIBLE
        mBinding?.progressLoadingNav?.visibility = View.INVISIBLE
        // Only queries longer than two characters fill the list. For example, "ab" falls back to
        // the landing page, while "abc" passes the results and whether this is page 1 to the
        // adapter.
        val length = viewModel.searchText.length
        if (length > 2) {
            teamsListAdapter?.updateList(newList = teamsList, isFirstPage = viewModel.page == 1)
        } else {
            setDefaultLandingPage()
        }
        // The no-results text needs both an empty result and a query of at least three characters,
        // so clearing the query never shows it.
        mBinding?.tvNoResultsMessage?.visibility =
            if (teamsList.isEmpty() && viewModel.searchText.length > 2) View.VISIBLE else View.GONE
        // Resetting isLoading here lets the scroll listener request the next page, unless the view
        // model reports all data loaded.
        isLastPage = viewModel.isAllDataLoaded
        isLoading = false
    }

    /**
     * This method will show the default landing page search list
     */
    private fun setDefaultLandingPage() {
        // Shared by the close button and by short-query results; both progress bars are hidden so
        // no spinner stays after a search is abandoned.
        mBinding?.rvTeamsList?.visibility = View.GONE
        mBinding?.tvNoResultsMessage?.visibility = View.GONE
        mBinding?.groupTeamSearchLanding?.visibility = View.VISIBLE
        mBinding?.progressLoading?.visibility = View.INVISIBLE
        mBinding?.progressLoadingNav?.visibility = View.INVISIBLE
    }

    private fun setListeners() {
        mBinding?.etSearchTeam?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // Each change that leaves more than two characters starts a new search from page
                // 1.
                if (length > 2) {
                    searchTeams(s.toString())
                    mBinding?.ivClose?.visibility = View.VISIBLE
                } else {
                    mBinding?.progressLoading?.visibility = View.INVISIBLE
                    // Clearing searchText makes any late result for the old query fall to the
                    // landing page in updateSearchResults, because its length check then fails.
                    viewModel.searchText = ""
                    mBinding?.ivClose?.visibility = View.GONE
                    mBinding?.groupTeamSearchLanding?.visibility = View.VISIBLE
                    mBinding?.tvNoResultsMessage?.visibility = View.GONE
                    teamsListAdapter?.clearList()
                    mBinding?.rvTeamsList?.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding?.ivClose?.setOnClickListener {
            // Clearing the text fires onTextChanged with length 0, which runs the short-query
            // branch; paging is then reset in the view model.
            mBinding?.etSearchTeam?.text?.clear()
            viewModel.resetPageLoading()
            setDefaultLandingPage()
        }
        mBinding?.ivBack?.setOnClickListener { fragmentBackNavigation() }
        mBinding?.tvBack?.setOnClickListener { fragmentBackNavigation() }
        mBinding?.tvSkip?.setOnClickListener {
            searchTeamSkipAction()
        }
        // Acts only when requestedTeam is set, that is, after a join click. The 2000 ms delay is
        // guarded by isAdded and the view check, so nothing runs once the fragment is detached or
        // its view is gone.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) {
            viewModel.requestedTeam?.apply {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded || view == null) return@postDelayed
                    showLoader(false)
                    // A null category counts as neither school nor uni and is passed on as an
                    // empty string.
                    val isSchoolOrUni =
                        fundraisingCategory == "school" || fundraisingCategory == "uni"
                    mBinding?.etSearchTeam.hideKeyboard()
                    if (isFromSignUp) {
                        navigateToSignJoinedTeamFragment(
                            isSchoolOrUni = isSchoolOrUni,
                            category = fundraisingCategory ?: ""
                        )
                    } else {
                        fragmentBackNavigation()
                    }
                }, 2000)
            }
        }
    }

    /**
     * This method will take an action for click skip button
     */
    private fun searchTeamSkipAction() {
        // The view model decides between the fundraising group screen, which receives
        // sourceScreen, and the goodies screen.
        if (viewModel.isCategoryEnabled()) {
            findNavController().navigate(
                R.id.fundraisingGroupSelectionFragment,
                Bundle().apply { putString("SOURCE_SCREEN", sourceScreen) }
            )
        } else {
            findNavController().navigate(
                R.id.goodiesFragment
            )
        }
    }

    /**
     * Navigate to join team screen according to category
     */
    private fun navigateToSignJoinedTeamFragment(
        isSchoolOrUni: Boolean,
        category: String
    ) {
        // Navigation is skipped when the fragment is not visible, for example when the delayed
        // callback fires while another screen covers it.
        if (isVisible) {
            mBinding?.etSearchTeam.hideKeyboard()
            findNavController().navigate(
                R.id.joinTeamFragment,
                JoinTeamFragment.getDataBundle(
                    sourceScreen,
                    isFromSignUp,
                    isHaveLastCampaign,
                    isSchoolOrUni,
                    category
                )
            )
        }
    }

    /**
     * This method will take an action for back navigation
     */
    private fun fragmentBackNavigation() {
        mBinding?.etSearchTeam.hideKeyboard()
        // Each inclusive pop removes that destination and everything above it. A pop whose
        // destination is not on the back stack changes nothing, so the three calls work whichever
        // of them are present.
        if (isClearAllBackStack) {
            findNavController().popBackStack(
                R.id.teamManageFragment,
                true
            )
            findNavController().popBackStack(
                R.id.teamSettingsFragment,
                true
            )
            findNavController().popBackStack(
                R.id.captainJoinOrLeaveFragment,
                true
            )
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Setting isLoading and page 1 before the request means the scroll listener cannot ask for
     * page 2 of the new query until page 1 has arrived.
     */
    private fun searchTeams(searchText: String) {
        viewModel.searchText = searchText
        isLoading = true
        isLastPage = false
        mBinding?.progressLoading?.visibility = View.VISIBLE
        mBinding?.progressLoadingNav?.visibility = View.VISIBLE
        viewModel.page = 1
        viewModel.searchTeam(mContext, searchText)
    }

    private fun initView() {
        mBinding?.let { mBinding ->
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.etSearchTeam.showKeyboard()
            }, 100)
            mBinding.tvToolbarTitle.text =
                jalreriaViewModel.localiseString(mContext, R.string.join_a_team)
            mBinding.tvSearchMessage.text =
                jalreriaViewModel.localiseString(mContext, R.string.search_team_message)
            mBinding.etSearchTeam.hint =
                jalreriaViewModel.localiseString(mContext, R.string.search_team_hint)

            // requestedTeam must be set before the join request, because the memberLiveData
            // observer reads it to decide where to navigate.
            teamsListAdapter = TeamsSearchListAdapter { teamInfo ->
                viewModel.requestedTeam = teamInfo
                viewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Find Team",
                        "button_text" to "Join",
                        "context" to MixpanelConstants.MP_CURRENT_CONTEXT
                    )
                )
                joinRequestTeam(teamInfo)
            }
            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mBinding.rvTeamsList.layoutManager = linearLayoutManager
            mBinding.rvTeamsList.adapter = teamsListAdapter
            mBinding.rvTeamsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // A page is requested when the last item is on screen. For example, 5 visible
                    // children from position 15 out of 20 items gives 5 + 15 >= 20. The
                    // pastVisibleItems >= 0 check excludes -1, which is returned when there is no
                    // visible item.
                    if (!isLoading && !isLastPage && visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                        isLoading = true
                        viewModel.page++
                        viewModel.searchTeam(mContext, viewModel.searchText)
                    }
                }
            })
            // The title and the message are joined with a blank line between them into one text
            // view.
            val messages =
                localiseString(R.string.team_search_no_data_title) + "\n\n" + localiseString(R.string.team_search_no_data_message)
            mBinding.tvNoResultsMessage.text = messages
            mBinding.tvSkip.text = localiseString(R.string.localise_skip)
        }
    }

    private fun joinRequestTeam(team: TeamsSearchListAdapter.TeamInfoData) {
        showLoader(true)
        // A non-null emission is treated as an error: the loader hides and its message shows. A
        // null emission reloads the current member; the loader then stays until the memberLiveData
        // observer hides it after its delay.
        viewModel.requestJoinTeam(team.teamId).observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                showLoader(false)
                view?.rootView.showSnackbar(message = it.message.toString(), isError = true)
            } else {
                // Need to reload the current member
                jalreriaViewModel.reloadCurrentMember()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // Properties are rebuilt on each resume, so view_date records when this visit started. The
        // US locale keeps the timestamp's digits and zone offset in ASCII.
        viewModel.properties = (JSONObject().apply {
            put("screen_name", "Find Team")
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(
                    Date()
                )
            put("view_date", simpleDateFormat)
        })
    }

    private fun endTrackScreenTimeEvent() {
        // The event is only ended when properties exist, which means startTrackScreenTimeEvent has
        // run.
        viewModel.properties?.let {
            viewModel.endScreenTimeEvent(it)
        }
        // Set after ending the event, so the next screen's properties report this screen as the
        // previous one.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Find Team"
    }
}
