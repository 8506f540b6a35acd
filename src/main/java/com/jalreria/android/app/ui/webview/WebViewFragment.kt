package com.jalreria.android.app.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalreria.android.app.databinding.FragmentWebViewBinding
import com.jalreria.android.app.ui.fragment.BaseFragment

/**
 * Shows the web page whose address the caller passes as "DATA" (More menu and configuration
 * links, an event's details), with the progress bar up while the page loads. The host activity
 * sets the toolbar for this screen.
 */
class WebViewFragment : BaseFragment() {

    private var binding: FragmentWebViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("DATA") ?: return
        binding?.webView?.let { webView ->
            // Links the page opens load here, not in the browser.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding?.progressBar?.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding?.progressBar?.visibility = View.GONE
                }
            }
            webView.loadUrl(url)
        }
    }
}
