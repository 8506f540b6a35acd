/*
 * Shows a selectable list of products in a RecyclerView, where each row has a title, a collapsible
 * description, an image and a check box. The adapter picks colour resources once from
 * useNightColors. It resolves them against the parent's theme when it creates each holder and
 * passes them in ProductSelectionAdapterParams. Selection state is not stored here: each bind asks
 * isSelectedListener about the product key, and both the check box and a tap on the row report the
 * key and the wanted state through listener, so the caller keeps the state and supplies it again.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterProductSelectionBinding
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.registration.ProductSelectionViewModel
import com.jalreria.android.app.utils.isEllipsized

class ProductSelectionAdapter (
    private val productList: List<ProductSelectionViewModel.ProductViewModel>,
    private val listener: (String, Boolean) -> Unit,
    private val isSelectedListener: (String) -> Boolean,
    private val localiseString: (id: Int) -> String,
    private val useNightColors: Boolean = false,
) : RecyclerView.Adapter<ProductSelectionAdapter.ProductViewHolder>() {

    /**
     * These are colour resource IDs, not colours; they become ARGB ints only in
     * onCreateViewHolder, where a Context and theme are available.
     */
    private val headingColorResId = if (useNightColors) R.color.mo_registration_heading else R.color.mo_text_heading
    private val textColorResId = if (useNightColors) R.color.mo_registration_body_secondary else R.color.mo_text_body
    private val selectionColorResId = if (useNightColors) R.color.mo_dark_70 else R.color.mo_dark_20


    class ProductViewHolder ( 
        val binding: AdapterProductSelectionBinding,
        val params: ProductSelectionAdapterParams,
        val listener: (String, Boolean) -> Unit,
        val isSelectedListener: (String) -> Boolean,
        val localiseString: (id: Int) -> String,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Expanded state belongs to the holder, not to a product, and the setter rewrites the
         * description's line limit and the toggle label on every assignment.
         */
        private var isExpanded: Boolean = false
            set(value) {
                field = value
                updateText(value)
            }

        /**
         * A true value lifts the line cap and shows the "show less" string, while false caps the
         * description at two lines and shows "show more".
         */
        private fun updateText(value: Boolean) {
            if (value) {
                binding.tvProdDesc.maxLines = Integer.MAX_VALUE
                binding.tvOption.text = localiseString(R.string.localise_move_pledge_showless)
            } else {
                binding.tvProdDesc.maxLines = 2
                binding.tvOption.text = localiseString(R.string.localise_move_pledge_showmore)
            }
        }

        fun bind(product: ProductSelectionViewModel.ProductViewModel) {
            binding.apply {
                tvProdName.text = product.title
                // Night mode uses ic_check_on as the checked image, and the light scheme uses
                // ic_check_on_dark.
                cbCheck.setCheckedImageResource(if (params.useNightColors) R.drawable.ic_check_on else R.drawable.ic_check_on_dark )
                tvProdName.setTextColor(params.headingColor)
                tvProdDesc.text = product.description
                tvProdDesc.setTextColor(params.textColor)
                tvOption.setTextColor(params.headingColor)
                // The "Show more" toggle is shown once the description has been laid out, when it
                // is ellipsized at two lines or runs past two lines while expanded.
                tvProdDesc.post {
                    if (tvProdDesc.isEllipsized() || tvProdDesc.lineCount > 2) {
                        tvOption.visibility = View.VISIBLE
                    } else {
                        tvOption.visibility = View.GONE
                    }
                }

                // Checked state comes from the caller on every bind, so a recycled row shows the
                // state of the product it now holds.
                val isChecked = isSelectedListener(product.key)
                cbCheck.setChecked(isChecked)
                if (isChecked) {
                    rootContainer.setBackgroundColor(params.selectionColor)
                } else {
                    // Unselected rows get black in night mode and transparent otherwise, which
                    // overwrites any selection colour left from an earlier bind.
                    rootContainer.setBackgroundResource(if (params.useNightColors) R.color.black else R.color.transparent)
                }

                // Reapplies the holder's current expanded state so the line cap and label match
                // the newly set description.
                updateText(this@ProductViewHolder.isExpanded)
        
                // Toggle the expanded description when "Show more" / "Show less" is clicked
                tvOption.setOnClickListener {
                    isExpanded = !isExpanded
                }

                cbCheck.setOnCheckedChangeListener(object: CheckBoxImageView.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                        listener.invoke(product.key, isChecked)
                    }
                })

                // A tap anywhere on the row reports the opposite of the check box's current state,
                // but this handler does not toggle the box itself.
                root.setOnClickListener {
                    listener.invoke(product.key, !binding.cbCheck.isChecked)
                }

                // Glide is tied to the row view, so the load follows that view's lifecycle, and a
                // later bind into ivProd replaces the earlier request.
                Glide.with(binding.root)
                    .load(product.image)
                    .into(binding.ivProd)

            }
        }
    }
    
    /**
     * Each holder gets a fresh params object built from the parent's context and theme, while all
     * holders share the same adapter listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val context = parent.context

        val binding = AdapterProductSelectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ProductViewHolder(
            binding,
            ProductSelectionAdapterParams(
                headingColor = context.resources.getColor(headingColorResId, context.theme),
                textColor = context.resources.getColor(textColorResId, context.theme),
                selectionColor = context.resources.getColor(selectionColorResId, context.theme),
                useNightColors = useNightColors,
            ),
            listener,
            isSelectedListener,
            localiseString
        )
    }
    
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size
}
