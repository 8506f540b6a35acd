/*
 * Builds a card view that inflates its own layout, sets up its click handlers and a list of
 * captain suggestions, then reports choices outward through two callbacks. Touches on list rows go
 * to eventListener, and the assign button goes to captainSuggestionCardListener. The host must
 * call updateData to fill the list, and may call updateLocalization and handleCaptainAddButton to
 * change the labels and show the assign button.
 */
package com.jalreria.android.app.ui.teams.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutCaptainSuggestionListCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.CaptainSuggestionAdapter
import com.jalreria.android.app.ui.teams.data.TeamMemberData

class TeamCaptionSuggestionCard : ConstraintLayout {
    /**
     * Set by the host; it is fired with ASSIGN_CAPTAIN when the assign label is tapped, and
     * nothing happens while it is null.
     */
    var captainSuggestionCardListener: ((Captain) -> Unit)? = null

    enum class Captain {
        ASSIGN_CAPTAIN
    }

    private var mBinding: LayoutCaptainSuggestionListCardBinding? = null
    private var captainSuggestionAdapter: CaptainSuggestionAdapter? = null
    var eventListener: ((TeamMemberData, CaptainSuggestionAdapter.Action) -> Unit)? = null
    /**
     * Stays true until the first updateData call, so the button row is made visible once.
     */
    private var isFirstTime = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes this card's children, and it must run
     * before the listeners and recycler, because both read views from mBinding.
     */
    private fun init() {
        mBinding = LayoutCaptainSuggestionListCardBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
        handleListeners()
        initRecycler()
    }

    /**
     * Swaps in localised text for each label found in the binding, using the given view model to
     * look up each string.
     */
    fun updateLocalization(viewModel: JalreriaViewModel) {
        mBinding?.tvViewCancel?.let {
            it.text = viewModel.localiseString(context, R.string.localise_cancel)
        }
        mBinding?.tvViewAddCaptain?.let {
            it.text = viewModel.localiseString(context, R.string.localise_team_assign_as_captain)
        }
        mBinding?.tvDesc?.let {
            it.text = viewModel.localiseString(context, R.string.localise_add_a_captain_dec)
        }
        mBinding?.tvSuggested?.let {
            it.text = viewModel.localiseString(context, R.string.localise_add_a_captain_suggested)
        }
    }


    private fun handleListeners() {
        mBinding?.tvViewCancel?.setOnClickListener {
            // The NavController is found from this view's place in the hierarchy, so Cancel pops
            // whichever destination hosts the card.
            findNavController().popBackStack()
        }
        mBinding?.tvViewAddCaptain?.setOnClickListener {
            captainSuggestionCardListener?.invoke(Captain.ASSIGN_CAPTAIN)
        }
    }

    private fun initRecycler() {
        // The row callback forwards to eventListener first, then posts a full refresh to the
        // RecyclerView's queue, so the rebind runs after this callback has returned rather than
        // during it.
        captainSuggestionAdapter = CaptainSuggestionAdapter { data, action ->
            eventListener?.invoke(data, action)
            mBinding?.rvCaptainSuggestion?.post {
                captainSuggestionAdapter?.notifyDataSetChanged()
            }
        }
        mBinding?.rvCaptainSuggestion?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = captainSuggestionAdapter
        }
    }

    /**
     * isFirstPage is passed to the adapter as given, and isFirstTime is cleared on every call,
     * even when the list is empty.
     */
    fun updateData(list: MutableList<TeamMemberData>, isFirstPage: Boolean) {
        if (isFirstTime) {
            mBinding?.buttonContainer?.visibility = View.VISIBLE
        }
        isFirstTime = false
        captainSuggestionAdapter?.updateList(list, isFirstPage)
    }

    /**
     * Only SELECTED shows the assign label; every other action leaves it as it is, and nothing
     * here hides it again.
     */
    fun handleCaptainAddButton(action: CaptainSuggestionAdapter.Action) {
        when (action) {
            CaptainSuggestionAdapter.Action.SELECTED -> {
                mBinding?.tvViewAddCaptain?.let {
                    it.visibility = View.VISIBLE
                }
            }

            else -> {
                //do nothing
            }
        }
    }
}
