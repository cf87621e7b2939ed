/*
 * Shows the chat about one order with one other user or group, and sends text, location, photo and
 * voice messages into it. History is fetched in pages by offset into a reversed list, so the
 * newest message sits at the bottom. Scrolling up to the oldest loaded message asks for the next
 * page. Every send, retry or local PUSH_NOTIFICATION broadcast restarts from offset 0. A request
 * counter discards replies that a newer request has overtaken. Voice notes are recorded with
 * MediaRecorder into the cache directory while a one-second Handler timer updates the footer
 * clock. Photos come back from the cropper in onActivityResult. Both go up as multipart.
 */
package com.brarenor.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarenor.R
import com.brarenor.model.BaseResponse
import com.brarenor.model.Message
import com.brarenor.model.MessageHistoryResponse
import com.brarenor.model.Order
import com.brarenor.model.request.MessageHistoryReq
import com.brarenor.model.request.PostMessage
import com.brarenor.utils.Constants
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.viewholder.MyChatVH
import com.brarenor.viewholder.SendersChatVH
import com.brarenor.viewholder.ViewHolder
import com.brarenor.widget.WrapContentLinearLayoutManager
import com.theartofdev.edmodo.cropper.CropImage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.adapter.rxjava2.Result

import java.io.File

/**
 * The conversation about one order with one user (or the order's group): paged history, newest at the
 * bottom, and sending text, the current location, a photo or a voice note.
 */
class ChatActivity : ImagePicker(), View.OnClickListener {
    private lateinit var rvChatList: RecyclerView
    private lateinit var edtMessage: EditText
    private lateinit var linFooter: View
    private lateinit var linFooterMic: View
    private lateinit var tvTime: TextView
    private lateinit var layoutManager: WrapContentLinearLayoutManager
    private val messageList = ArrayList<Message>()
    /**
     * Set from the launching intent; an absent extra becomes an empty string.
     */
    private var orderId = ""
    private var toUserId = ""
    /**
     * Offset of the next page to ask for; the server's next_offset of -1 stops paging.
     */
    private var offset = 0
    /**
     * True when no page request is running and another page may be requested. It is cleared just
     * before a scroll-triggered request and set again on every reply or failure.
     */
    private var loading = false
    /**
     * Incremented for each history request; only the reply whose number matches the latest one is
     * applied.
     */
    private var historyRequest = 0
    private var order: Order? = null
    private var chatType: String? = null
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null
    private var recordSeconds = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs once a second while recording and reschedules itself; for example 75 seconds shows
     * "01:15". Removed in stopRecording.
     */
    private val recordTimer = object : Runnable {
        override fun run() {
            recordSeconds++
            tvTime.text = String.format("%02d:%02d", recordSeconds / 60, recordSeconds % 60)
            handler.postDelayed(this, 1000)
        }
    }
    private val pushReceiver = object : BroadcastReceiver() {
        // A push for this chat reloads the first page. The receiver is registered only between
        // onResume and onPause.
        override fun onReceive(context: Context, intent: Intent) = refresh()
    }

