/*
 * Shows team search results in a RecyclerView list, with the searched text bolded and colored
 * inside each team name and captain caption. Callers page results in through updateList, empty the
 * list with clearList and switch to the light-on-dark sign-up look with updateFromScree, and each
 * of these calls notifyDataSetChanged for a full rebind. The adapter gives its click callback and
 * the sign-up flag to each TeamViewHolder when the holder is created. The holder's bind then fills
 * one row from a TeamInfoData.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemTeamSearchBinding
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.toDp

@SuppressLint(
    "NotifyDataSetChanged"
)
/**
 * eventListener is optional; when it is null, tapping the request button does nothing.
 */
class TeamsSearchListAdapter(private val eventListener: ((data: TeamInfoData) -> Unit)? = null) :
    RecyclerView.Adapter<TeamsSearchListAdapter.TeamViewHolder>() {

    /**
     * Collects results across pages and is the only source for getItemCount and onBindViewHolder.
     */
    private var teamList: MutableList<TeamInfoData> = arrayListOf()
    /**
     * Read only in onCreateViewHolder, so each holder gets the value as it stands when that holder
     * is built.
     */
    private var isFromSignUp = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding =
            ListItemTeamSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamViewHolder(binding, eventListener, isFromSignUp)
    }

    /**
     * The first page replaces the list and later pages append to it; for example, 20 rows followed
     * by a non-first page of 10 gives 30 rows.
     */
    fun updateList(newList: List<TeamInfoData>, isFirstPage: Boolean) {
        if (isFirstPage) {
            teamList.clear()
        }
        teamList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val item = teamList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return teamList.size
    }

     fun clearList() {
        teamList.clear()
        notifyDataSetChanged()
    }

    fun updateFromScree(fromSignUp: Boolean) {
        isFromSignUp = fromSignUp
        notifyDataSetChanged()
    }

    class TeamViewHolder(
        val binding: ListItemTeamSearchBinding,
        val eventListener: ((data: TeamInfoData) -> Unit)?,
        private val isFromSignUp: Boolean,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TeamInfoData) {
            // Loads the team image without disk caching, resized and with rounded corners; a
            // failed or missing load shows the default team icon.
            Glide.with(binding.root)
                .load(data.teamImageUrl)
                .override(200.toDp)
                .transform(RoundedCorners(4.toDp))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.ic_team_default_icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivTeamImage)

            binding.tvMemberCount.text = data.teamMembers
            binding.btnRequest.text = data.buttonText
            // The captain line is hidden when captainName is null or blank, even if
            // teamCaptionText has text.
            binding.tvCaptainName.isVisible = data.captainName.isNotNullOrBlank()
            // The tap hands back the whole TeamInfoData for this row.
            binding.btnRequest.setOnClickListener {
                eventListener?.invoke(data)
            }

            // Apply color to the searched text
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The highlight color is white in sign-up mode and near-black otherwise, and the same
            // span objects are used again for the captain line.
            val foreSpan = ForegroundColorSpan(Color.parseColor(if(isFromSignUp)"#FFFFFF" else "#161719"))
            val spannableName = SpannableStringBuilder(data.teamName)

            // Finds the first case-insensitive match; for example, teamName "Blue Hawks" with
            // searchText "hawk" gives 5 and a lastIndex of 9, so "Hawk" is styled. An empty
            // searchText matches at 0 and gives a zero-length span.
            var indexOfSearch =
                data.teamName.indexOf(data.searchText, ignoreCase = true)
            var lastIndex = indexOfSearch + data.searchText.length

            if (indexOfSearch > -1 && lastIndex > -1) {
                spannableName.setSpan(
                    boldSpan, indexOfSearch, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableName.setSpan(
                    foreSpan,
                    indexOfSearch,
                    lastIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvTeamName.text = spannableName

            // The match is found in captainName and shifted to where that name sits in teamCaptionText.
            // No highlight is applied when the name does not appear in the caption.
            var captainSpannable = SpannableStringBuilder(data.teamCaptionText.orEmpty())
            // Holds where captainName starts inside teamCaptionText, or -1 when captainName is
            // null or does not appear in the caption.
            val captainStart =
                data.captainName?.let { data.teamCaptionText.orEmpty().indexOf(it) } ?: -1

            // Example: with caption "Captain: Ann Lee", captainName "Ann Lee" and searchText
            // "lee", captainStart is 9 and the match inside the name is at 4, so the span covers
            // 13 to 16 of the caption.
            indexOfSearch =
                if (captainStart > -1) {
                    data.captainName?.indexOf(data.searchText, ignoreCase = true)
                        ?.let { if (it > -1) it + captainStart else -1 } ?: -1
                } else {
                    -1
                }
            lastIndex = indexOfSearch + data.searchText.length

            if (indexOfSearch > -1 && lastIndex > -1) {
                captainSpannable.setSpan(
                    boldSpan, indexOfSearch, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                captainSpannable.setSpan(
                    foreSpan,
                    indexOfSearch,
                    lastIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The caption text is shown in both branches; only the spans differ.
                binding.tvCaptainName.text = captainSpannable
            } else {
                binding.tvCaptainName.text = captainSpannable
            }

            // Sign-up mode makes all row texts white, tints the button white and sets a black row
            // background.
            if(isFromSignUp){
                val whiteColor:Int = ContextCompat.getColor(binding.root.context, R.color.white)
                val colorState: ColorStateList? = ContextCompat.getColorStateList(binding.root.context, R.color.white)
                binding.tvTeamName.setTextColor(whiteColor)
                binding.tvCaptainName.setTextColor(whiteColor)
                binding.tvMemberCount.setTextColor(whiteColor)
                binding.btnRequest.setTextColor(whiteColor)
                binding.btnRequest.backgroundTintList = colorState
                binding.clParent.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.black))
            }

        }
    }

    /**
     * Holds one search result row; searchText travels with each item so bind can highlight it.
     */
    data class TeamInfoData(
        val teamId: String,
        val teamName: String,
        val captainName: String?,
        val teamCaptionText: String?,
        val buttonText: String,
        val teamImageUrl: String?,
        val teamMembers: String?,
        val isPrivateTeam: Boolean,
        val searchText: String,
        val fundraisingCategory: String?,
    )
}
