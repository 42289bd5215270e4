/*
 * Drains a queue of Apply callbacks on a worker thread. Each callback's three save hooks run there
 * in a fixed order: sound, then flash type, then vibration type. Only after that is the callback
 * handed to the main looper, so its run() sees the values already saved.
 */
package worker

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The Apply loop of the sound, flash and vibration screens: while running, it takes each queued
 * callback, runs its save hook on this thread, then posts the callback's run() to the main thread.
 */
class ClapPollingTask(activity: Activity) : Runnable {
    @JvmField
    val taskQueue: BlockingQueue<VibrationWorkerCallback> = LinkedBlockingQueue()
    /**
     * Volatile, so a change made on another thread is seen by the loop on the next check.
     */
    @Volatile
    var running = false
    /**
     * Bound to the main looper when constructed, so posts made from the polling thread run on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        while (running) {
            val task = try {
                // The 500 ms timeout makes the loop re-read running at least twice a second, so
                // clearing it ends the loop even with nothing queued. A timeout or an interrupt
                // yields null and goes straight back to that check.
                taskQueue.poll(500, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                null
            } ?: continue
            task.saveSound()
            task.saveFlashType()
            task.saveVibrationType()
            // Posted only after all three saves have returned.
            handler.post(task)
        }
    }

    /** A queued Apply: the save hook of its screen runs in the background, run() on the main thread. */
    abstract class VibrationWorkerCallback : Runnable {
        open fun saveSound() {}
        open fun saveFlashType() {}
        open fun saveVibrationType() {}
    }
}
