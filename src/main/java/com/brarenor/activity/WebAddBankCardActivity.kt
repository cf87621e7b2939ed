/*
 * Hosts a web page in a WebView and closes itself once the page's markup reports an outcome.
 * onCreate reads the URL and title extras and calls loadPage. loadPage either shows the offline
 * view or sets up the WebView and loads the URL, and the retry button runs loadPage again.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.brarenor.R
import com.brarenor.utils.Utils

/**
 * The bank's card-tokenisation page from users/cards/add. Like WebOnlinePaymentActivity it closes once the
 * page, on the URL's own host, reports Success (RESULT_OK), or reports Failure; the saved card then shows in the card list.
 */
class WebAddBankCardActivity : BaseActivity(), View.OnClickListener {
    private lateinit var webview: WebView
    private var progressBar: ProgressBar? = null
    private var url = ""
    /**
     * Set on the first outcome seen, so later progress callbacks cannot finish the screen or set
     * its result a second time.
     */
    private var isDone = false

    override fun getLayoutRes(): Int = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewList(this)
        url = intent.getStringExtra("URL") ?: ""
        setToolBar(intent.getStringExtra("title") ?: "")
        setScreenName("Web Add Bank Card")
        webview = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progress_bar)
        loadPage()
    }

    private fun loadPage() {
        if (!Utils.isOnline(this)) {
            showNoInternet(true)
            return
        }
        showNoInternet(false)
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.webViewClient = WebViewClient()
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) progressBar?.visibility = View.GONE
                // Runs on every progress step, not only at 100, so the markup is checked while it
                // fills in. The callback receives the HTML as a JSON-quoted string.
                webview.evaluateJavascript("(function() { return document.documentElement.innerHTML; })();") { html ->
                    if (!isDone && html.contains("Success") && html.contains("brarenor") && Uri.parse(webview.url ?: "").host == Uri.parse(url).host) {
                        isDone = true
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    } else if (!isDone && html.contains("Failure")) {
                        isDone = true
                        finish()
                    }
                }
            }
        }
        // The bar shows again on each load, including a retry, and the progress callback hides it
        // at 100.
        progressBar?.visibility = View.VISIBLE
        webview.loadUrl(url)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnRetry) loadPage()
    }

    companion object {
        fun startActivity(activity: Activity, title: String, url: String, type: Int) {
            val intent = Intent(activity, WebAddBankCardActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("URL", url)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
