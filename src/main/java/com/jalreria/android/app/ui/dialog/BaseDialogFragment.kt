/*
 * Base for bottom sheet dialogs: it builds a BottomSheetDialog with a dimmed, hardware-accelerated
 * window that closes on back or outside touch. When the dialog is shown, it caps the sheet at 95%
 * of the screen height and opens it at its laid-out height. Subclasses share activity-scoped view
 * models, get a main-thread coroutine context that logs failures, and hand string and view
 * localisation to the shared view model.
 */
package com.jalreria.android.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until the dialog is first shown, when the show listener finds the
     * design_bottom_sheet view and attaches a behaviour to it.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Scoped to the host activity, so every dialog and the activity share one instance; the
     * factory calls requireContext, so first access must come after attach.
     */
    protected val jalreriaViewModel: JalreriaViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }

    protected val dialogViewModel: DialogViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.dialogViewModelFactory()
    }

    /**
     * Uncaught coroutine failures are printed and logged here instead of crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        Timber.tag("BaseDialogFragment").e("Crash ${throwable.localizedMessage}")
    }

    /**
     * Meant to be passed to launch so work runs on the main thread and failures reach the handler
     * above.
     */
    val localMainScope: CoroutineContext = Dispatchers.Main + exceptionHandler

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.window?.let {
            val lp = it.attributes
            lp?.dimAmount = 0.6f
            it.attributes = lp
            it.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Runs after the sheet is laid out, so bottomSheet.height holds the measured content
        // height.
        dialog.setOnShowListener { dialogInterface ->
            if (isAdded && context != null) {
                val bottomSheet: View? = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                if (bottomSheet != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // Limit the sheet to 95% of the screen height and open it at its full content height
                    context?.resources?.displayMetrics?.let {
                        // For example, a 2000 px tall screen gives a maxHeight of 1900 px.
                        val maxHeight = (it.heightPixels * 0.95).toInt()
                        bottomSheetBehavior?.maxHeight = maxHeight
                        // Peeking at the full measured height opens the sheet at its content
                        // height, still limited by maxHeight.
                        bottomSheetBehavior?.peekHeight = bottomSheet.height
                    }
                }
            }
        }
        return dialog
    }

    /** Localise the xml string
     * Method will use view model's method localiseString
     * @param resId
     * @return localised String
     */
    protected fun localiseString(@StringRes resId: Int): String {
        // requireContext throws if the fragment is not attached, so call this only while the
        // fragment is attached.
        return jalreriaViewModel.localiseString(requireContext(), resId)
    }

    /** Localise the given views
     * Method will use view model's method localiseViews
     * @param views that need to localise
     */
    protected fun localiseViews(vararg views: View) {
        jalreriaViewModel.localiseViews(*views)
    }
}
