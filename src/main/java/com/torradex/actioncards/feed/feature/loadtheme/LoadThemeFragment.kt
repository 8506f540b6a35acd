/*
 * Shows a loading screen while its view model loads the theme, then passes the result to the view
 * model of the parent fragment. The view model is built from the parent's stream container, so
 * this fragment must be hosted inside an AACSDKFragment. Pause and resume are passed on to the
 * view model. Its events choose which status view is shown, but only for multicard feeds. Error
 * and offline events also notify the parent, success hands the ThemeManager up, and both retry
 * buttons ask the view model to try again.
 */
package com.torradex.actioncards.feed.feature.loadtheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKFragment
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKViewModel
import com.torradex.actioncards.feed.ui.common.BaseEvent
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.LoadThemeFragmentBinding
import com.torradex.actioncards.obfuscated.SdkMessageException
import com.torradex.actioncards.renderer.theme.ThemeManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

/**
 * Presents the user with a loading state which will be shown until the theme is loaded.
 * Once the theme is loaded, it is handed to the view model of the parent [AACSDKFragment].
 */
internal class LoadThemeFragment : Fragment(), ActionCardKoinComponent {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: LoadThemeFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Looked up on every access by casting parentFragment, so it fails if the parent is missing or
     * is not an AACSDKFragment.
     */
    val aacsdkViewModel: AACSDKViewModel
        get() = (parentFragment as AACSDKFragment).getViewModel()

    /**
     * Created lazily through Koin, which passes the parent's stream container as a constructor
     * parameter; the first access needs the parent to be attached.
     */
    val viewModel: LoadThemeViewModel by viewModel { parametersOf(aacsdkViewModel.aacStreamContainer) }

    companion object {
        @JvmStatic
        fun newInstance(): LoadThemeFragment {
            return LoadThemeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LoadThemeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colors and texts are applied before the observers are registered; if applying them
        // throws SdkMessageException, the view model is told that loading the theme failed.
        try {
            binding.applyTheme(streamContainer = viewModel.streamContainer, isMulticardFeed = isMulticardFeed())
        } catch (sdkException: SdkMessageException) {
            viewModel.onLoadThemeError()
        }

        initObservers()
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner so that no events arrive after onDestroyView clears the
        // binding.
        viewModel.events.observe(viewLifecycleOwner) { event: BaseEvent ->
            when (event) {
                is LoadThemeEvent.ThemeLoadInProgress -> {
                    // Single-card feeds hide every status view in applyTheme, so only multicard
                    // feeds change the visible view here.
                    if (isMulticardFeed())
                        binding.displayThemeLoadInProgress()
                }
                is LoadThemeEvent.ThemeLoadError -> {
                    if (isMulticardFeed())
                        binding.displayServerError()
                    // The parent is notified whatever the feed type.
                    aacsdkViewModel.onLoadThemeError()
                }
                is LoadThemeEvent.ThemeLoadSuccess -> {
                    onThemeLoaded(event.themeManager)
                }
                is LoadThemeEvent.Offline -> {
                    if (isMulticardFeed())
                        binding.displayConnectionError()
                    aacsdkViewModel.onLoadThemeError()
                }
            }
        }

        // Both buttons start the same retry, whichever error is showing.
        binding.networkErrorButton.setOnClickListener { viewModel.onRetryClick() }
        binding.apiErrorButton.setOnClickListener { viewModel.onRetryClick() }
    }

    private fun isMulticardFeed() = viewModel.streamContainer.isMultiCardFeed
    private fun onThemeLoaded(themeManager: ThemeManager) {
        aacsdkViewModel.onThemeLoaded(themeManager)
    }
}
