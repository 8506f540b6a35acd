/*
 * Lets the user search organizations by typing, then shows a result list, a no-results message or
 * a landing state, and saves the confirmed pick to the profile. onViewCreated localizes the views,
 * builds the adapter and list, wires the listeners, reads the arguments, and only then observes
 * the view model's error and result LiveData. Typing more than two characters stores the query in
 * viewModel.searchText and starts a search. Results flow back through updateSearchResults, which
 * picks the visible state from that stored query. Tapping a row asks for confirmation, and Yes
 * saves the category and organization name, reloads the member and pops the team-creation screens.
 */
package com.jalreria.android.app.ui.teams.searchCompany

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentSearchCompanyBinding
import com.jalreria.android.app.model.OrganizationData
import com.jalreria.android.app.ui.adapter.OrganizationSearchListAdapter
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.HtmlUiMessage
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showKeyboard
import com.jalreria.android.app.utils.showSnackbar

class SearchCompanyFragment : BaseTeamFragment() {

    /**
     * Set in onAttach and passed to every search request, so searches must not start before the
     * fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Nullable, so every view access goes through ?. and is skipped when there is no binding.
     */
    private var mBinding: FragmentSearchCompanyBinding? = null

    private var listAdapter: OrganizationSearchListAdapter? = null
    private var countryCode = ""

    private var isLoading: Boolean = false
    private var selectedCategory: String? = null
    private var sourceScreen: String? = null
    private var categoryLocKey: String? = null

    private val viewModel: SearchCompanyViewModel by viewModels { getGraph().searchCompanyViewModelFactory() }
    /**
     * True only when SOURCE_SCREEN is TEAM_CREATE; it decides whether the toolbar title may show.
     */
    private var isTeamFlow = false
    private var isClearAllBackStack = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchCompanyBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBundleData must follow initView, because it calls listAdapter?.updateTheme, which
        // would do nothing before the adapter exists.
        localizeViews()
        initView()
        setListeners()
        getBundleData()

