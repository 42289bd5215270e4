/*
 * Keeps the last input and output sample between calls, so successive buffers are filtered as one
 * continuous stream, and each call returns that buffer's peak.
 */
package audio

import kotlin.math.abs

/**
 * One-pole high-pass filter over 16-bit PCM. A clap is sharp and bright, so its attack passes
 * while hum and the low part of voices and music are damped.
 */
class SoundFilter(private val bufferSize: Int) {
    private var previousIn = 0f
    private var previousOut = 0f

    /** Filters the first size samples (at most bufferSize) and returns the largest filtered value. */
    fun filter(samples: ShortArray, size: Int): Float {
        var peak = 0f
        // The range is bounded by size, bufferSize and the array length, so a size of zero or less
        // returns 0.
        for (i in 0 until minOf(size, bufferSize, samples.size)) {
            val x = samples[i].toFloat()
            // Example: a steady input of 1000 gives 900, then 0.9 × (900 + 1000 − 1000) = 810,
            // then 729, so a constant level fades away.
            val y = ALPHA * (previousOut + x - previousIn)
            previousIn = x
            previousOut = y
            peak = maxOf(peak, abs(y))
        }
        return peak
    }

    companion object {
        // About 700 Hz cut-off at 44.1 kHz.
        private const val ALPHA = 0.9f
    }
}
