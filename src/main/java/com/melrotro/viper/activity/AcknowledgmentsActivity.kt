/*
 * Shows a static HTML acknowledgements page under a titled toolbar whose back arrow closes the
 * screen. The injected colorProvider and the bound toolbar views are lateinit and are read only
 * after super.onCreate returns. If any of them is still unset at that point, reading it throws
 * UninitializedPropertyAccessException.
 */
package com.melrotro.viper.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import android.widget.TextView

import butterknife.BindView

import com.norlera.android.viper.R
import com.melrotro.viper.ColorProvider

import javax.inject.Inject

class AcknowledgmentsActivity : AbstractSmartstartActivity(), InjectableActivity {
    override fun getContentView(): Int = com.melrotro.viper.R.layout.activity_acknowledgements

    @Inject lateinit var colorProvider: ColorProvider
    @BindView(R.id.toolbar_default_viper) lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title) lateinit var toolbarTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Clearing the WebView background to transparent lets the layout behind the page show
        // through.
        findViewById<WebView>(com.melrotro.viper.R.id.acknowledgmentsWebView).setBackgroundColor(colorProvider.transparent())
        // The page comes from a string resource, so nothing is fetched, and the MIME type and
        // charset both come from HTML_MIME_TYPES.
        findViewById<WebView>(com.melrotro.viper.R.id.acknowledgmentsWebView).loadData(getString(com.melrotro.viper.R.string.acknowledgements_html), HTML_MIME_TYPES, null)
    }

    private fun setupToolbar() {
        toolbarTitle.text = getString(com.melrotro.viper.R.string.acknowledgements)
        toolbar.setNavigationIcon(com.melrotro.viper.R.drawable.ic_action_back_branded)
        // The back arrow calls finish directly instead of going through onBackPressed.
        toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        private const val HTML_MIME_TYPES = "text/html; charset=UTF-8"
    }
}
