/*
 * Shows an invoice address in a WebView. When a separate download address is given, a toolbar
 * button hands that address to the system DownloadManager. The three extras set by startActivity
 * feed onCreate, and any missing extra becomes an empty string. Loading checks connectivity first,
 * and the retry button repeats the load.
 */
package com.brarenor.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import com.brarenor.R
import com.brarenor.utils.Utils

/**
 * Shows an invoice page; the toolbar action downloads the same invoice (its download=Y address) through the
 * system download manager.
 */
class WebInvoiceActivity : BaseActivity(), View.OnClickListener {
    private lateinit var webview: WebView
    private var progressBar: ProgressBar? = null
    private var url = ""
    private var downloadUrl = ""

    override fun getLayoutRes(): Int = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewList(this)
        url = intent.getStringExtra("URL") ?: ""
        downloadUrl = intent.getStringExtra("download_url") ?: ""
        setToolBar(intent.getStringExtra("title") ?: "")
        setScreenName("Web Invoice")
        webview = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progress_bar)
        val flFilter = findViewById<View>(R.id.flFilter)
        // The filter slot of the shared layout serves as the download button: its icon is replaced
        // with the system download icon, and it is hidden when no download address was passed.
        flFilter.visibility = if (downloadUrl.isEmpty()) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.ivFilter).setImageResource(android.R.drawable.stat_sys_download)
        flFilter.setOnClickListener(this)
        loadInvoice()
    }

    private fun loadInvoice() {
        if (!Utils.isOnline(this)) {
            showNoInternet(true)
            return
        }
        showNoInternet(false)
        // Settings and clients are applied on every load, before loadUrl; the default
        // WebViewClient keeps link navigation inside this WebView.
        webview.settings.javaScriptEnabled = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        webview.settings.builtInZoomControls = true
        webview.webViewClient = WebViewClient()
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is shown at the start of each load and hidden once progress reaches 100.
                if (newProgress == 100) progressBar?.visibility = View.GONE
            }
        }
        progressBar?.visibility = View.VISIBLE
        webview.loadUrl(url)
    }

    private fun downloadInvoice() {
        // The file name is guessed from the address with PDF as the MIME hint. The file is saved
        // to the public Downloads folder, with a notification shown while it downloads and after
        // it completes.
        val fileName = URLUtil.guessFileName(downloadUrl, null, "application/pdf")
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRetry -> loadInvoice()
            R.id.flFilter -> downloadInvoice()
        }
    }

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun startActivity(activity: BaseActivity, title: String, url: String, downloadUrl: String) {
            val intent = Intent(activity, WebInvoiceActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("URL", url)
            intent.putExtra("download_url", downloadUrl)
            activity.startActivity(intent)
        }
    }
}
