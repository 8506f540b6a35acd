/*
 * A screen for setting a target of a given type: the user edits its text and picks a start date,
 * either today or a date from a calendar dialog, then saves it. The view model holds the
 * description, the date and the selected chip as live data. The fragment feeds user input into the
 * view model and mirrors its changes back onto the chips and the character-limit label. The shared
 * member live data seeds the view model once a move-stats target exists, and saving reloads that
 * member.
 */
package com.jalreria.android.app.ui.mospace

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.chip.Chip
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentDareGiveUpBinding
import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.getDateSelection
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toDp

import java.time.LocalDate

class DareGiveUpFragment : BaseMoSpaceFragment() {

    /**
     * The view model is scoped to this fragment and built by the factory from getGraph().
     */
    private val viewModel by viewModels<DareGiveUpViewModel> { getGraph().dareGiveUpViewModelFactory() }
    /**
     * Set in onCreateView, and every access uses ?., so calls made before inflation do nothing.
     */
    private var mBinding: FragmentDareGiveUpBinding? = null
    /**
     * Both chips are built in initDateChip; only the chipSelected observer sets their checked
     * state afterwards.
     */
    private var todayChip: Chip? = null
    private var dateSelectChip: Chip? = null
    private var type: MyowType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDareGiveUpBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // The cast is not nullable, so a missing TYPE argument throws here and callers must always
        // pass it.
        type = arguments?.getSerializable("TYPE") as MyowType

        mBinding?.dareViewModel = viewModel
        mBinding?.let {
            jalreriaViewModel.localiseViews(
                it.btnPositive,
                it.btnNegative,
                it.tvStart
            )
        }

        viewModel.dareDescriptionMutableLiveData.observe(viewLifecycleOwner) {
            // The label is recomputed by the view model; the emitted value itself is ignored.
            mBinding?.tvPostLimit?.text = viewModel.dareDescriptionCharacterLimit()
        }

        viewModel.dareDateMutableLiveData.observe(viewLifecycleOwner) {
            dateSelectChip?.text = "$it"
        }

        viewModel.chipSelectedMutableLiveData.observe(viewLifecycleOwner) {
            // At most one chip ends up checked; if todayChip actually changes to checked, its
            // listener from createChip also runs.
            todayChip?.isChecked = it == DareGiveUpViewModel.Chip.Today
            dateSelectChip?.isChecked = it == DareGiveUpViewModel.Chip.Date
        }

        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            member.moveStats?.target?.let { viewModel.initWithMember(it, type) }
        }
    }

    private fun initView() {
        jalreriaActivity?.addElevation(false)
        // The app bar is raised only while the content is scrolled away from the top.
        mBinding?.nsv?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            jalreriaActivity?.addElevation(scrollY > 0)
        }

        initLimitListener()
        initClickListener()
        initDateChip()

        fetchTypeUI()
    }

    private fun initClickListener() {
        mBinding?.btnNegative?.setOnClickListener {
            showLoader(true)
            // Each click calls save again and observes the live data it returns; the loader is
            // hidden and the member reloaded whether saving succeeded or failed.
            viewModel.save(type).observe(viewLifecycleOwner) { status ->
                showLoader(false)
                if (!status) {
                    showError()
                } else {
                    val message = "$type ${localiseString(R.string.mo_space_give_up_or_dare_target_added)}"
                    view?.rootView.showSnackbar(message, isError = false)
                }
                jalreriaViewModel.reloadCurrentMember()
            }
        }
        // Defaults to false when SWAP is absent.
        val swap = arguments?.getBoolean("SWAP") ?: false
        mBinding?.btnPositive?.setOnClickListener {
            // With SWAP the user simply goes back; otherwise this screen is popped and
            // choose-activity is opened from the previous destination.
            if (swap) {
                findNavController().navigateUp()
            } else {
                findNavController().popBackStack()
                launchChooseActivityType()
            }
        }
    }

    private fun launchChooseActivityType() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(Pair("button_text", "MoSpace- choose activity"), Pair("screen_name", "Choose Activity Screen"))
        )
        findNavController().navigate(DareGiveUpFragmentDirections.actionDareGiveUpFragmentToChooseActivityFragment())
    }

    private fun fetchTypeUI() {
        val title = arguments?.getString("TITLE")
        val hint = arguments?.getString("DARE_TEXT")
        // orEmpty() makes a missing DARE_VALUE leave the field empty.
        val value = arguments?.getString("DARE_VALUE").orEmpty()
        mBinding?.tvTitle?.text = title
        mBinding?.tilPost?.hint = hint
        mBinding?.tiePost?.setText(value)
    }

    private fun initDateChip() {
        todayChip = createChip(localiseString(R.string.mo_space_give_up_or_dare_today))
        mBinding?.chipDate?.addView(todayChip)

        dateSelectChip = dateChip()
        mBinding?.chipDate?.addView(dateSelectChip)
    }

    private fun dateChip(): Chip? {
        // Clicking this chip only opens the date dialog; its checked state comes from the view
        // model.
        return layoutInflater.inflate(R.layout.chip_layout, null).let { it as Chip }.also { chip ->
            chip.text = localiseString(R.string.mo_space_give_up_or_dare_select_date)
            chip.id = ViewCompat.generateViewId()
            chip.isCheckable = true
            chip.isChipIconVisible = true
            chip.chipStartPadding = 16.toDp.toFloat()
            chip.setChipIconResource(R.drawable.ic_calendar)
            chip.setOnClickListener {
                showDateDialog()
            }
        }
    }

    private fun showDateDialog() {
        val dialog = context?.getDateSelection(
            { _, year, month, day ->
                MoDateUtils.parseDateSetListener(year, month, day)?.let {
                    viewModel.dateChanged(it, false)
                }
            }, showToday = false)
        dialog?.show()
    }

    private fun createChip(text: String): Chip? {
        return layoutInflater.inflate(R.layout.chip_layout, null).let { it as? Chip }?.also { chip ->
            chip.text = text
            chip.id = ViewCompat.generateViewId()
            // Only a change to checked acts; unchecking is ignored.
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // now() uses the system default time zone.
                    val date = LocalDate.now()
                    viewModel.dateChanged(date, true)
                }
            }
        }
    }

    private fun initLimitListener() {
        // Input longer than the view model's maximum is cut off as it is typed.
        mBinding?.tiePost?.filters = arrayOf(InputFilter.LengthFilter(viewModel.getMaxChars()))
    }
}
