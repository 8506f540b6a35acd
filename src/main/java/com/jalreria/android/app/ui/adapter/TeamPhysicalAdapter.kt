/*
 * Lists physical activity entries, each with a date, title, message, an amount-plus-unit subtitle
 * and a round image. Each holder receives the adapter's localiseString and eventListener when it
 * is created. A tap on a row reports its adapter position rather than the data item.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterTeamPhysicalBinding
import com.jalreria.android.app.utils.toDp

class TeamPhysicalAdapter(
    var list: List<PhysicalData>,
    var localiseString: ((Int) -> String?)? = null,
    private val eventListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<TeamPhysicalAdapter.ViewHolder>() {

    /**
     * localiseString is copied into each holder when the holder is created, so reassigning the
     * adapter's localiseString affects only holders created after that.
     */
    class ViewHolder(
        val binding: AdapterTeamPhysicalBinding,
        var localiseString: ((unit: Int) -> String?)?,
        val eventListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder and reads adapterPosition at tap time, so a recycled
         * holder reports its current row. NO_POSITION, returned when the item has been removed or
         * a layout is pending, is ignored.
         */
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) eventListener?.invoke(position)
            }
        }

        fun bind(data: PhysicalData) {
            binding.tvDate.text = data.date
            binding.tvTitle.text = data.name
            binding.tvAction.text = data.message
            // With amount 5 and a unit that localiseString maps to "km", the text is "5km". If the
            // lambda is absent or returns null, nothing is appended and the text is "5".
            binding.tvSubTitle.text =
                "${data.amount}${this.localiseString?.invoke(data.unit) ?: ""}"

            // Loads the image at 200.toDp with disk caching off, and falls back to
            // profile_picture_mobro only when the load fails.
            Glide.with(binding.root)
                .load(data.image)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterTeamPhysicalBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, localiseString, eventListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
