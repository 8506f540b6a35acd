/*
 * Shows one image per URL in flairsUrl, and the list position picks the URL. Rows inflate
 * AdapterFlairsBinding without attaching to the parent, and each bind starts a Glide load into
 * that row's image view. flairsUrl is a public var, so callers can replace the list.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalreria.android.app.databinding.AdapterFlairsBinding

class FlairAdapter(var flairsUrl: List<String>) : RecyclerView.Adapter<FlairAdapter.FlairViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FlairViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterFlairsBinding.inflate(inflater, parent, false)
        return FlairViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FlairViewHolder, position: Int) {
        val item = flairsUrl[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = flairsUrl.size

    class FlairViewHolder(val binding: AdapterFlairsBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(flairUrl: String) {
            // Glide.with(view) ties the request to that view's lifecycle, and into() on a recycled
            // view cancels its previous load, so a reused row does not keep a stale image.
            Glide.with(binding.ivFlair)
                .load(flairUrl)
                .into(binding.ivFlair)
        }
    }
}
