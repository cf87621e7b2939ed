// Stand-in for AudioSensei's player view (com.rygelouv.audiosensei, not served): a play/pause button that streams the target URL with MediaPlayer.
package com.rygelouv.audiosensei.player

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageButton

class AudioSenseiPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var url: String? = null
    private var player: MediaPlayer? = null
    private val button = ImageButton(context).apply { setImageResource(android.R.drawable.ic_media_play) }

    init {
        addView(button)
        button.setOnClickListener { toggle() }
    }

    fun setAudioTarget(url: String) {
        release()
        this.url = url
    }

    private fun toggle() {
        val p = player
        if (p == null) {
            try {
                player = MediaPlayer().apply {
                    setDataSource(url)
                    setOnPreparedListener { it.start(); button.setImageResource(android.R.drawable.ic_media_pause) }
                    setOnCompletionListener { button.setImageResource(android.R.drawable.ic_media_play) }
                    prepareAsync()
                }
            } catch (e: Exception) {
                Log.e("AudioSensei", "cannot play $url", e)
                release()
            }
        } else if (p.isPlaying) {
            p.pause(); button.setImageResource(android.R.drawable.ic_media_play)
        } else {
            p.start(); button.setImageResource(android.R.drawable.ic_media_pause)
        }
    }

    private fun release() {
        player?.release()
        player = null
        button.setImageResource(android.R.drawable.ic_media_play)
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
