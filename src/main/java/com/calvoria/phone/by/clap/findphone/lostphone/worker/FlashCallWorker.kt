/*
 * A WorkManager Worker that finds the first camera with a flash unit and reads the saved pattern
 * once at start. It then loops over the pattern on the worker thread, sleeping between torch
 * changes.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.worker

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.settings.ClapSettings

/**
 * Blinks the torch in the "flash_type" pattern (0 default, 1 disco, 2 SOS) until the work is
 * cancelled by its tag, then leaves the torch off.
 */
class FlashCallWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val cameraManager = applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // A camera query that throws, or no camera with a flash, ends the work as a failure before
        // the torch is touched.
        val cameraId = try {
            cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: Exception) {
            null
        } ?: return Result.failure()
        // On and off times in turn, starting with on.
        val pattern = when (ClapSettings.getInt(0, "flash_type")) {
            1 -> DISCO
            2 -> SOS
            else -> DEFAULT
        }
        try {
            while (!isStopped) {
                for (index in pattern.indices) {
                    // isStopped is read before each step, so a stop takes effect after the current
                    // sleep at the latest.
                    if (isStopped) break
                    // Even indexes switch the torch on and odd ones off. One pass lasts 6800 ms
                    // for SOS, 1000 ms for DEFAULT and 200 ms for DISCO.
                    cameraManager.setTorchMode(cameraId, index % 2 == 0)
                    Thread.sleep(pattern[index])
                }
            }
        } catch (e: Exception) {
        } finally {
            // The torch is turned off here whatever ended the loop, and a failure to do so is
            // ignored; the work then reports success.
            try {
                cameraManager.setTorchMode(cameraId, false)
            } catch (e: Exception) {
            }
        }
        return Result.success()
    }

    companion object {
        private val DEFAULT = longArrayOf(500, 500)
        private val DISCO = longArrayOf(100, 100)
        // Three short, three long, three short, then a pause.
        private val SOS = longArrayOf(
            200, 200, 200, 200, 200, 600,
            600, 200, 600, 200, 600, 600,
            200, 200, 200, 200, 200, 1400
        )
    }
}
