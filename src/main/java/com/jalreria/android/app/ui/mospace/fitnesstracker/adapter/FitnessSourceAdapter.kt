/*
 * Displays fitness data sources as rows, each with an icon, a localised name and a connect or
 * disconnect button. The caller supplies the localisation function and a click callback that
 * receives the tapped SourceItem. setSource replaces the list and derives a shared connected flag.
 * Each row binding uses that flag to disable every row except revocable ones once any source is
 * connected. Dark mode only adds extra colouring on top of the layout defaults.
 */
package com.jalreria.android.app.ui.mospace.fitnesstracker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterFitnessSourceBinding
import com.jalreria.android.app.ui.mospace.fitnesstracker.model.SourceItem
import com.jalreria.android.app.utils.getColorFromRes

class FitnessSourceAdapter(
    private val isDarkMode: Boolean = false,
    private var sourceList: List<SourceItem>,
    private val localiseString: (Context, Int) -> String,
    private val fitnessSource: (SourceItem) -> Unit
) : RecyclerView.Adapter<FitnessSourceAdapter.FitnessSourceViewHolder>() {

    /**
     * Set only by setSource, so it stays false for the constructor's list and every row starts
     * enabled until setSource runs.
     */
    var isConnected = false
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FitnessSourceViewHolder {
        val binding =
            AdapterFitnessSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FitnessSourceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FitnessSourceViewHolder, position: Int) {
        holder.bind(
            sourceList[position],
            fitnessSource,
            position,
            localiseString,
            isConnected,
            isDarkMode
        )
    }

    override fun getItemCount() = sourceList.size

    /**
     * isConnected is updated before notifying, so the full rebind sees the new flag that every row
     * depends on.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSource(list: List<SourceItem>) {
        this.sourceList = list
        // A source is considered connected when any item can be revoked
        isConnected = list.any { it.isRevoke }
        notifyDataSetChanged()
    }

    class FitnessSourceViewHolder(val binding: AdapterFitnessSourceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            source: SourceItem,
            fitnessSource: (SourceItem) -> Unit,
            position: Int,
            localiseString: (Context, Int) -> String,
            isConnected: Boolean,
            isDarkMode: Boolean
        ) {
            val context = binding.root.context

            // Connected rows get a highlighted container background here, and other rows get a
            // transparent one.
            if (isDarkMode) {
                binding.vTop.setBackgroundColor(
                    context.getColorFromRes(R.color.tab_icon_unselected)
                )
                binding.vBottom.setBackgroundColor(
                    context.getColorFromRes(R.color.tab_icon_unselected)
                )
                binding.btnConnect.setTextColor(context.getColorFromRes(R.color.white_light))
                binding.mtvSource.setTextColor(context.getColorFromRes(R.color.white_light))
                binding.cltContainer.setBackgroundColor(
                    context.getColorFromRes(
                        if (source.isRevoke) R.color.bg_fitness_tracker_connected else R.color.transparent
                    )
                )
            }

            // Example: with three items where only the second has isRevoke, isConnected is true,
            // so only the second row is enabled. With no revocable items, all rows are enabled.
            val isSourceEnabled = !isConnected || source.isRevoke
            binding.root.isEnabled = isSourceEnabled
            binding.btnConnect.visibility = if (isSourceEnabled) View.VISIBLE else View.GONE
            // The top divider appears only above the first row.
            binding.vTop.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.ivSource.setImageResource(source.sourceImage)
            binding.mtvSource.text = localiseString(context, source.sourceName)
            binding.btnConnect.text = localiseString(
                context,
                if (source.isRevoke) R.string.localize_disconnect else R.string.localize_connect
            )
            // The listener uses the isSourceEnabled captured at this bind, so it keeps the value
            // from the row's last bind until the row is bound again.
            binding.btnConnect.setOnClickListener {
                if (isSourceEnabled) fitnessSource(source)
            }
            // This assignment sets the final button visibility, and it also hides the button for
            // items flagged isHiddenSourceConnected.
            binding.btnConnect.visibility =
                if (source.isHiddenSourceConnected || !isSourceEnabled) View.GONE else View.VISIBLE
        }
    }
}
