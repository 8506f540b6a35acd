/*
 * Renders a form for creating or editing a hosted event, keeping every field value in
 * HostEventViewModel LiveData and writing it back into the views through observers. Each observer,
 * and the name watcher, recomputes whether Continue is enabled, so the button always reflects the
 * latest view-model state. A cropped image arrives as a path in the navigation saved state, is
 * loaded through Glide, and is then uploaded with updateImage. Saving calls save(), then reloads
 * the current member. The next member emission after a successful save shows a banner and pops
 * back. In edit mode fetchEvent fills the same LiveData, so the observers render the existing
 * event.
 */
package com.jalreria.android.app.ui.mospace

import android.app.Activity
import android.app.TimePickerDialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.chip.Chip
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentHostEventBinding
import com.jalreria.android.app.model.EventTypes
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.custom.TextInputSpinner
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.getDateSelection
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toDp
import java.util.Calendar
import java.util.Locale

class HostEventFragment : BaseMoSpaceFragment() {

    /**
     * Set in onCreateView; every other access goes through safe calls, so view work is skipped
     * while it is null.
     */
    private var mBinding: FragmentHostEventBinding? = null
    private var isEdit = false
    private var eventId: String = ""
    /**
     * Built through the graph's factory, so view-model dependencies come from there rather than a
     * no-arg constructor.
     */
    private val viewModel: HostEventViewModel by viewModels { getGraph().hostEventViewModelFactory() }

    /**
     * Becomes true only after save() reports success; the memberLiveData observer relies on it so
     * member emissions unrelated to saving never pop the screen.
     */
    private var updatedEvent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHostEventBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initJalreriaCameraNavigationHandler()

        // Missing arguments fall back to create mode with an empty id. These are read after
        // initView, but before the observers and the edit fetch that use them.
        isEdit = arguments?.getBoolean("EDIT") ?: false
        eventId = arguments?.getString("ID") ?: ""

        mBinding?.hostViewModel = viewModel
        mBinding?.lifecycleOwner = viewLifecycleOwner

        viewModel.fetchEventTypes()
        initObservers()

        viewModel.initializePlaces(context)

