/*
 * A custom card that shows one motivation text, either as an empty prompt or as filled, editable
 * text, and reports taps to its host as a Route. Construction inflates the layout binding, copies
 * the optional XML title and hint into the views, then starts the card in the empty state. The
 * host calls updateView with a Target to fill the text and date, and handleText switches the
 * styling to match. genCardListener is read when each tap happens, so the host can assign it at
 * any time after construction.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutMoGenBinding
import com.jalreria.android.app.model.Target
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.editable
import com.jalreria.android.app.utils.reset

class MoGenCard : ConstraintLayout {
    enum class Route {
        CREATE,
        EDIT
    }

    /**
     * The setter writes straight into the bound view, so it only shows on screen once mBinding has
     * been inflated.
     */
    private var title: String? = null
        set(value) {
            field = value
            mBinding?.tvName?.text = value
        }
    private var hint: String? = null
        set(value) {
            field = value
            mBinding?.tvMotivation?.hint = field
        }
    private var mBinding: LayoutMoGenBinding? = null
    var genCardListener: ((Route) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * The binding is inflated before the styled attributes are read, so the title and hint setters
     * find live views; the one-argument constructor passes no attrs and skips the XML values.
     */
    private fun init(context: Context, attrs: AttributeSet? = null) {
        val inflater = LayoutInflater.from(context)
        mBinding = LayoutMoGenBinding.inflate(inflater, this, true)
        if (null != attrs) {
            try {
                val attributeArray =
                    context.obtainStyledAttributes(attrs, R.styleable.MoGenCard, 0, 0)
                title = attributeArray.getString(R.styleable.MoGenCard_title)
                hint = attributeArray.getString(R.styleable.MoGenCard_hint)
                attributeArray.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initView()
    }

    private fun initView() {
        // An empty headline sets the starting look: 14sp text, reset styling and a hidden edit
        // icon.
        handleText("")
        initListener()
    }

    private fun initListener() {
        // A tap on the body routes to CREATE only while the text is empty; once a description is
        // shown, only the edit icon routes, as EDIT.
        mBinding?.clMotivation?.setOnClickListener {
            val motivation = mBinding?.tvMotivation?.text?.toString() ?: ""
            if (motivation.isEmpty()) {
                genCardListener?.invoke(Route.CREATE)
            }
        }
        mBinding?.ivEdit?.setOnClickListener {
            genCardListener?.invoke(Route.EDIT)
        }
    }

    private fun handleText(headline: String) {
        mBinding?.apply {
            this.tvMotivation.text = headline
            // The edit icon is visible exactly when there is text to edit.
            ivEdit.isVisible = headline.isNotEmpty()
            if (headline.isNotEmpty()) {
                tvMotivation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvMotivation.editable()
                clMotivation.editable()
            } else {
                tvMotivation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tvMotivation.reset()
                clMotivation.reset(96)
            }
        }
    }

    /**
     * A null target changes nothing; a null description clears the text but skips handleText, so
     * size and icon keep their previous state, while an empty description resets to the prompt
     * state.
     */
    fun updateView(target: Target?) {
        target?.let { t ->
            mBinding?.apply {
                tvMotivation.text = t.description
                tvDate.text = MoDateUtils.shortDate(t.startDate)
                t.description?.let {
                    handleText(it)
                }
            }
        }
    }

    /**
     * Both the motivation text and the name label are handed to the view model for localisation.
     */
    fun localizeViews(jalreriaViewModel: JalreriaViewModel) {
        mBinding?.apply {
            jalreriaViewModel.localiseViews(tvMotivation, tvName)
        }
    }

}
