/*
 * Constructing it marks the detector as recording, so the loop runs until something sets
 * isRecording to false or a read fails. One buffer is reused for every read, so onSamples must
 * finish with it before returning, and only its first read samples are fresh.
 */
package detector

/** Reads the detector's AudioRecord into buffers and hands them over, until recording stops. */
class RecorderLoop(private val detector: SoundDetector) : Runnable {

    init {
        detector.isRecording = true
    }

    override fun run() {
        val buffer = ShortArray(SoundDetector.BUFFER_SIZE)
        while (detector.isRecording) {
            val read = try {
                detector.audioRecord.read(buffer, 0, buffer.size)
            } catch (e: Exception) {
                -1
            }
            // A negative count means the recorder was stopped or released.
            if (read < 0) break
            if (read == 0) {
                // The 10 ms pause avoids a busy spin while no samples are ready.
                Thread.sleep(10)
            } else {
                detector.onSamples(buffer, read)
            }
        }
    }
}