        viewModel.error.observe(viewLifecycleOwner) { errorText ->
            view.rootView.showSnackbar(errorText, true)
        }
        viewModel.orgListMutableLiveData.observe(viewLifecycleOwner) { list ->
            updateSearchResults(list)
        }

    }

    private fun getBundleData() {
        val bundle = arguments
        isClearAllBackStack = bundle?.getBoolean("IS_CLEAR_ALL_BACK_STACK") ?: false
        // orEmpty turns a missing argument into an empty string, so these fields are not null
        // after this point.
        selectedCategory = bundle?.getString("SELECTED_CATEGORY").orEmpty()
        sourceScreen = bundle?.getString("SOURCE_SCREEN").orEmpty()
        categoryLocKey = bundle?.getString("CATEGORY_LOC_KEY").orEmpty()

        viewModel.setFundRaisingCategory(selectedCategory ?: "")

        // Only the team-creation entry point switches the adapter theme, sets the category-based
        // texts and turns on the team flow.
        if (sourceScreen == "TEAM_CREATE") {
            listAdapter?.updateTheme(false)
            viewModel.setTextViews(categoryLocKey ?: "")
            isTeamFlow = true
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSearchResults(list: List<OrganizationData>) {
        mBinding?.progressBarSearch?.visibility = View.GONE
        // The toolbar title shows only in the team flow while the stored query has two or fewer
        // characters.
        mBinding?.tvToolbarTitle?.isVisible = isTeamFlow && viewModel.searchText.length <= 2


        if (mBinding?.groupSearchWorkplaceLanding?.isVisible == true) {
            mBinding?.groupSearchWorkplaceLanding?.isVisible = false
        }
        if (mBinding?.rvWorkplaceList?.isVisible == false) {
            mBinding?.rvWorkplaceList?.isVisible = true
        }

        // This checks the stored query, not the result list. onTextChanged resets searchText to
        // empty once the text drops to two characters. So if "abc" is trimmed to "ab", a late
        // result for "abc" shows the landing page instead of a stale list.
        if (viewModel.searchText.length > 2) {
            if (list.isNotEmpty()) {
                mBinding?.groupNoResults?.isVisible = false
                listAdapter?.updateList(list)
            } else {
                mBinding?.groupNoResults?.isVisible = true
                mBinding?.rvWorkplaceList?.isVisible = false
                // This runs after the list is hidden, and the message embeds the query that
                // produced no matches.
                setNoResultsMessage()
            }
        } else {
            setDefaultLandingPage()
        }

    }

    private fun setDefaultLandingPage() {
        mBinding?.rvWorkplaceList?.isVisible = false
        mBinding?.groupNoResults?.isVisible = false
        mBinding?.groupSearchWorkplaceLanding?.isVisible = true
    }

    private fun setListeners() {
        viewModel.textSearchTitle.observe(viewLifecycleOwner) { message ->
            mBinding?.tvTitleOrgSearch?.text = message
        }
        viewModel.textSearchMessage.observe(viewLifecycleOwner) { message ->
            mBinding?.tvSearchMessage?.text = message
        }
        viewModel.textSearchHint.observe(viewLifecycleOwner) { message ->
            mBinding?.etSearchText?.hint = message
        }

        mBinding?.etSearchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit re-evaluates the length. Every change that leaves more than two characters
            // starts a new search, and shorter text clears both the query and the list.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Searching starts once more than two characters are entered
                val isSearchEnabled = (charSequence?.length ?: 0) > 2

                if (isSearchEnabled) {
                    searchWorkplaces(charSequence.toString())
                } else {
                    viewModel.searchText = ""
                    mBinding?.groupNoResults?.isVisible = false
                    listAdapter?.clearList()
                }
                mBinding?.ivClose?.isVisible = isSearchEnabled
                mBinding?.groupSearchWorkplaceLanding?.isVisible = !isSearchEnabled
                mBinding?.rvWorkplaceList?.isVisible = isSearchEnabled
                mBinding?.tvTitleOrgSearch?.isVisible = !isSearchEnabled
                // The spinner shows while a search is pending, and updateSearchResults hides it
                // when results arrive.
                mBinding?.progressBarSearch?.isVisible = isSearchEnabled
                mBinding?.tvToolbarTitle?.isVisible = !isSearchEnabled && isTeamFlow

            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        mBinding?.ivClose?.setOnClickListener {
            // Clearing the text also fires onTextChanged with length 0, which resets the query and
            // empties the adapter before the paging reset and the landing state below.
            mBinding?.etSearchText?.text?.clear()
            viewModel.resetPageLoading()
            setDefaultLandingPage()
        }

        mBinding?.tvCreateNewOrganization?.setOnClickListener {
            // The keyboard is hidden before leaving so it does not stay open over the next screen.
            mBinding?.root.hideKeyboard()
            navigateToCreateOrganizationScreen()

        }

        mBinding?.ivBackButton?.setOnClickListener {
            mBinding?.root.hideKeyboard()
            findNavController().popBackStack()
        }

        mBinding?.ivCloseButton?.setOnClickListener {
            closeButtonAction()
        }
    }

    private fun searchWorkplaces(searchText: String) {
        viewModel.searchText = searchText
        isLoading = true
        // The query is stored first, so updateSearchResults and the no-results message read the
        // same text that was searched.
        viewModel.searchWorkplaces(mContext, searchString = searchText, countryCodeSingUp = countryCode)
    }

    private fun initView() {
        mBinding?.apply {
            // Posted 100 ms later on the main thread, so the keyboard request runs after
            // onViewCreated returns instead of during view setup.
            Handler(Looper.getMainLooper()).postDelayed({
                etSearchText.showKeyboard()
            }, 100)

            tvSearchSubMessage.text =
                viewModel.localiseString(getString(R.string.localise_workplace_search_subtitle))
            // A tapped row is kept in the view model as requestedTeam before the confirmation
            // dialog opens.
            listAdapter = OrganizationSearchListAdapter(eventListener = { data ->
                viewModel.requestedTeam = data
                showOrgSelectionDialog(data)
            })

            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            mBinding?.rvWorkplaceList?.apply {
                this.layoutManager = layoutManager
                this.adapter = listAdapter
            }

            val createButtonSpanLabel =
                SpannableString(localiseString(R.string.organization_create_button_title)).apply {
                    // The span covers the whole localized label, from 0 to its length, so the
                    // entire button text is underlined.
                    setSpan(UnderlineSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            mBinding?.tvCreateNewOrganization?.text = createButtonSpanLabel

            mBinding?.groupNoResults?.isVisible = false
        }
    }

    private fun showOrgSelectionDialog(data: OrganizationData) {
        // Each "%@" in the localized title and message is replaced with the organization's title.
        showAlert(
            title = localiseString(R.string.join_or_alert_title)
                .replace("%@", "${data.title}", false),
            message = localiseString(R.string.join_or_alert_message)
                .replace("%@", "${data.title}", false),
            rightButtonLabel = localiseString(R.string.localize_yes),
            leftButtonLabel = localiseString(R.string.localize_no),
            callback = object : DialogCallback {

                // Choosing No saves nothing and leaves the search as it is.
                override fun leftButtonCallBack() {
                }

                override fun rightButtonCallBack() {
                    addOrganization(data)
                }
            })
    }

    private fun setNoResultsMessage() {
        // Builds the localized message, then a line break, then the query in bold. For a search of
        // "acme", the query shows as bold "acme" under the message.
        mBinding?.tvNoResultsMessage?.text =
            HtmlUiMessage(localiseString(R.string.group_selection_search_no_results_message)).plus(
                HtmlUiMessage("<br/>")
            ).plus(HtmlUiMessage(viewModel.searchText, bold = true)).resolve(context)
    }

    private fun addOrganization(data: OrganizationData) {
        // A missing title is sent as an empty name.
        updateOrganizationInProfile(data.title.orEmpty())
    }

    private fun closeButtonAction() {
        mBinding?.root.hideKeyboard()
        // Each of the three destinations is popped inclusively. A pop whose destination is not on
        // the back stack does nothing, so this closes whichever of these screens are present.
        findNavController().popBackStack(R.id.searchCompanyFragment, true)
        findNavController().popBackStack(R.id.teamFundraisingCategorySelectFragment, true)
        findNavController().popBackStack(R.id.createTeamFragment, true)
    }

    private fun updateOrganizationInProfile(orgName: String) {
        showLoader(true)
        // The update returns LiveData that is observed here. The loader is hidden on both success
        // and failure.
        viewModel.updateTeamFundraisingAndCompany(selectedCategory, orgName)
            .observe(viewLifecycleOwner) { isSuccess ->
                showLoader(false)
                if (isSuccess) {
                    // The current member is reloaded on success so the saved organization shows
                    // wherever that member is displayed.
                    jalreriaViewModel.reloadCurrentMember()
                    closeButtonAction()
                } else {
                    showError(R.string.localise_mospace_edit_profile_save_profile_error_message)
                }
            }


    }

    private fun navigateToCreateOrganizationScreen() {

        val bundle = Bundle().apply {
            putString("SELECTED_CATEGORY", selectedCategory)
            putString("SOURCE_SCREEN", sourceScreen)
            // The current query pre-fills the new organization's name. It is empty when two or
            // fewer characters were typed.
            putString("ORGANIZATION_NAME", viewModel.searchText)
        }

        findNavController().navigate(
            R.id.createCompanyFragment,
            bundle
        )
    }

    private fun localizeViews() {
        mBinding?.let {
            // Only the toolbar title is handed to the view model for localization.
            viewModel.localiseViews(it.tvToolbarTitle)
        }
    }


}