        // The loader is tied to isLoading only in edit mode, because only fetchEvent needs it
        // here; its result reaches the views through the observers registered above.
        if (isEdit) {
            viewModel.isLoading.observe(viewLifecycleOwner) {
                showLoader(it)
            }
            viewModel.fetchEvent(eventId)
        }
    }

    override fun handleCropImageResult(urlPath: String) {
        handleUploadImage(Uri.parse(urlPath))
    }

    /**
     * The x and y passed in are ignored, so every crop uses the fixed event-image ratio.
     */
    override fun startCropWithType(isGallery: Boolean, x: Int, y: Int) {
        super.startCropWithType(isGallery, IMAGE_CROP_WIDTH_RATIO, IMAGE_CROP_HEIGHT_RATIO)
    }

    private fun initObservers() {
        viewModel.eventTypesMutableLiveData.observe(viewLifecycleOwner) { eventTypes ->
            addChipActivity(eventTypes)
        }

        viewModel.imageUrlMutableLiveData.observe(viewLifecycleOwner) {
            // A null URL leaves visibility as it is and loads an empty string, which shows the
            // ic_account error drawable; updateData is false, so nothing is uploaded again.
            if(it != null) {
                updateVisibility(true)
            }
            glideUpload(it ?: "", false)
        }

        viewModel.activitiesMutableLiveData.observe(viewLifecycleOwner) {
            // A chip is checked when its lowercased text appears in the activity list, the same
            // lowercase key addChipActivity sends to typeSelectionChanged. Setting isChecked also
            // fires the chip's listener.
            mBinding?.chipActivity?.children?.forEach { view ->
                val chip = view as Chip
                val parsedID = chip.text.toString().lowercase(Locale.ROOT)
                chip.isChecked = it != null && it.contains(parsedID)
            }
            handleBtnEnable()
        }

        viewModel.dateMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tisDate?.tie?.setText(it.toString())
            handleBtnEnable()
        }
        viewModel.startTimeMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tisSTime?.tie?.setText(it.toString())
            handleBtnEnable()
        }
        viewModel.endTimeMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tisFTime?.tie?.setText(it.toString())
            handleBtnEnable()
        }
        viewModel.locationMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tieLocation?.setText(it?.formatted)
            handleBtnEnable()
        }

        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) {
            // memberLiveData emits both for member reloads and on first observation; only an
            // emission after a successful save ends the screen, choosing the edit or create banner
            // from isEdit.
            if (updatedEvent) {
                showLoader(false)
                mBinding?.root.showSnackbar(if (isEdit) localiseString(R.string.localise_mospace_event_edit_banner) else
                    localiseString(R.string.localise_mospace_event_success_banner), false)
                findNavController().popBackStack()
            }
        }
    }

    private fun initView() {
        jalreriaActivity?.addElevation(false)

        // The toolbar gains elevation once the content scrolls (scrollY > 0) and loses it back at
        // the top.
        mBinding?.nsv?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            jalreriaActivity?.addElevation(scrollY > 0)
        })

        mBinding?.apply { localiseViews(tvTitle, tvDesc, tvPrivacy, tisDate, tisFTime, tisSTime, btnContinue,
            tilName, etDescription, tilDonation, tilLoc, tvUnder, tvAdd, tvPrivate) }

        mBinding?.tisDate?.spinnerListener = spinnerListener
        mBinding?.tisSTime?.spinnerListener = spinnerListener
        mBinding?.tisFTime?.spinnerListener = spinnerListener

        mBinding?.ivPrivacy?.setOnCheckedChangeListener(checkBoxListener)

        mBinding?.cbPrivate?.setOnCheckedChangeListener(checkBoxListener)

        mBinding?.tieName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The watcher is detached while it pushes the name into the view model and re-enabled
            // afterwards, so text changes made during this callback do not re-enter it. A null
            // Editable is stored as an empty name.
            override fun afterTextChanged(s: Editable?) {
                mBinding?.tieName?.removeTextChangedListener(this)
                val name = s?.toString() ?: ""
                viewModel.nameMutableLiveData.value = name
                handleBtnEnable()
                mBinding?.tieName?.addTextChangedListener(this)
            }
        })

        mBinding?.clActivity?.setOnClickListener {
            // The gallery crop opens only while the promotional image container is GONE; once an
            // image is shown, updateVisibility(true) makes it VISIBLE and taps do nothing.
            if(mBinding?.clProm?.visibility == View.GONE) startCropWithType(true)
        }

        mBinding?.ivCancel?.setOnClickListener {
            // The view-model image is cleared first, then the picker area is restored so a new
            // image can be chosen.
            viewModel.removePromotionalImage()
            updateVisibility(false)
        }

        mBinding?.tilLoc?.setOnClickListener { startAutocompleteIntent() }
        mBinding?.tieLocation?.setOnClickListener { startAutocompleteIntent() }
        // Focus as well as clicks opens autocomplete, so keyboard navigation into the field also
        // launches the picker.
        mBinding?.tieLocation?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) startAutocompleteIntent()
        }

        initListener()
    }

    //region Crop Handler

    private fun initJalreriaCameraNavigationHandler() {
        val jalreriaCameraNavController = findNavController()

        // The camera flow returns its result under "CAMERA_DATA" on this entry's saved state. The
        // key is removed after handling, because saved-state LiveData would otherwise redeliver
        // the same path to a new observer and upload it twice.
        jalreriaCameraNavController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("CAMERA_DATA")
            ?.observe(viewLifecycleOwner) {
                if (it != null && it.isNotEmpty()) {
                    handleCropImageResult(it)
                    jalreriaCameraNavController.currentBackStackEntry?.savedStateHandle?.remove<String>(
                        "CAMERA_DATA"
                    )
                }
            }
    }

    private fun handleUploadImage(imageData: Uri) {
        glideUpload(imageData, true)
    }

    /**
     * imageData may be a Uri from cropping or a URL string from the view model. The bitmap is
     * sized to 300x300 with 4dp rounded corners, and a failure shows ic_account. With updateData
     * true the bitmap is also uploaded, and the loader stays until the updateImage LiveData emits.
     */
    private fun glideUpload(imageData: Any?, updateData: Boolean) {
        Glide.with(this)
            .asBitmap()
            .load(imageData)
            .placeholder(R.drawable.ic_account)
            .timeout(GLIDE_TIME_OUT)
            .apply(RequestOptions().override(300, 300))
            .transform(RoundedCorners(4.toDp))
            .error(R.drawable.ic_account)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing is held beyond the image view, so clearing needs no cleanup.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (updateData) {
                        showLoader(true)
                        mBinding?.ivProm?.setImageBitmap(resource)
                        viewModel.updateImage(resource).observe(viewLifecycleOwner) {
                            showLoader(false)
                        }
                    } else {
                        mBinding?.ivProm?.setImageBitmap(resource)
                    }
                }
            })
    }

    //endregion

    private fun updateVisibility(addedPhoto: Boolean) {
        // The add area becomes INVISIBLE rather than GONE, so it keeps its space. clProm switches
        // to GONE when the image is removed, which is the state the clActivity click handler
        // checks.
        if (addedPhoto) {
            mBinding?.clActivity?.visibility = View.INVISIBLE
            mBinding?.clProm?.visibility = View.VISIBLE
            mBinding?.ivImg?.visibility = View.INVISIBLE
            mBinding?.tvAdd?.visibility = View.INVISIBLE
        } else {
            mBinding?.clActivity?.visibility = View.VISIBLE
            mBinding?.clProm?.visibility = View.GONE
            mBinding?.ivImg?.visibility = View.VISIBLE
            mBinding?.tvAdd?.visibility = View.VISIBLE
        }
    }

    /**
     * Types with a null name are skipped. Each remaining type becomes a chip that reports check
     * changes with its lowercased name, and chips are appended to whatever the group already
     * holds.
     */
    private fun addChipActivity(eventTypes: List<EventTypes>?) {
        eventTypes?.forEach {
            val name = it.name
            name?.let { typeName ->
                val chip = createChip(typeName) { data ->
                    val parsedID = typeName.lowercase(Locale.ROOT)
                    viewModel.typeSelectionChanged(parsedID, data)
                }.also {
                    mBinding?.chipActivity?.addView(it)
                }
            }
        }
    }

    private fun createChip(name: String, completion: ((Boolean) -> Unit)): Chip? {
        // Inflated without a parent; if the layout root is not a Chip the result is null and no
        // chip is added.
        return (layoutInflater.inflate(R.layout.chip_layout, null) as? Chip)?.also { chip ->
            chip.text = name
            // A generated id lets the chip group track checked state for chips created at runtime.
            chip.id = ViewCompat.generateViewId()
            chip.setOnCheckedChangeListener { _, isChecked ->
                completion.invoke(isChecked)
            }
        }
    }

    private val checkBoxListener: CheckBoxImageView.OnCheckedChangeListener =
        object : CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                // Both boxes share one listener, dispatched by view id. Only the privacy box
                // affects whether Continue is enabled, while the private box is forwarded to
                // privateChanged.
                when (buttonView?.id) {
                    R.id.iv_privacy -> {
                        mBinding?.ivPrivacy?.setChecked(isChecked)
                        handleBtnEnable()
                    }

                    R.id.cb_private -> {
                        mBinding?.cbPrivate?.setChecked(isChecked)
                        viewModel.privateChanged(isChecked)
                    }
                }
            }
        }

    private fun handleBtnEnable() {
        mBinding?.btnContinue?.apply {
            val name = viewModel.nameMutableLiveData.value
            val activity = viewModel.activitiesMutableLiveData.value
            val time = viewModel.startTimeMutableLiveData.value
            val endTime = viewModel.endTimeMutableLiveData.value
            val date = viewModel.dateMutableLiveData.value
            val location = viewModel.locationMutableLiveData.value

            // Every field must be set and the privacy box checked. For example, name "Run", date,
            // start time, end time, activities ["yoga"] and a location, with ivPrivacy unchecked,
            // leave the button disabled. cbPrivate plays no part.
            isEnabled = mBinding?.ivPrivacy?.isChecked == true && (name?.isNotEmpty() == true && time != null
                    && endTime != null && date != null && activity != null && activity.isNotEmpty() && location != null)
        }
    }

    private val spinnerListener = object : TextInputSpinner.SpinnerListener {
        override fun onItemSelected(view: TextInputSpinner, position: Int) {
            // The three spinners act as triggers: selecting one opens the matching picker instead
            // of using the selected position.
            when (view.id) {
                R.id.tis_date -> {
                    showDatePicker()
                }

                R.id.tis_s_time -> {
                    showTimePicker(true)
                }

                R.id.tis_f_time -> {
                    showTimePicker(false)
                }
            }
        }
    }

    private fun showTimePicker(isStartTime: Boolean) {
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { _: TimePicker?, hour: Int, minute: Int ->
                val parsed = MoDateUtils.parseTimeSetListener(hour, minute)
                if (isStartTime) {
                    parsed?.let {
                        viewModel.startTimeChanged(parsed)
                    }
                } else {
                    parsed?.let {
                        viewModel.endTimeChanged(parsed)
                    }
                }
            }

        val calendar = Calendar.getInstance()

        // Starts at the current hour and minute. The final false selects the 12-hour clock face.
        val timePickerDialog = android.app.TimePickerDialog(
            context, R.style.AppTheme_DateTimePickerDialog,
            timeSetListener, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false
        )

        timePickerDialog.show()
    }

    private fun showDatePicker() {
        // getDateSelection returns a nullable dialog, so nothing is shown without a context.
        // Unparseable dates are ignored.
        context?.getDateSelection({ _, year, month, day ->
            val parsed = MoDateUtils.parseDateSetListener(year, month, day)
            parsed?.let { date ->
                viewModel.dateChanged(date)
            }
        })?.show()
    }

    private fun initListener() {
        // The tap is tracked first, then the loader stays up. On failure the error shows and the
        // loader hides. On success the flag is set and the loader is left for the memberLiveData
        // observer to dismiss. The member is reloaded in both cases.
        mBinding?.btnContinue?.setOnClickListener {
            jalreriaViewModel.track(
                "click_cta",
                mapOf("button_text" to "Save host event", "screen_name" to "Host Event Screen")
            )
            showLoader(true)
            viewModel.save().observe(viewLifecycleOwner) {
                if (!it) {
                    showError()
                    showLoader(false)
                } else {
                    updatedEvent = true
                }
                jalreriaViewModel.reloadCurrentMember()
            }
        }
    }

    private fun startAutocompleteIntent() {
        // Places may not be initialized yet, for example if initializePlaces found no context
        // earlier, so it is retried before building the intent.
        if (!Places.isInitialized()) {
            viewModel.initializePlaces(context)
        }
        // Use Place.Field values to specify the data fields to return.
        val placeFields = listOf(Place.Field.ADDRESS_COMPONENTS)

        // Start the autocomplete intent.
        val builder = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, placeFields)

        // Results are limited to the member's country when the view model knows it; otherwise any
        // country is allowed.
        viewModel.memberCountryCode?.let { builder.setCountries(listOf(it)) }

        // The overlay opens prefilled with the current formatted location and returns only
        // geocoding results.
        val intent = builder.setInitialQuery(
            (viewModel.locationMutableLiveData.value)?.formatted
        )
            .setTypesFilter(arrayListOf("geocode"))
            .build(requireContext())
        startAutocomplete.launch(intent)
    }

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. Cancelled or data-less results leave the location
     * unchanged.
     */
    private val startAutocomplete =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    viewModel.addressChanged(place)
                }
            }
        }

}