    override fun getLayoutRes(): Int = R.layout.activity_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getStringExtra("order_id") ?: ""
        toUserId = intent.getStringExtra("to_user_id") ?: ""
        setStatusBarGradiant()
        initViewList(this)
        setToolBar(intent.getStringExtra("name") ?: "")
        setScreenName("Chat")
        initViews()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, IntentFilter("PUSH_NOTIFICATION"))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        // Leaving the screen mid-recording discards the recording instead of sending it.
        if (recorder != null) stopRecording(false)
        super.onPause()
    }

    private fun initViews() {
        rvChatList = findViewById(R.id.rvChatList)
        edtMessage = findViewById(R.id.edtMessage)
        linFooter = findViewById(R.id.linFooter)
        linFooterMic = findViewById(R.id.linFooterMic)
        tvTime = findViewById(R.id.tvTime)
        for (id in intArrayOf(R.id.ivSend, R.id.ivAttachFile, R.id.ivLocation, R.id.ivMic, R.id.ivClose, R.id.ivDone)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        linFooterMic.visibility = View.GONE
        // Reversed: the newest message is at the bottom and older pages load when scrolling up.
        layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        rvChatList.layoutManager = layoutManager
        rvChatList.adapter = ChatAdapter()
        rvChatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // In a reversed list the last visible position is the topmost row, so reaching
                // size - 1 means the oldest loaded message is on screen.
                if (loading && offset != -1 && messageList.isNotEmpty() && layoutManager.findLastVisibleItemPosition() >= messageList.size - 1) {
                    loading = false
                    callMessageHistoryAPI()
                }
            }
        })
    }

    private fun refresh() {
        // Only resets the offset; the old messages stay visible until the first-page reply clears
        // them.
        offset = 0
        callMessageHistoryAPI()
    }

    private fun callMessageHistoryAPI() {
        if (!Utils.isOnline(this)) {
            // Leaves paging open so the retry button or a later scroll can ask again.
            loading = true
            showNoInternet(true)
            return
        }
        showNoInternet(false)
        if (offset == 0) showProgress(true) else showProgressLoadMore(true)
        val req = MessageHistoryReq()
        req.order_id = orderId
        req.to_user_id = toUserId
        req.offset = offset
        // The offset is captured now, because offset is overwritten by the reply and the reply
        // must know whether it was a first page.
        val requestOffset = offset
        val requestNo = ++historyRequest
        MyApplication.apiService!!.getMessageHistory(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (requestNo != historyRequest) return@subscribe
                showProgress(false)
                showProgressLoadMore(false)
                loading = true
                if (checkResponse(response, false, false)) {
                    response.response()?.body()?.let { body ->
                        if (requestOffset == 0) {
                            messageList.clear()
                            order = body.order
                            // Group chats are marked "GROUP" for the view holders; a direct chat
                            // leaves chatType null.
                            chatType = if (body.group != null) "GROUP" else null
                            // Launches from a notification pass an empty name, so the title then
                            // comes from the group name or the other user's name.
                            if (intent.getStringExtra("name").isNullOrEmpty()) {
                                setToolBar(body.group?.name ?: Utils.getFullName(body.to_user))
                            }
                        }
                        body.list?.let { messageList.addAll(it) }
                        // Replaces offset with the server's next_offset, which callers stop at -1;
                        // a later scroll uses this value.
                        offset = body.next_offset
                    }
                    rvChatList.adapter!!.notifyDataSetChanged()
                } else if (getErrorCode(response.error()) == 599.toString()) {
                    showNoInternet(true)
                }
            }) { throwable ->
                showProgress(false)
                showProgressLoadMore(false)
                loading = true
                checkResponse(Result.error<MessageHistoryResponse>(throwable), true, false)
            }
    }

    /**
     * Used for typed text and for the "latitude,longitude" location message; only text sends clear
     * the input box.
     */
    private fun sendMessage(message: String, type: String) {
        val req = PostMessage()
        req.order_id = orderId
        req.to_user_id = toUserId
        req.message = message
        req.type = type
        post(MyApplication.apiService!!.postMessage(req)) { if (type == Enums.MessageType.MESSAGE.toString()) edtMessage.setText("") }
    }

    /** Photos and voice notes go as the multipart part "file1". */
    private fun sendFile(file: File, type: String, mediaType: String) {
        // Each plain field is sent as its own form part next to the file.
        val text = { value: String -> RequestBody.create(MediaType.parse("multipart/form-data"), value) }
        val filePart = MultipartBody.Part.createFormData("file1", file.name, RequestBody.create(MediaType.parse(mediaType), file))
        post(MyApplication.apiService!!.postMessageImage(text(orderId), text(toUserId), text(type), text(Constants.AppConstants.platform),
            text(Constants.AppConstants.app_version), text(Constants.AppConstants.app_locale), filePart)) {}
    }

    /**
     * Common sender: it needs a network, shows progress and reports errors with a toast. On
     * success it runs onSent and reloads the first page so the new message appears.
     */
    private fun post(api: Observable<Result<BaseResponse>>, onSent: () -> Unit) {
        if (!Utils.isOnline(this)) {
            Utils.showToast(this, getString(R.string.plz_check_your_internet_connection), true)
            return
        }
        showProgress(true)
        api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                if (checkResponse(response, true, false)) {
                    onSent()
                    refresh()
                }
            }) { throwable ->
                showProgress(false)
                checkResponse(Result.error<BaseResponse>(throwable), true, false)
            }
    }

    private fun startRecording() {
        // Without the microphone permission it asks for it and returns; onRequestPermissionsResult
        // calls this again once granted.
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), RC_AUDIO)
            return
        }
        // The timestamp gives each recording its own name in the cache directory.
        audioFile = File(cacheDir, "chat_" + System.currentTimeMillis() + ".m4a")
        try {
            val mediaRecorder = MediaRecorder()
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(audioFile!!.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            // Kept only after start() succeeded, so a failed setup leaves recorder null and the
            // footer unchanged.
            recorder = mediaRecorder
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        recordSeconds = 0
        tvTime.text = "00:00"
        linFooter.visibility = View.GONE
        linFooterMic.visibility = View.VISIBLE
        // The first tick comes one second after the clock was reset to 00:00.
        handler.postDelayed(recordTimer, 1000)
    }

    private fun stopRecording(send: Boolean) {
        handler.removeCallbacks(recordTimer)
        linFooterMic.visibility = View.GONE
        linFooter.visibility = View.VISIBLE
        // A send request becomes a discard when stop() fails.
        var recorded = send
        try {
            // MediaRecorder.stop() throws when no valid audio was captured, for example when
            // stopped right after starting.
            recorder?.stop()
        } catch (e: Exception) {
            recorded = false
        }
        recorder?.release()
        recorder = null
        val file = audioFile ?: return
        // A discarded or failed recording has its file deleted; a kept one is uploaded as an AUDIO
        // message.
        if (recorded && file.exists()) sendFile(file, Enums.MessageType.AUDIO.toString(), "audio/mp4") else file.delete()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Recording starts only when every requested permission was granted.
        if (requestCode == RC_AUDIO && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startRecording()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            // The cropper's result URI is used as a file path; no path means nothing is sent.
            val path = CropImage.getActivityResult(data).uri?.path ?: return
            val file = File(path)
            if (file.exists()) sendFile(file, Enums.MessageType.IMAGE.toString(), "image/jpeg")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> refresh()
            R.id.ivSend -> {
                val text = edtMessage.text.toString().trim()
                if (text.isNotEmpty()) sendMessage(text, Enums.MessageType.MESSAGE.toString())
            }
            R.id.ivAttachFile -> showTakeImagePopup(false)
            R.id.ivLocation -> sendMessage("${Utils.myLatitude},${Utils.myLongitude}", Enums.MessageType.LOCATION.toString())
            R.id.ivMic -> startRecording()
            R.id.ivClose -> stopRecording(false)
            R.id.ivDone -> stopRecording(true)
            R.id.ivImage, R.id.ivImageSender -> {
                // The image view's tag holds its Message; an untagged view does nothing.
                val message = v.tag as Message? ?: return
                if (message.type == Enums.MessageType.LOCATION.toString() && !message.message.isNullOrEmpty()) {
                    // A location message's text "lat,lng" becomes a map query, for example
                    // "geo:0,0?q=12.5,77.6".
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + message.message)))
                } else if (!message.image.isNullOrEmpty()) {
                    FullImageActivity.startActivity(this, message.image!!)
                }
            }
            // The pay button's tag holds the chat's Order, and only a non-empty order id opens
            // payment.
            R.id.tvPayNow -> (v.tag as Order?)?.id?.let { if (it.isNotEmpty()) PendingOrderPaymentActivity.startActivity(this, it, 0) }
        }
    }

    /** Own messages use item_own_chat, everyone else's item_sender_chat; both show the order's receipts. */
    private inner class ChatAdapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * View type 0 marks messages sent by the stored user; every other sender is 1.
         */
        override fun getItemViewType(position: Int) = if (messageList[position].from_user_id == Prefs.userResponse?.id) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) MyChatVH(inflater.inflate(R.layout.item_own_chat, parent, false), this@ChatActivity, chatType)
            else SendersChatVH(inflater.inflate(R.layout.item_sender_chat, parent, false), this@ChatActivity, chatType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each holder gets the latest order before binding, so a reload's order shows on rows
            // that are re-bound.
            if (holder is MyChatVH) holder.order = order
            if (holder is SendersChatVH) holder.order = order
            holder.onBindView(messageList[position], position)
        }

        override fun getItemCount() = messageList.size
    }

    companion object {
        /**
         * Request code that links the permission request to onRequestPermissionsResult.
         */
        private const val RC_AUDIO = 501

        /**
         * A null or empty name makes the screen take its title from the first history reply.
         */
        fun startActivity(activity: BaseActivity, orderId: String, name: String?, toUserId: String) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("name", name)
            intent.putExtra("to_user_id", toUserId)
            activity.startActivity(intent)
        }
    }
}
