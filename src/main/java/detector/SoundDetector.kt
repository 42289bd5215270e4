/*
 * RecorderLoop feeds each microphone buffer to onSamples on its own thread. onSamples takes a peak
 * from soundFilter, applies the threshold and timing gaps, and posts startAlarm to the main looper
 * once the count is reached. count and isRecording are volatile because more than one thread
 * touches them. This class never calls startRecording on audioRecord.
 */
package detector

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.settings.ClapSettings
import audio.SoundFilter

/**
 * Counts claps heard on the microphone: a loud, sharp peak in the filtered signal is one clap, and
 * claps must follow each other within MAX_CLAP_GAP. When "number_of_claps" claps (default 3) have
 * been counted, the alarm controller starts the alarm on the main thread.
 */
@SuppressLint("MissingPermission")
class SoundDetector(context: Context) {
    var alarmController: AlarmController? = null
    var soundFilter: SoundFilter? = null
    @Volatile
    var count = 0
    @Volatile
    var isRecording = false
    private var lastClapTime = 0L
    private val handler = Handler(Looper.getMainLooper())

    // The caller starts it only once RECORD_AUDIO is granted.
    val audioRecord: AudioRecord = AudioRecord(
        MediaRecorder.AudioSource.MIC,
        SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        maxOf(
            AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
            BUFFER_SIZE * 2
        )
    )

    /** Called by RecorderLoop with each buffer read from the microphone. */
    fun onSamples(samples: ShortArray, size: Int) {
        // With no soundFilter set, every buffer is ignored and the count never moves.
        val peak = soundFilter?.filter(samples, size) ?: return
        if (peak < CLAP_THRESHOLD) return
        val now = SystemClock.elapsedRealtime()
        // The same clap still sounding in the next buffer is not counted twice.
        if (now - lastClapTime < MIN_CLAP_GAP) return
        // Example: claps at 1.0 s, 1.6 s and 2.4 s give count 1, 2, 3. A clap 2.5 s after the last
        // one first resets count to 0, then becomes 1.
        if (now - lastClapTime > MAX_CLAP_GAP) count = 0
        // Only counted claps move lastClapTime, so rejected echoes do not stretch the window.
        lastClapTime = now
        count++
        val needed = ClapSettings.getInt(3, "number_of_claps") ?: 3
        // The target is read on every counted clap, so a changed setting applies from the next
        // clap. A target of 1 or less fires on every clap.
        if (count >= needed) {
            // Reset before posting, so claps heard while the alarm is pending start a new series.
            count = 0
            handler.post { alarmController?.startAlarm() }
        }
    }

    companion object {
        /**
         * A 2048-sample read covers about 46 ms at this rate, so MIN_CLAP_GAP spans roughly three
         * reads. audioRecord's buffer is at least 4096 bytes, at two bytes per 16-bit sample.
         */
        const val SAMPLE_RATE = 44100
        /** Samples per read. */
        const val BUFFER_SIZE = 2048
        private const val CLAP_THRESHOLD = 10000f
        private const val MIN_CLAP_GAP = 150L
        private const val MAX_CLAP_GAP = 2000L
    }
}
