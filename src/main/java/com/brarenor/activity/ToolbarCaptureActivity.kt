/*
 * Hosts a barcode scanner under a custom toolbar, drawn over a gradient window background.
 * onCreate creates a CaptureManager bound to the DecoratedBarcodeView, configures it from the
 * launching intent and any saved state, and starts decoding. Resume, pause, destroy and state
 * saving are each forwarded to that manager. Key presses go to the scanner view first. The up
 * arrow acts as back.
 */
package com.brarenor.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.brarenor.R
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ToolbarCaptureActivity : AppCompatActivity() {
    /**
     * Created in onCreate; the lifecycle overrides dereference it with !!, so they rely on
     * onCreate having run first.
     */
    private var capture: CaptureManager? = null
    private var barcodeScannerView: DecoratedBarcodeView? = null
    private var toolbar: Toolbar? = null
    var tvToolbar: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.capture_appcompat)

        setStatusBarGradiant()

        val dialogName = getString(R.string.qr_code_scanner)
        setToolBar(dialogName)

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner)

        capture = CaptureManager(this, barcodeScannerView)
        // Reads scan settings from the intent and the saved bundle; this must precede decode() so
        // scanning starts with those settings.
        capture!!.initializeFromIntent(intent, savedInstanceState)
        capture!!.decode()
    }


    fun setStatusBarGradiant() {
        // statusBarColor and navigationBarColor exist only from API 21, so older devices keep the
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val background = ContextCompat.getDrawable(this, R.drawable.gradient)
            // This flag makes the window draw its own system bar backgrounds; with both bars set
            // transparent, the gradient background set below shows behind them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            window.setBackgroundDrawable(background)
        }
    }


    /**
     * The title goes into the layout's own TextView, and the action bar's built-in title is turned
     * off.
     */
    fun setToolBar(sTitle: String) {
        tvToolbar = findViewById<TextView>(R.id.tvToolbar)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Safe to dereference only because setSupportActionBar has just installed the toolbar as
        // the action bar.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        if (tvToolbar != null) {
            tvToolbar!!.text = sTitle
        }
        if (tvToolbar != null) {
            tvToolbar!!.visibility = View.VISIBLE
        }
        supportActionBar!!.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back
            )
        )
    }


    override fun onResume() {
        super.onResume()
        capture!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture!!.onSaveInstanceState(outState)
    }

    /**
     * Returning true marks the up press as handled after it has been turned into a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Any key the scanner view consumes stops here; only keys it does not handle reach the
        // default handling.
        return barcodeScannerView!!.onKeyDown(
            keyCode,
            event
        ) || super.onKeyDown(keyCode, event)
    }
}
