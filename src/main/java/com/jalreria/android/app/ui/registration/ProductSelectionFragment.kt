/*
 * Shows a list of products the user can pick during registration. The picks live in the shared
 * registration view model, while a product-selection view model supplies the product list, the
 * rule for which picks may be combined, and analytics calls. initView seeds the selection map,
 * connects the adapter callbacks and redraws the list whenever the selection LiveData changes.
 * Continue and Skip both save the choice and move on to a destination that depends on the flow,
 * and Back returns to the previous screen. Screen-time tracking opens in onResume and closes in
 * onPause.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentProductSelectionBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.adapter.ProductSelectionAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.dialog.ProductErrorDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class ProductSelectionFragment : BaseRegistrationFragment(), View.OnClickListener {

    private var mBinding: FragmentProductSelectionBinding? = null
    /**
     * Built lazily on first access, using the factory that getGraph() provides.
     */
    private val productSelectionViewModel: ProductSelectionViewModel by viewModels { getGraph().productSelectionViewModelFactory() }
    private var selectionAdapter: ProductSelectionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentProductSelectionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The view is gone, but the fragment may still be alive, so the adapter and binding are
     * released here; later `?.` calls on them then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectionAdapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.let {
            localiseViews(it.tvTitle, it.tvSubTitle, it.btnContinue)
            localiseNavigation(it.tvBack, it.tvSkip)
        }
        initView()
        // System bar margins are applied only when the host is LoginSignUpActivity.
        if (activity is LoginSignUpActivity) {
            mBinding?.clProductSelection?.let {
                (activity as LoginSignUpActivity).applySystemBarMargins(it)
            }
        }
    }

    private fun initView() {
        mBinding?.let { binding ->
            // Seed the registration state with the current selection of every product
            val states = productSelectionViewModel.products.associate { product ->
                product.key to registrationViewModel.isProductSelected(product.key)
            }
            // Every product key is registered up front, so the map holds an entry even for
            // products that are not yet selected.
            registrationViewModel.setProducts(states)
            binding.setClickHandler(this)

            // The adapter keeps no selection of its own; it asks the registration view model
            // through the lambda, and the click callback decides whether a change is accepted.
            selectionAdapter = ProductSelectionAdapter(productSelectionViewModel.products.toList(),
                { type, isSelected ->
                    val selecteds = registrationViewModel.selectedProductsLiveData.value
                        ?.filter { it.value }
                        ?.mapNotNull { ProductSelectionViewModel.parseKey(it.key) }
                        ?.toTypedArray() ?: arrayOf()

                    // When canSelectProduct refuses the pick, the selection stays unchanged and an
                    // error dialog is shown instead.
                    if (ProductSelectionViewModel.canSelectProduct(ProductSelectionViewModel.parseKey(type), selecteds)) {
                        registrationViewModel.setProductSelected(type, isSelected)
                    } else {
                        ProductErrorDialog(registrationViewModel.localiseString(requireContext(), R.string.localise_move_pledge_error_title),
                            registrationViewModel.localiseString(requireContext(), R.string.localise_move_pledge_error_description),
                            registrationViewModel.localiseString(requireContext(), R.string.localise_continue))
                            .show(childFragmentManager, ProductErrorDialog::class.java.simpleName)
                    }
                }, { registrationViewModel.isProductSelected(it) }, ::localiseString, true)
            // Every change to the selection map redraws the whole list, because rows read their
            // state through the lambda.
            registrationViewModel.selectedProductsLiveData.observe(viewLifecycleOwner) {
                selectionAdapter?.notifyDataSetChanged()
            }
            binding.rvProducts.adapter = selectionAdapter
            binding.rvProducts.layoutManager = LinearLayoutManager(binding.rvProducts.context)
            // Adds a divider drawable between the rows.
            binding.rvProducts.addItemDecoration(
                ItemDecoration(ContextCompat.getDrawable(binding.rvProducts.context, R.drawable.ic_divider_black_60), true, true, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    override fun onStart() {
        super.onStart()
        // Fires each time the fragment becomes visible, not only on first creation.
        registrationViewModel.track("screenName",
            mapOf("screen_name" to "Product Selection Screen",
                "screen_class" to ProductSelectionFragment::class.java.simpleName))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                productSelectionViewModel.track("click_cta",
                    mapOf("button_text" to "Continue",
                        "screen_name" to "Product Selection Screen"))
                productSelectionViewModel.trackMixPanel("button_clicked",
                    mapOf("screen_name" to "Intent",
                        "button_text" to "Continue",
                        "context" to "SignUp_Login"))
                navigateNext()
            }

            // Skip records its own event but then follows the same path as Continue, including
            // saving the selection.
            R.id.tv_skip -> {
                productSelectionViewModel.track("click_cta",
                    mapOf("button_text" to "Skip",
                        "screen_name" to "Product Selection Screen"))
                navigateNext()
            }

            R.id.tv_back -> {
                productSelectionViewModel.track("click_cta",
                    mapOf("button_text" to "Back",
                        "screen_name" to "Product Selection Screen"))
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Both view models save the selection before navigation starts.
     */
    private fun navigateNext() {
        productSelectionViewModel.saveGrowSelected()
        registrationViewModel.saveGrowSelected()
        // Depending whether we've come from the signIn flow and whether we were reactivating
        when {
            registrationViewModel.isSignInOrReactivationFlow() -> {
                // Only an explicit true goes to the edit target screen; null or false goes to
                // participation.
                if (registrationViewModel.reactivationRequired.value != null && registrationViewModel.reactivationRequired.value == true) {
                    findNavController().navigate(R.id.action_productSelectionFragment_to_editTargetFragment)
                } else findNavController().navigate(R.id.action_productSelectionFragment_to_participationFragment)
            }
            else -> findNavController().navigate(R.id.action_productSelectionFragment_to_editTargetFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Paired with endTrackScreenTimeEvent, which reads back the properties stored here when the
     * screen pauses.
     */
    private fun startTrackScreenTimeEvent() {
        registrationViewModel.startScreenTimeEvent()
        registrationViewModel.setProperties(JSONObject().apply {
            put("screen_name", "Intent")
            put("previous_screen_name", "Location")
            put("context", "SignUp_Login")
            // Locale.US keeps the digits ASCII whatever the device locale; the pattern ends with a
            // numeric zone offset such as +0100.
            put("view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        })
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, the screen-time event is never closed.
        registrationViewModel.getProperties()?.let {
            registrationViewModel.endScreenTimeEvent(it)
        }
    }
}
