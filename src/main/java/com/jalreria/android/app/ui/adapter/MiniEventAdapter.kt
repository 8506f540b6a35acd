/*
 * Binds a list of event records into compact RecyclerView rows, each showing fixed label texts,
 * the event's title, address, start date and time, an optional image and a collapsible
 * description. The adapter keeps five label strings, set through localizeStrings, and packs them
 * into an EventLabelStrings value on every bind. Each EventHolder keeps the target of its last
 * Glide request and clears it before loading again, so a recycled row does not receive an image
 * requested for an earlier event.
 */
package com.jalreria.android.app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.databinding.AdapterMiniEventBinding
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.toDp
import java.time.format.DateTimeFormatter
import java.util.Locale
import timber.log.Timber

/**
 * Mini Event Adapter to show events in a compact layout
 */
class MiniEventAdapter(
  var eventList: List<EventAdapter.EventData>,
) : RecyclerView.Adapter<MiniEventAdapter.EventHolder>() {

  /**
   * Labels start as empty strings and change only through localizeStrings; every bind reads their
   * current values.
   */
  var dateLabelString: String? = ""
  var timeLabelString: String? = ""
  var locationLabelString: String? = ""
  var moreLabelString: String? = ""
  var lessLabelString: String? = ""

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): EventHolder {
    val binding = AdapterMiniEventBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )

    return EventHolder(binding)
  }

  override fun onBindViewHolder(
    holder: EventHolder,
    position: Int
  ) {
    holder.bind(
      eventList[position],
      EventLabelStrings(
        dateLabelString,
        timeLabelString,
        locationLabelString,
        moreLabelString,
        lessLabelString
      )
    )
  }

  override fun getItemCount(): Int {
    return eventList.size
  }

  /**
   * Holds the views of a single event row and fills them with event data
   */
  class EventHolder(val binding: AdapterMiniEventBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Target of this holder's latest image request; it stays null until an event with an imageUrl
     * is bound.
     */
    private var imageTarget: CustomTarget<Drawable>? = null

    fun bind(
      event: EventAdapter.EventData,
      labels: EventLabelStrings,
    ) {
      binding.apply {
        mtvDate.text = labels.dateLabelString
        mtvTime.text = labels.timeLabelString
        mtvLocation.text = labels.locationLabelString

        mtvTitle.text = event.name
        mtvLocationValue.text = event.address
        mtvDescription.isVisible = !event.eventDescription.isNullOrBlank()
        mtvMore.isVisible = !event.eventDescription.isNullOrBlank()
        // Cancels the recycled holder's previous request before branching; for a null imageUrl no
        // new request is made and the image stays hidden.
        Glide.with(root).clear(imageTarget)
        if (event.imageUrl == null) {
          sivEventImage.isVisible = false
        } else {
          // The image's visibility changes only in the callbacks below, so it keeps its state from
          // the last bind until the load succeeds or fails; the timeout is 1000 * 60 = 60000 ms.
          imageTarget = Glide.with(root)
            .asDrawable().override(128.toDp)
            .timeout(1000 * 60)
            .transform(CenterCrop(), RoundedCorners(4.toDp))
            .load(event.imageUrl)
            .into(object : CustomTarget<Drawable>() {
              override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
              ) {
                sivEventImage.isVisible = true
                sivEventImage.setImageDrawable(resource)
              }

              override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                sivEventImage.isVisible = false
              }

              // Runs when the clear call above cancels this target, replacing the old drawable
              // with the placeholder Glide passes.
              override fun onLoadCleared(placeholder: Drawable?) {
                // need override
                sivEventImage.setImageDrawable(placeholder)
              }
            })
        }

        // A null startDateTime leaves both value texts null; the time uses English AM/PM, so 14:30
        // shows as "02:30 PM".
        mtvDateValue.text = event.startDateTime?.toLocalDate()?.format(
          DateTimeFormatter.ofPattern(EVENT_DATE_FORMAT)
        )
        mtvTimeValue.text = event.startDateTime?.toLocalTime()?.format(
          DateTimeFormatter.ofPattern(EVENT_TIME_FORMAT, Locale.ENGLISH)
        )

        // For a blank description only the two views are hidden, and the maxLines and click
        // listener set by an earlier bind stay on the view.
        if (event.eventDescription.isNotNullOrBlank()) {
          // The collapsed text has its newlines removed and is trimmed: "Line one\nLine two "
          // becomes "Line oneLine two", while fullDesc keeps the text as given.
          val desc = event.eventDescription?.replace("\n", "")?.trim()
          val fullDesc = event.eventDescription
          mtvDescription.maxLines = 4
          mtvDescription.text = desc
          try {
            // Posting defers the check until the view has laid out the new text; "more" shows when
            // the layout's text differs from desc.
            mtvDescription.post {
              // "more" is only needed when the laid out text is cut off
              val isDescFullView = mtvDescription.layout?.text.toString() == desc
              mtvMore.isVisible = !isDescFullView
              mtvMore.text = labels.moreLabelString
            }
          } catch (e: Exception) {
            Timber.tag(TAG).e("EventHolder: ex: $e")
          }
          mtvMore.setOnClickListener {
            // maxLines is the toggle state: Int.MAX_VALUE means expanded, so the next click
            // collapses to 4 lines.
            if (mtvDescription.maxLines == Int.MAX_VALUE) {
              mtvDescription.maxLines = 4
              mtvDescription.text = desc
              mtvMore.text = labels.moreLabelString
            } else {
              mtvDescription.maxLines = Int.MAX_VALUE
              mtvDescription.text = fullDesc
              mtvMore.text = labels.lessLabelString
            }
          }
        }
      }
    }
  }

  /**
   * The adapter is not notified here, so rows already bound keep their old labels until they are
   * bound again.
   */
  fun localizeStrings(
    dateString: String,
    timeString: String,
    locationString: String,
    moreString: String,
    lessString: String
  ) {
    dateLabelString = dateString
    timeLabelString = timeString
    locationLabelString = locationString
    moreLabelString = moreString
    lessLabelString = lessString
  }

  companion object {
    private const val TAG = "MiniEventAdapter"
    private const val EVENT_DATE_FORMAT = "dd MMM yyyy"
    private const val EVENT_TIME_FORMAT = "hh:mm a"
  }
}
