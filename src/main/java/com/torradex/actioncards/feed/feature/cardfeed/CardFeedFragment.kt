package com.torradex.actioncards.feed.feature.cardfeed

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKCardFeedUpdateEvent
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKFragment
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKViewModel
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * The card list of a stream container, shown by [AACSDKFragment] once the theme is loaded.
 */
class CardFeedFragment : Fragment(), ActionCardKoinComponent {

    private val aacsdkViewModel: AACSDKViewModel
        get() = (parentFragment as AACSDKFragment).getViewModel()

    internal val viewModel: CardFeedViewModel by lazy {
        get { parametersOf(aacsdkViewModel.aacStreamContainer, aacsdkViewModel.themeManager) }
    }

    val analyticsViewModel: CardFeedAnalyticsViewModel by lazy {
        get { parametersOf(aacsdkViewModel.aacStreamContainer) }
    }

    var feedRecyclerView: RecyclerView? = null

    companion object {
        @JvmStatic
        fun newInstance(): CardFeedFragment = CardFeedFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        feedRecyclerView = recyclerView
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aacsdkViewModel.onCardFeedDisplayed()
        aacsdkViewModel.cardFeedUpdateEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AACSDKCardFeedUpdateEvent.UpdateRequested -> viewModel.onFeedUpdateRequested(isResumed)
                is AACSDKCardFeedUpdateEvent.UpdateRuntimeVariablesRequested -> viewModel.onRefreshVariablesRequested()
                is AACSDKCardFeedUpdateEvent.OnFilterByIdRequested -> viewModel.onFilterByIdRequested(event.id, event.limit)
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedRecyclerView = null
    }

    /** The file path behind a picked image's content uri, or null when the provider has none. */
    fun getRealPathFromURI(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        return requireContext().contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (cursor.moveToFirst()) cursor.getString(column) else null
        }
    }
}
