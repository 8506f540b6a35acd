/*
 * Runs the workplace step of registration, where the user searches organizations, confirms one,
 * skips, or goes to create a new one. Each text change above two characters asks the view model to
 * search, and results come back through orgListMutableLiveData to updateSearchResults, which
 * switches between the landing group, the result list and the no-results group. Choosing an
 * organization opens a yes/no dialog, and yes stores the company and calls
 * updateOrganizationInProfile, which waits for the view model's result and then opens the goodies
 * screen or shows an error. In onViewCreated, initView runs before setListeners and getBundleData,
 * so the adapter and countryCode exist before the first search can start.
 */
package com.jalreria.android.app.ui.searchWorkplace

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentSearchWorkplaceBinding
import com.jalreria.android.app.model.OrganizationData
import com.jalreria.android.app.ui.adapter.OrganizationSearchListAdapter
import com.jalreria.android.app.ui.registration.BaseRegistrationFragment
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.HtmlUiMessage
import com.jalreria.android.app.utils.UiColor
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showKeyboard
import com.jalreria.android.app.utils.showSnackbar
import java.util.Locale

class SearchWorkplaceFragment : BaseRegistrationFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so callbacks
     * that run after the view is gone do nothing.
     */
    private var mBinding: FragmentSearchWorkplaceBinding? = null
    /**
     * Assigned in onAttach and passed to searches and localisation; as lateinit, reading it before
     * onAttach throws.
     */
    private lateinit var mContext: Context

    private val viewModel: SearchWorkplaceViewModel by viewModels { getGraph().searchWorkplaceViewModelFactory() }
    private var listAdapter: OrganizationSearchListAdapter? = null

    private var isClearAllBackStack = false
    private var selectedCategory: String? = null
    private var selectedRole: String? = null
    private var sourceScreen: String? = null
    private var isLoading = false
    /**
     * Stays empty until initView reads the locale's country, and is empty if no locale is set; it
     * is sent with every search request.
     */
    private var countryCode: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchWorkplaceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listAdapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.clickHandler = this
        initView()
        setListeners()
        getBundleData()
    }

    private fun getBundleData() {
        // Missing argument keys fall back to false or "", so category, role and source are
        // non-null strings after this and are then handed to the view model.
        isClearAllBackStack = arguments?.getBoolean("IS_CLEAR_ALL_BACK_STACK") ?: false
        selectedCategory = arguments?.getString("SELECTED_CATEGORY") ?: ""
        selectedRole = arguments?.getString("SELECTED_ROLE") ?: ""
        sourceScreen = arguments?.getString("SOURCE_SCREEN") ?: ""
        viewModel.setFundRaisingCategoryAndRole(selectedCategory ?: "", selectedRole ?: "")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSearchResults(
        items: List<OrganizationData>
    ) {
        mBinding?.progressBarSearch?.visibility = View.GONE
        // Any response first hides the spinner and the landing group and shows the list, before
        // deciding what the result means.
        if (mBinding?.groupSearchWorkplaceLanding?.visibility == View.VISIBLE) {
            mBinding?.groupSearchWorkplaceLanding?.visibility = View.GONE
        }
        mBinding?.rvWorkplaceList?.visibility = View.VISIBLE
        // The text watcher resets searchText to "" once the field drops to two characters or
        // fewer, so a response that arrives afterwards shows the landing page again. For example,
        // typing "acme" starts a search, and deleting back to "ac" before it returns makes that
        // late result fall through to setDefaultLandingPage.
        if (viewModel.searchText.length > 2) { // Display results only if search text is greater than 2 characters else show default landing page again
            if (items.isEmpty()) {
                // An empty result swaps the list for the no-results group, whose message echoes
                // the query.
                mBinding?.groupNoResults?.visibility = View.VISIBLE
                mBinding?.rvWorkplaceList?.visibility = View.GONE
                setNoResultsMessage()
            } else {
                mBinding?.groupNoResults?.visibility = View.GONE
                listAdapter?.updateList(items) // Update the list
            }
        } else {
            setDefaultLandingPage()
        }
    }

    private fun setDefaultLandingPage() {
        mBinding?.rvWorkplaceList?.visibility = View.GONE // hide organization list
        mBinding?.groupNoResults?.visibility = View.GONE // hide no result text view
        mBinding?.groupSearchWorkplaceLanding?.visibility = View.VISIBLE // show existing landing page
    }

    private fun setListeners() {
        mBinding?.etSearchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The threshold is strict: "ab" clears the list and "abc" starts a search. Every
                // later change that keeps the length above 2 sends a new request with the full
                // current text.
                if ((s?.length ?: 0) > 2) { // Trigger API search only if above 2 characters entered in edit text
                    viewModel.searchText = s.toString()
                    isLoading = true
                    viewModel.searchWorkplaces(mContext, s.toString(), countryCode)
                } else {
                    // Clearing searchText here is what updateSearchResults checks to reject
                    // results for an abandoned query.
                    viewModel.searchText = ""
                    mBinding?.groupNoResults?.visibility = View.GONE
                    listAdapter?.clearList()
                }
                // All five toggles use the same length test. The spinner shown here stays visible
                // until updateSearchResults hides it.
                mBinding?.let {
                    it.ivClose.visibility = if ((s?.length ?: 0) > 2) View.VISIBLE else View.GONE
                    it.groupSearchWorkplaceLanding.visibility = if ((s?.length ?: 0) > 2) View.GONE else View.VISIBLE
                    it.rvWorkplaceList.visibility = if ((s?.length ?: 0) > 2) View.VISIBLE else View.GONE
                    it.tvTitleOrgSearch.visibility = if ((s?.length ?: 0) > 2) View.GONE else View.VISIBLE
                    it.progressBarSearch.visibility = if ((s?.length ?: 0) > 2) View.VISIBLE else View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding?.ivClose?.setOnClickListener {
            // Clearing the text fires the watcher with length 0, which already empties the list.
            // The page-loading reset and the landing call then follow.
            mBinding?.etSearchText?.text?.clear()
            viewModel.resetPageLoading()
            setDefaultLandingPage()
        }

        mBinding?.tvCreateNewOrganization?.setOnClickListener {
            mBinding?.root.hideKeyboard()
            navigateToCreateOrganizationScreen() // Navigate to create organization screen
        }

        // Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        viewModel.error.observe(viewLifecycleOwner) {
            mBinding?.root.showSnackbar(it, true) // Handle error message
        }

        viewModel.orgListMutableLiveData.observe(viewLifecycleOwner) { items ->
            updateSearchResults(items)
        }
    }

    private fun initView() {
        mBinding?.let { binding ->
            registrationViewModel.localiseViews(binding.tvBack, binding.tvSkip)
            Handler(Looper.getMainLooper()).postDelayed({ // Delay before showing the keyboard
                binding.etSearchText.showKeyboard()
            }, 100)
            // Each key ends with the category key, so a key "x" produces
            // "participation.category.search_text.x", and the hint and title follow the same
            // pattern.
            val sText = registrationViewModel.localiseString("participation.category.search_text.${registrationViewModel.getFundRaisingCategoryLocKey()}")
            val sHint = registrationViewModel.localiseString("participation.category.search_hint.${registrationViewModel.getFundRaisingCategoryLocKey()}")
            val sTitle = registrationViewModel.localiseString("participation.category.search_title.${registrationViewModel.getFundRaisingCategoryLocKey()}")

            binding.etSearchText.setHint(sHint)
            binding.tvTitleOrgSearch.text = sTitle
            binding.tvSearchSubMessage.text = registrationViewModel.localiseString(
                mContext, R.string.localise_workplace_search_subtitle
            )
            binding.tvSearchMessage.text = sText
            // A tapped row is stored as requestedTeam before the confirmation dialog opens.
            listAdapter = OrganizationSearchListAdapter { organization ->
                viewModel.requestedTeam = organization
                showOrgSelectionDialog(organization) // Show confirmation dialog for the selected organization
            }
            mBinding?.rvWorkplaceList?.let { rvWorkplaceList ->
                rvWorkplaceList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvWorkplaceList.adapter = listAdapter
            }

            val spannable = SpannableString(localiseString(R.string.organization_create_button_title))
            // The underline span covers the whole text, from 0 to its length.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // Underline the text
            mBinding?.tvCreateNewOrganization?.text = spannable // Set the text to underlined

            mBinding?.groupNoResults?.visibility = View.GONE
            // The locale is read once, from the LiveData's current value, so later locale changes
            // do not update countryCode.
            val locale: Locale? = registrationViewModel.localeMutableLiveData.value
            countryCode = locale?.country ?: ""
        }
    }

    private fun showOrgSelectionDialog(organization: OrganizationData) {
        // Each "%@" in the title and message is replaced by organization.title.toString().
        showAlert(
            localiseString(R.string.join_or_alert_title).replace("%@", organization.title.toString()),
            localiseString(R.string.join_or_alert_message).replace("%@", organization.title.toString()),
            localiseString(R.string.localize_yes),
            localiseString(R.string.localize_no), object : DialogCallback {
                // The company is stored in the registration view model before the profile update
                // runs.
                override fun rightButtonCallBack() { // Update organization in profile and navigate to next screen ie goodies screen
                    registrationViewModel.setSelectedCompany(organization.title)
                    // Call update organization API
                    updateOrganizationInProfile(organization.title)
                }

                override fun leftButtonCallBack() {
                }
            })
    }

    private fun setNoResultsMessage() {
        // The message is built from the localised text, a line break, and the query coloured with
        // the theme's colorPrimary, then resolved against the context.
        mBinding?.tvNoResultsMessage?.text = ((HtmlUiMessage(localiseString(R.string.group_selection_search_no_results_message))
            .plus(HtmlUiMessage("<br/>"))).plus(HtmlUiMessage(viewModel.searchText, color = UiColor(themeAttr = R.attr.colorPrimary)))).resolve(context)
    }

    override fun onClick(v: View?) {
        // Clicks arrive through the binding's clickHandler set in onViewCreated. Skip updates the
        // profile with a null organization, and back pops the navigation stack.
        when {
            v?.id == R.id.tv_skip -> {
                mBinding?.root.hideKeyboard()
                updateOrganizationInProfile(null) // Call update organization API with no org name
            }
            v?.id == R.id.tv_back -> {
                findNavController().popBackStack()
            }
        }
    }

    private fun updateOrganizationInProfile(
        title: String?
    ) {
        // Each call observes a fresh LiveData from the view model, and the loader stays up until
        // it emits. true opens the goodies screen and false shows the localised save error.
        showLoader(true)
        viewModel.updateMemberFundraisingMemberRole(selectedCategory, selectedRole, title).observe(viewLifecycleOwner) {
            showLoader(false)
            if (it) { // Navigate to goodies screen
                findNavController().navigate(SearchWorkplaceFragmentDirections.actionSearchWorkplaceFragmentToGoodiesFragment())
            } else {
                showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message) // Handle error message
            }
        }
    }

    private fun navigateToCreateOrganizationScreen() {
        // The current searchText is passed on as ORGANIZATION_NAME, so it is "" when two or fewer
        // characters were typed.
        val bundle = Bundle().apply {
            putString("SELECTED_CATEGORY", selectedCategory)
            putString("SELECTED_ROLE", selectedRole)
            putString("SOURCE_SCREEN", sourceScreen)
            putString("ORGANIZATION_NAME", viewModel.searchText)
        }
        findNavController().navigate(R.id.createOrganizationFragment, bundle)
    }
}
