/*
 * Builds and shows two modal dialogs, both on the ThemeDialog style with a transparent window
 * background and no title bar. The help dialog finds its text in the help list held by Prefs and
 * shows nothing when no matching entry gives text. The info dialog takes its content straight from
 * the caller and reports a button tap through DialogCallBack. Neither dialog can be cancelled by
 * back press or outside touch, so each relies on its own views to dismiss it.
 */
package com.brarenor.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.interfaces.DialogCallBack
import com.brarenor.model.AppHelp

object AlertDialogManager {

    /**
     * Checks every help entry for one whose app_type and type both match; the loop never stops
     * early, so with duplicates the last match's title and description win.
     */
    fun showHelpMessageDialogInfo(context: Context, type: String, app_type: String) {
        var title = ""
        var message = ""
        var help: AppHelp?
        if (Prefs.appHelp?.list != null && !Prefs.appHelp?.list?.isEmpty()!!) {
            val listHelp = Prefs.appHelp!!.list
            for (i in listHelp!!.indices) {
                help = listHelp[i]!!
                if (help.app_type == app_type && help.type == type) {
                    // A matching entry with a null title or description throws here.
                    title = help.title!!
                    message = help.description!!
                }
            }
        }
        // Both texts must be non-empty, so no match or a blank field means no dialog appears.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            val dialog = Dialog(context, R.style.ThemeDialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_help_message)
            dialog.setCancelable(false)

            val rlHeader = dialog.findViewById<RelativeLayout>(R.id.rlHeader)
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)

            tvMessage.text = message
            tvTitle.text = title

            // Tapping the header is the only way this dialog closes, since cancelling is turned
            // off.
            rlHeader.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    fun showInfoDialog(context: Context, title: String?, logo: Int, message: String?, buttonText: String?, dialogCallBack: DialogCallBack?) {
        val dialog = Dialog(context, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_info)
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val ivLauncher = dialog.findViewById<ImageView>(R.id.ivLauncher)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvContent)
        val tvButton = dialog.findViewById<TextView>(R.id.tvButton)

        // set values for dialog items - title / description / button
        if (title != null && !title.isEmpty()) tvTitle.text = title else tvTitle.text = ""
        // A logo of 0 means no image, and the view is removed from the layout.
        if (logo != 0) {
            ivLauncher.setImageResource(logo)
            ivLauncher.visibility = View.VISIBLE
        } else {
            ivLauncher.visibility = View.GONE
        }
        if (message != null && !message.isEmpty()) tvMessage.text = message else tvMessage.text = ""
        if (buttonText != null && !buttonText.isEmpty()) {
            tvButton.text = buttonText
            tvButton.visibility = View.VISIBLE
        } else {
            // With no button text the button is hidden, leaving the close icon as the only way
            // out, and the callback can never fire.
            tvButton.visibility = View.GONE
        }

        // set listeners for views
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        tvButton.setOnClickListener {
            // The dialog is dismissed before the callback runs; a null callback just closes it.
            dialog.dismiss()
            // listen for button 1 click
            dialogCallBack?.onButton1Clicked()
        }
        dialog.show()
    }
}
