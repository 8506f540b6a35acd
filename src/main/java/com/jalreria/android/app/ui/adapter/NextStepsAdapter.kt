package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterMotivationListBinding
import com.jalreria.android.app.model.NextStepRoute

class NextStepsAdapter(
    var nextStepsList: List<StepsData>,
    var motivationListener: ((NextStepRoute?) -> Unit)? = null,
    private val localise: (String) -> String,
    ) : RecyclerView.Adapter<NextStepsAdapter.MotivationListHolder>(){
    /**
     * @property name: String - Name of the next step to take, used to build the localisation key.
     * @property localisationKey: String - Represents the localisation key for the next step.
     * @property action: NextStepRoute - Represents the NextStepRoute passed to the listener on click.
     * @property isRead: Boolean - When true, the bullet is tinted to mark the step as read.
     */
    data class StepsData(
        var name: String,
        var action: NextStepRoute?,
        var completed: Boolean,
        var source: String,
        var category: String,
        var isRead: Boolean = false
    ){
        /**
         * Computed once at construction, so a later change to name leaves the key unchanged; name
         * "walk" gives "next-best-steps-step-walk".
         */
        val localisationKey = "next-best-steps-step-$name"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MotivationListHolder {

        // The listener is captured here, so reassigning motivationListener later reaches only
        // holders created afterwards.
        return MotivationListHolder(
            AdapterMotivationListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), motivationListener, localise
        )
    }

    override fun onBindViewHolder(holder: MotivationListHolder, position: Int) {
        holder.bind(nextStepsList[position])
    }

    override fun getItemCount(): Int {
        return nextStepsList.size
    }

    class MotivationListHolder(
        val binding: AdapterMotivationListBinding,
        private val motivationListener: ((NextStepRoute?) -> Unit)?,
        private val localise: (String) -> String
    ) : RecyclerView.ViewHolder(binding.root) {

        // Updates this item view with the localised text and read state of the step.
        fun bind(step: StepsData) {
            binding.tvMotivation.text = localise(step.localisationKey)

                // Holders are recycled, so the tint must be cleared for unread steps or a previous
                // read step's tint would remain.
                if(step.isRead){
                    binding.ivBullet.imageTintList = ContextCompat.getColorStateList(binding.root.context, R.color.mo_dark_05)
                }else{
                    binding.ivBullet.imageTintList = null
                }

            // Re-set on each bind so a click reports the step now shown; the action may be null
            // and is passed unchanged.
            binding.root.setOnClickListener {
                motivationListener?.invoke(step.action)
            }
        }
    }
}
