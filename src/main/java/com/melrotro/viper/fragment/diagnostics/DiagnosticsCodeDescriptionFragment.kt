/*
 * Shows the web page for one diagnostic code in a WebView. newInstance stores the URI in the
 * arguments under CODE_URI, and onCreate reads it back. onStart then loads it into the view with
 * id container, so nothing is loaded when the argument is missing.
 */
package com.melrotro.viper.fragment.diagnostics

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.melrotro.viper.R

class DiagnosticsCodeDescriptionFragment : Fragment() {
    private var codeUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codeUri = arguments?.getString(CODE_URI, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_diagnostics_code_description, container, false)
    }

    override fun onStart() {
        super.onStart()
        codeUri?.let {
            // The view is non-null in onStart because onCreateView always returns the inflated
            // layout.
            val webView = view!!.findViewById<WebView>(R.id.container)
            webView.loadUrl(it)
        }
    }

    companion object {
        const val CODE_URI = "codeUri"

        fun newInstance(codeUri: String) = DiagnosticsCodeDescriptionFragment().apply {
            arguments = Bundle().apply {
                putString(CODE_URI, codeUri)
            }
        }
    }
}
