/*
 * Lets the user add fundraising products to their current selection and save it. On view creation,
 * initView seeds the view model's selection from each product's current state, then
 * initRecyclerView lists only unselected products that are compatible with the selected ones. Taps
 * go through a compatibility check before they change the selection in the shared view model, and
 * a LiveData observer redraws the list. Save hands the selection to updateProductSelection and
 * goes back on success. onResume and onPause bracket a screen-time event whose properties are kept
 * on jalreriaViewModel.
 */
package com.jalreria.android.app.ui.mospace

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentAddWayMoBinding
import com.jalreria.android.app.ui.adapter.ProductSelectionAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.dialog.ProductErrorDialog
import com.jalreria.android.app.ui.registration.ProductSelectionViewModel
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddWayMoFragment : BaseMoSpaceFragment() {

    /**
     * Scoped to this fragment and built by the graph's factory, it holds the product list and
     * selection state used by initView, the adapter listener and the save button.
     */
    private val productSelectionViewModel: ProductSelectionViewModel by viewModels {
        graph.productSelectionViewModelFactory()
    }
    private var selectionAdapter: ProductSelectionAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // A snapshot taken once per call, so the text and list below describe the selection as it
        // stood when the view was built.
        val products = productSelectionViewModel.products.toList()
        val selectedProducts = products.filter {
            productSelectionViewModel.isItemSelected(it.key)
        }

        val selectedTitles = selectedProducts.joinToString(", ") { it.title }
        mBinding?.apply {
            tvTitle.text = localiseString(R.string.localise_mospace_add_way_title)
            val localiseDesc = localiseString(R.string.localise_mospace_addway_subtitle)
            // With any selected products, the placeholder takes the selected titles joined by ", ", e.g.
            // "A, B". With none, the placeholder and its curly quotes are removed.
            tvDesc.text = when {
                selectedProducts.isNotEmpty() -> {
                    localiseDesc.replace("{PRODUCTS}", selectedTitles)
                }
                else -> {
                    localiseDesc.replace("\u2018{PRODUCTS}\u2019", "")
                }
            }
        }

        // mapNotNull drops keys that parseKey cannot turn into a type, so they add no constraint
        // to the compatibility checks below.
        val selectedType = selectedProducts.mapNotNull {
            ProductSelectionViewModel.parseKey(it.key)
        }.toTypedArray()

        val availableProducts = mutableListOf<ProductSelectionViewModel.ProductViewModel>()
        // A product is offered only if it is not yet selected and canSelectProduct accepts it
        // against all selected types. This fragment builds the list once; when the selection
        // changes later, the observer below only redraws it.
        products.forEach { product ->
            if (!productSelectionViewModel.isItemSelected(product.key)) {
                val canSelect = ProductSelectionViewModel.canSelectProduct(
                    ProductSelectionViewModel.parseKey(product.key),
                    selectedType
                )
                if (canSelect) {
                    availableProducts.add(product)
                }
            }
        }

        selectionAdapter = ProductSelectionAdapter(
            productList = availableProducts,
            listener = { key, isChecked ->
                val selectedItem = productSelectionViewModel.selectedProductsLiveData
                    .value?.filter { it.value }?.map { it.key }?.mapNotNull {
                        ProductSelectionViewModel.parseKey(it)
                    }?.toTypedArray() ?: emptyArray()

                // only products compatible with the current selection may be selected
                val canSelect = ProductSelectionViewModel.canSelectProduct(
                    ProductSelectionViewModel.parseKey(key),
                    selectedItem
                )
                if (canSelect) {
                    productSelectionViewModel.setProductSelected(
                        key, isChecked
                    )
                } else {
                    // display error if not able to select product
                    val title = productSelectionViewModel.localiseString(
                        requireContext(), R.string.localise_move_pledge_error_title
                    )
                    val desc = productSelectionViewModel.localiseString(
                        requireContext(), R.string.localise_move_pledge_error_description
                    )
                    val continueText = productSelectionViewModel.localiseString(
                        requireContext(), R.string.localise_continue
                    )
                    // The dialog is attached to childFragmentManager under the class's simple name
                    // as its tag.
                    val dialog = ProductErrorDialog(title, desc, continueText)
                    dialog.show(childFragmentManager, ProductErrorDialog::class.java.simpleName)
                }
            },
            isSelectedListener = {
                productSelectionViewModel.isProductSelected(it)
            },
            localiseString = this::localiseString,
            false
        )

        // The observer is tied to the view's lifecycle, so it stops with the view, and any change
        // to the selection redraws every row.
        productSelectionViewModel.selectedProductsLiveData.observe(viewLifecycleOwner) {
            selectionAdapter?.notifyDataSetChanged()
        }

        mBinding?.apply {
            rvImages?.apply {
                adapter = selectionAdapter
                layoutManager = LinearLayoutManager(context)
                val divider = ContextCompat.getDrawable(context, R.drawable.ic_divider_light)
                addItemDecoration(ItemDecoration(divider, true, true, 0))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, so returning to this screen logs another view event.
        val properties = mapOf<String, String>(
            "screen_name" to "Add a way to fundraise Screen",
            "screen_class" to AddWayMoFragment::class.java.simpleName
        )
        jalreriaViewModel.track("screenName", properties)
    }

    private var mBinding: FragmentAddWayMoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in mBinding so the other methods can reach the views, which they do through safe
        // calls.
        mBinding = FragmentAddWayMoBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private fun initView() {
        jalreriaActivity?.addElevation(false)
        mBinding?.let {
            jalreriaViewModel.localiseViews(it.tvTitle, it.btnPositive)
        }

        // selection state of every product
        val selectedProducts = mutableMapOf<String, Boolean>()
        val products = productSelectionViewModel.products
        products.forEach {
            val isSelected = productSelectionViewModel.isItemSelected(it.key)
            selectedProducts[it.key] = isSelected
        }

        // The seeding has to come before initRecyclerView, because the description and the
        // available list read the selection that this step sets.
        productSelectionViewModel.setProducts(
            selectedProducts
        )

        initRecyclerView()

        // Elevation shows only once the content is scrolled away from the top; at the top it is
        // turned off again, as in the first step of initView.
        mBinding?.nsv?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            jalreriaActivity?.addElevation(scrollY > 0)
        }

        mBinding?.btnPositive?.setOnClickListener {
            val properties = mapOf<String, String>(
                "button_text" to "Save",
                "screen_name" to "Add a way to fundraise Screen"
            )
            jalreriaViewModel.track("click_cta", properties)

            // The loader stays up until the LiveData emits; the emitted Boolean is true on
            // success.
            showLoader(true)
            productSelectionViewModel.updateProductSelection().observe(
                viewLifecycleOwner
            ) {
                showLoader(false)
                if (it) {
                    Toast.makeText(
                        activity,
                        localiseString(R.string.localise_mospace_addwayto_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        "Product updated failed..",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // The member is reloaded after either outcome, but the screen goes back only on
                // success, so after a failure the user stays here and can retry.
                jalreriaViewModel.reloadCurrentMember()
                if (it) activity?.onBackPressed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Paired with endTrackScreenTimeEvent in onPause. The properties are stored on the shared view
     * model so the end event sends the same set. view_date uses the US locale and a numeric zone
     * offset.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "Intent")
        properties.put("previous_screen_name", "Mo Space")
        properties.put("context", "Mo_Space")
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        properties.put("view_date", sdf.format(Date()))

        jalreriaViewModel.properties = (properties)
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, no end event is sent.
        jalreriaViewModel.properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }
}
