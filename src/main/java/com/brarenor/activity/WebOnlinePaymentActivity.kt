/*
 * Shows a payment page in a WebView and closes the screen once the loaded page reports an outcome.
 * onCreate reads the launch extras set by startActivity and, when online, calls callWebView, which
 * installs the clients and loads the URL; the retry button repeats that. On each progress update
 * the page HTML is read through JavaScript and searched for success or failure text. The shared
 * isDone flag lets that search call finish1 only once, and the outcome is copied into
 * MyApplication.isPendingOnlinePayment.
 */
package com.brarenor.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.brarenor.R
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Utils

class WebOnlinePaymentActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutRes(): Int {
        return R.layout.activity_web
    }

    public var type = 0
    lateinit var url: String
    lateinit var webview: WebView

    var progressBar: ProgressBar? = null
    /**
     * Set once an outcome has been handled. Both checks in the HTML callback test it, so a later
     * progress event or the other branch cannot finish the screen a second time.
     */
    var isDone: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewList(this)
        // URL and title are required; a launch without either fails here with a
        // NullPointerException from !!.
        url = intent.getStringExtra("URL")!!
        type = intent.getIntExtra("type", 0)
        val title = intent.getStringExtra("title")!!
        setToolBar(title)
        setScreenName("Web Online Payment")
        webview = findViewById(R.id.webview)
        Log.e("urlOnline", url)
        progressBar = findViewById(R.id.progress_bar)
        if (Utils.isOnline(this)) {
            callWebView()
            showNoInternet(false)
        } else {
            showNoInternet(true)
        }
    }

    private fun callWebView() {
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.displayZoomControls = true
        webview.webViewClient = object : WebViewClient() {
            // Keeps every navigation inside this WebView and shows the progress bar again for the
            // new page.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                progressBar?.visibility = View.VISIBLE
                view.loadUrl(url)
                return true
            }
        }
        progressBar?.visibility = View.VISIBLE
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // This runs on every progress update, not only at 100, so one page can be searched
                // several times while it loads. The callback gets the script's result as a
                // JSON-encoded string.
                webview.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", object :
                    ValueCallback<String> {
                    override fun onReceiveValue(html: String) {
                        // Success counts only on a page of the payment URL's own host, not on one reached elsewhere.
                        if (!isDone!! && Uri.parse(webview.url ?: "").host == Uri.parse(url).host) {
                            if (html.contains("Success") && html.contains("brarenor")) {
                                MyApplication.isPendingOnlinePayment = false
                                isDone = true
                                finish1(true)
                            }
                        }

                        if (!isDone!!) {
                            // Unlike success, failure is matched on a page from any host.
                            if (html.contains("Failure")) {
                                MyApplication.isPendingOnlinePayment = true
                                isDone = true
                                finish1(false)
                            }
                        }
                    }
                })

                if (newProgress == 100) {
                    progressBar?.visibility = View.GONE
                }
            }
        }

        // Loads the URL passed at launch. A retry runs this whole setup again on the same WebView.
        webview.loadUrl(url)

    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null) {
            when (id) {
                R.id.btnRetry -> {
                    if (Utils.isOnline(this)) {
                        callWebView()
                        showNoInternet(false)
                    } else {
                        showNoInternet(true)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starts the screen for a result, so the code set in finish1 reaches the caller under
         * requestCode. isFromOnlinePayment is stored as the "from" extra.
         */
        fun startActivity(activity: BaseActivity, title: String, url: String, requestCode: Int, isFromOnlinePayment : Boolean) {
            val intent = Intent(activity, WebOnlinePaymentActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("URL", url)
            intent.putExtra("from", isFromOnlinePayment)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    fun finish1(isSuccess: Boolean) {
        // Example: if the screen was launched with from=true, a failure sets no result and the
        // caller sees Activity.RESULT_CANCELED. If it was launched with from=false, even a failure
        // returns RESULT_OK.
        if (isSuccess || !intent.getBooleanExtra("from", false)) {
            setResult(Activity.RESULT_OK, Intent())
        }
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return super.onOptionsItemSelected(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Leaving by back or by the toolbar home button counts as an unfinished payment. The screen
     * closes through finish1(false) instead of the default back handling.
     */
    override fun onBackPressed() {
        MyApplication.isPendingOnlinePayment = true
        finish1(false)
    }


}
