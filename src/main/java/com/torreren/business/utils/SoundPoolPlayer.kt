/*
 * Plays one raw sound resource through a SoundPool with a single stream. create keeps the
 * application context, load starts decoding and keeps the sound id SoundPool returns, and play
 * starts that id. Call load before play.
 */
package com.torreren.business.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Plays one short raw sound, loaded once.
 */
class SoundPoolPlayer private constructor(private val context: Context, private val rawId: Int) {

    private val soundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
        .build()

    private var soundId = 0

    fun load(): SoundPoolPlayer {
        soundId = soundPool.load(context, rawId, 1)
        return this
    }

    fun play() {
        // Left and right volume 1, priority 1, loop 0 so it plays once, and rate 1 for normal
        // speed.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    companion object {
        fun create(context: Context, rawId: Int) = SoundPoolPlayer(context.applicationContext, rawId)
    }
}
