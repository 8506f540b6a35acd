/*
 * Fragment that hosts one stream container's feed, tagged with the container's instance id when
 * placed by start. It reads its settings from its arguments and gets its view model from Koin with
 * those settings, then forwards its lifecycle callbacks to that view model. It swaps child
 * fragments as the view model's events arrive. On initialization it asks for the theme, shows
 * LoadThemeFragment while the theme loads and shows CardFeedFragment once the theme is loaded.
 * Child fragments reach the same view model through getViewModel.
 */
package com.torradex.actioncards.feed.feature.aacsdk_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torradex.actioncards.feed.feature.cardfeed.CardFeedFragment
import com.torradex.actioncards.feed.feature.loadtheme.LoadThemeFragment
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.FragmentContainerBinding
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Hosts a stream container's card feed: it shows [LoadThemeFragment] until the container's theme
 * is loaded, then the [CardFeedFragment].
 */
class AACSDKFragment : Fragment(), ActionCardKoinComponent {

    private var _binding: FragmentContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val settings: AACSDKFragmentSettings by lazy {
        // The settings must be in the arguments under TAG, as start puts them; a fragment created
        // any other way throws on first access.
        requireArguments().getParcelable<AACSDKFragmentSettings>(AACSDKFragmentSettings.TAG)!!
    }

    /**
     * Resolved lazily so the arguments already exist when the settings are read; onCreate is the
     * first use.
     */
    private val aacsdkViewModel: AACSDKViewModel by lazy { get { parametersOf(settings) } }

    fun getViewModel(): AACSDKViewModel = aacsdkViewModel

    companion object {
        /** Places the feed of the container named in [settings] in the view [viewId]. */
        @JvmStatic
        fun start(viewId: Int, fm: FragmentManager, settings: AACSDKFragmentSettings) {
            val fragment = AACSDKFragment().apply {
                arguments = bundleOf(AACSDKFragmentSettings.TAG to settings)
            }
            // Tagged with the container instance id so the fragment can later be found by that id,
            // and replace removes whatever was already in viewId.
            fm.beginTransaction()
                .replace(viewId, fragment, settings.streamContainerInstanceId)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aacsdkViewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aacsdkViewModel.onViewCreated()
        // Observed with the view lifecycle, so events stop after onDestroyView and a new view
        // subscribes again.
        aacsdkViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AACSDKEvent.AACSDKFragmentInitialized -> aacsdkViewModel.onLoadThemeRequested()
                is AACSDKEvent.OnLoadThemeRequested -> show(LoadThemeFragment.newInstance())
                is AACSDKEvent.ThemeLoaded -> show(CardFeedFragment.newInstance())
                else -> {}
            }
        }
    }

    private fun show(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        aacsdkViewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        aacsdkViewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        aacsdkViewModel.onDestroyView()
        // Cleared after the view is destroyed so the fragment keeps no reference to the old views.
        _binding = null
    }

    fun onUpdateVariablesRequested() {
        aacsdkViewModel.onUpdateVariablesRequested()
    }

    fun onFilterCardsByIdRequested(cardId: String, limit: Int) {
        aacsdkViewModel.onFilterCardsByIdRequested(cardId, limit)
    }
}
