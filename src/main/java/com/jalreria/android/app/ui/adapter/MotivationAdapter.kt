/*
 * Lists fund-raiser titles as plain text rows and reports the tapped row's adapter position to an
 * optional callback. motivationList is a var, but the adapter does not notify itself when the list
 * is replaced.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.databinding.AdapterMotivationBinding
import com.jalreria.android.app.network.api.FundRaiserModel

class MotivationAdapter(var motivationList: List<FundRaiserModel>,
private val motivationListener: ((Int) -> Unit)? = null): RecyclerView.Adapter<MotivationAdapter.MotivationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MotivationAdapter.MotivationHolder {
        val binding = AdapterMotivationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MotivationHolder(binding, motivationListener)
    }

    override fun onBindViewHolder(holder: MotivationHolder, position: Int) {
        holder.bind(motivationList[position])
    }

    override fun getItemCount(): Int {
        return motivationList.size
    }

    class MotivationHolder(val binding: AdapterMotivationBinding,
                           private val motivationListener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null fund-raiser and a null title both show as empty text, so a recycled row never
         * keeps an old title.
         */
        fun bind(fundRaiser: FundRaiserModel?) {
            binding.tvMotivation.text = fundRaiser?.title ?: ""
            binding.root.setOnClickListener {
                // The position is taken at click time, not at bind time.
                motivationListener?.invoke(absoluteAdapterPosition)
            }
        }
    }
}
