/*
 * Loads the URL from the intent into a WebView, keeping every link it follows inside that view.
 * The toolbar shows the intent's title; when that title is missing or empty, it shows the page's
 * own title. If the device is offline, nothing loads and the no-internet state is shown. The retry
 * button repeats the same online check and load. A progress bar is shown while a page loads and
 * hidden when progress reaches 100.
 */
package com.brarenor.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.brarenor.R
import com.brarenor.utils.Utils

class WebActivity : BaseActivity(), View.OnClickListener {


    /**
     * Assigned in onCreate before callWebView, which is the only code that uses it.
     */
    private lateinit var webview: WebView
    private lateinit var url: String
    private var title: String? = null
    private var type = 0
    private var progressBar: ProgressBar? = null

    override fun getLayoutRes(): Int = R.layout.activity_web


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewList(this)
        // The "URL" extra is required; if it is absent, the !! throws while the activity is being
        // created.
        url = intent.getStringExtra("URL")!!
        type = intent.getIntExtra("type", 0)
        title = intent.getStringExtra("title")

        // Stays empty when the title is null or empty, and the page-title path in
        // onProgressChanged then fills the toolbar instead.
        var appTitle = "";
        if (title != null && !title?.isEmpty()!!) {
            appTitle = title!!;
        }


        setToolBar(appTitle)

        setScreenName("Web")

        webview = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progress_bar)

        // Only an online device loads the page; an offline one shows the no-internet state until
        // retry succeeds.
        if (Utils.isOnline(this)) {
            callWebView()
            showNoInternet(false)
        } else {
            showNoInternet(true)
        }
    }


    /**
     * Can run more than once through retry; each call re-applies the settings and both clients,
     * then loads url from the start.
     */
    private fun callWebView() {

        val settings: WebSettings = webview.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = true
        settings.domStorageEnabled = true
        webview.webViewClient = object : WebViewClient() {
            // Loading the link here and returning true keeps navigation inside this WebView and
            // shows the progress bar for the new page.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                progressBar?.visibility = View.VISIBLE
                view.loadUrl(url)
                return true
            }
        }
        // Shown before the first load; onProgressChanged hides it only when newProgress is exactly
        // 100.
        progressBar?.visibility = View.VISIBLE
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    progressBar?.visibility = View.GONE
                }
                // Without a title from the intent, show the page's own title
                if (view != null && title.isNullOrEmpty()) {
                    // Runs on every progress update, re-setting the toolbar each time; a page title
                    // not yet reported shows as blank.
                    setToolBar(view.title ?: "");
                    // Limits long page titles to one line, cut off with an ellipsis at the end.
                    tvToolbar?.maxLines = 1
                    tvToolbar?.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }
        webview.loadUrl(url)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRetry -> {
                // Same branch as in onCreate, so a retry while still offline just keeps the
                // no-internet state.
                if (Utils.isOnline(this)) {
                    callWebView()
                    showNoInternet(false)
                } else {
                    showNoInternet(true)
                }
            }
        }
    }


    companion object {
        /**
         * Always puts a title extra, so passing "" makes the screen show the page's own title;
         * "type" is never put, so it reads as 0.
         */
        fun startActivity(activity: BaseActivity, title: String, url: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("URL", url)
            activity.startActivity(intent)
        }
    }
}
