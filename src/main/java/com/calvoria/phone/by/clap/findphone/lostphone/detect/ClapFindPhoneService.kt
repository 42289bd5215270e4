/*
 * Runs as a foreground service that turns a detection from SoundDetector into an alarm made of
 * sound, vibration, torch flashing and a screen wake, each part switched on or off by a
 * ClapSettings flag. onCreate moves the service to the foreground, prepares the MediaPlayer on an
 * IO coroutine, and registers the accelerometer, a power-button callback and the
 * "action_stop_clap" receiver. If RECORD_AUDIO is granted, it then starts the recorder thread. The
 * shared isRunning flag lets startAlarm run only once per alarm. The shake, power-press and
 * stop-broadcast paths, and onDestroy, each cancel autoStopTimer and then call stopAlarm, which
 * undoes every part of the alarm.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.detect

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.platform.compat.ServiceCountDownTimer
import app.settings.ClapSettings

import audio.SoundFilter

import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication
import com.calvoria.phone.by.clap.findphone.lostphone.ui.splash.SplashActivity
import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.StopActivity
import com.calvoria.phone.by.clap.findphone.lostphone.worker.FlashCallWorker

import notification.NotificationHelper

import volume.VolumeCallback
import volume.VolumeReceiverManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.io.File
import java.util.Locale

import kotlin.math.sqrt

import detector.AlarmController
import detector.RecorderLoop
import detector.SoundDetector

/**
 * Implements AlarmController so the SoundDetector it creates can call startAlarm, and
 * SensorEventListener so a shake can stop the alarm.
 */
class ClapFindPhoneService : Service(), AlarmController, SensorEventListener {

    /**
     * Id of the persistent notification passed to startForeground in onCreate.
     */
    private val notificationId: Int = 123400_00
    private var vibrator: Vibrator? = null
    private var mediaPlayer: MediaPlayer? = null

    private var autoStopTimer: ServiceCountDownTimer? = null
    private var notificationHelper: NotificationHelper? = null
    private var sensorManager: SensorManager? = null
    /**
     * currentMagnitude, previousMagnitude and shakeIntensity keep the shake filter's state from
     * one accelerometer event to the next.
     */
    private var currentMagnitude = 0f
    /**
     * Assigned from vibration_type in startAlarm just before vibrate is called.
     */
    private lateinit var vibrationEffect: VibrationEffect
    private var shakeIntensity = 0f
    private var previousMagnitude = 0f
    private var volumeReceiverManager: VolumeReceiverManager? = null
    private val binder = LocalBinder()
    private var soundDetector: SoundDetector? = null
    /**
     * Because of SupervisorJob, a failure in one launched child does not cancel the other children
     * of this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    /**
     * Set to true at the start of startAlarm and back to false at the start of stopAlarm; other
     * classes can read it but not write it.
     */
    var isRunning: Boolean = false
        private set

    /**
     * Empty binder returned from onBind.
     */
    inner class LocalBinder : Binder()

    @SuppressLint("InvalidWakeLockTag", "WakelockTimeout")
    override fun startAlarm() {
        /**
         * Repeated detections while the alarm is already ringing return here, so the timer,
         * vibration and player are not started a second time.
         */
        if (isRunning) return
        isRunning = true
        // The alarm stops by itself after "sound_duration" (15 s unless set on the sound screen).
        autoStopTimer = ServiceCountDownTimer(this, (ClapSettings.getInt(15000, "sound_duration") ?: 15000).toLong()).also { it.start() }
        /**
         * Creates the preferences on demand in case ClapSettings has not been given them yet; the
         * same guard appears before each direct preferences read.
         */
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = BaseApplication.instance.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        /**
         * The key defaults to true, so the screen is woken unless the user turned this off. Any
         * failure while taking the wake lock is ignored, and the rest of the alarm still runs.
         */
        if (ClapSettings.preferences?.getBoolean("lighting_screen_active", true) == true) {
            try {
                val pm: PowerManager = getSystemService(POWER_SERVICE) as PowerManager
                val wl =
                    pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "Loneworker - FULL WAKE LOCK"
                    )
                // Released by its timeout after two minutes.
                wl.acquire(2 * 60 * 1000L)
            } catch (e: Exception) {
            }
        }
        if (ClapSettings.getBoolean("vibrate_active") == true) {
            // From API 31 the default vibrator comes from VibratorManager; older releases use the
            // plain vibrator service.
            vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                getSystemService(VIBRATOR_SERVICE) as Vibrator
            }
            if (ClapSettings.preferences == null) {
                ClapSettings.preferences = BaseApplication.instance.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
            }
            // DEFAULT_INT (0) is used when no type is stored. Each waveform alternates off and on
            // durations starting with "off", and repeat index 0 loops it until cancel(). For
            // example, type 0 waits 1500 ms, vibrates 800 ms, pauses 800 ms, vibrates 800 ms, then
            // starts over.
            when (ClapSettings.preferences?.getInt("vibration_type", DEFAULT_INT)) {
                0 -> {
                    vibrationEffect =
                        VibrationEffect.createWaveform(longArrayOf(1500, 800, 800, 800), 0)
                }
                // This pattern also gives amplitudes: 0 for the pauses and 255 (full strength) for
                // the pulses.
                1 -> {
                    vibrationEffect = VibrationEffect.createWaveform(
                        longArrayOf(0, 600, 200, 600, 200, 800, 200, 1000),
                        intArrayOf(0, 255, 0, 255, 0, 255, 0, 255),
                        0
                    )
                }
                2 -> {
                    vibrationEffect = VibrationEffect.createWaveform(
                        longArrayOf(0, 100, 1000, 300),
                        0
                    )
                }
                3 -> {
                    vibrationEffect = VibrationEffect.createWaveform(
                        longArrayOf(0, 100, 1000, 300, 200, 100, 500, 200, 100),
                        0
                    )
                }
            }
            vibrator?.vibrate(vibrationEffect)
        }
        if (ClapSettings.getBoolean("flash_active") == true) {
            // The flashing runs in FlashCallWorker. Its tag is the one stopAlarm passes to
            // cancelAllWorkByTag.
            val workRequest = OneTimeWorkRequest.Builder(FlashCallWorker::class.java)
                .addTag("FlashCallWorker_TAG")
                .build()
            WorkManager.getInstance(this)
                .enqueue(workRequest)
        }
        if (ClapSettings.getBoolean("sound_active") == true) {
            try { // audio
                // onCreate normally prepares the player already. It is rebuilt here only when
                // stopAlarm has released it and set it to null.
                if (mediaPlayer == null) {
                    prepareSound()
                }
                // A null player makes this comparison null rather than false, so nothing starts if
                // preparation failed.
                if (mediaPlayer?.isPlaying == false) {
                    mediaPlayer?.isLooping = true
                    mediaPlayer?.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Handler(Looper.getMainLooper()).post(Runnable {
        })
		
		/**
		 * The stop notification is posted only when this app's process is not in the foreground. A
		 * null process list also counts as not in the foreground.
		 */
		val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        val isInForeground = appProcesses?.any { processInfo ->
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName == applicationContext.packageName
        } == true
        if (!isInForeground) {
            synchronized(this@ClapFindPhoneService) {
                notificationHelper?.notificationManager?.cancelAll()
                // notificationHelper is assigned last in onCreate, so a detection that arrives
                // before then posts no notification.
                notificationHelper?.let { helper ->
					helper
						.NotificationBuilder()
						.apply {
							ongoing = true
							title = getString(R.string.app_name)
							text = String.format(Locale.getDefault(), "%s", getString(R.string.string_stop_found_your_phone))
							subText = getString(R.string.string_stop_touch_to_stop)
							icon = R.mipmap.ic_launcher
							// Tapping the notification opens StopActivity.
							targetActivity = StopActivity::class.java
						}
						.run {
							try {
								helper.createChannel()
								helper.notificationManager.notify(helper.notificationId.toInt(), this.build().build())
							} catch (e: ClassNotFoundException) {
								e.printStackTrace()
							}
						}
				}
			}
		}
	}

	/**
	 * Releases any earlier player, then builds a new one from the sound named in ClapSettings, or
	 * from the bundled raw sound when no name is set or the named sound cannot be opened. It is
	 * called on the IO scope from onCreate and again from startAlarm after stopAlarm has released
	 * the player.
	 */
	private fun prepareSound() {
		try {
			mediaPlayer?.release()
			mediaPlayer = MediaPlayer()
			if (ClapSettings.getSoundName()!!.isNotEmpty()) {
				val soundPath =
					String.format(Locale.getDefault(), "android.resource://%s/%s", packageName, ClapSettings.getSoundName())
				// The sound is usable if it exists as a file or can be opened through the content resolver
				val soundExists = if (soundPath.isNotEmpty()) {
					if (File(soundPath).exists()) {
						true
					} else {
						try {
							val soundUri = Uri.parse(soundPath)
							contentResolver.openInputStream(soundUri)
								?.close() != null
						} catch (e: Exception) {
							false
						}
					}
				} else {
					false
				}
				if (soundExists) {
					Uri.parse(soundPath)?.let {
						mediaPlayer?.setDataSource(this, it)
					}
				} else {
					// The descriptor is closed as soon as setDataSource returns; the player does
					// not need it after that.
					resources.openRawResourceFd(R.raw.hey_stay_here_sound)
						.run {
							mediaPlayer?.setDataSource(fileDescriptor, startOffset, length)
							close()
						}
				}
			} else {
				resources.openRawResourceFd(R.raw.hey_stay_here_sound)
					.run {
						mediaPlayer?.setDataSource(fileDescriptor, startOffset, length)
						close()
					}
			}
			mediaPlayer?.setVolume(1f, 1f)
			// prepare() blocks until the player is ready, which is why onCreate runs this method
			// off the main thread.
			mediaPlayer?.prepare()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Can be called whether or not an alarm is running. It clears isRunning first, so the next
	 * detection can start a new alarm.
	 */
	@Suppress("DEPRECATION")
	fun stopAlarm() {
		isRunning = false
		// Turns off the torch on the first camera, and on the second camera if that one reports a
		// flash. On a device with one camera, indexing [1] throws ArrayIndexOutOfBoundsException,
		// which is caught after the first torch is already off.
		if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
			try {
				val listCameraId = cameraManager.cameraIdList
				if (listCameraId.isNotEmpty()) {
					cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
					if (cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1])
							.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
					) {
						cameraManager.setTorchMode(cameraManager.cameraIdList[1], false)
					}
				}
			} catch (e: CameraAccessException) {
			} catch (e: IllegalArgumentException) {
			} catch (e: ArrayIndexOutOfBoundsException) {
			}
		}

		try {
			// The player is stopped and released only while it is playing. Setting it to null
			// makes startAlarm call prepareSound again. A player that is not playing is kept, and
			// onDestroy releases it.
			if (mediaPlayer?.isPlaying == true) {
				mediaPlayer?.run {
					stop()
					release()
					mediaPlayer = null
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		vibrator?.cancel()

		// Cancels the flash work queued in startAlarm, using the same tag.
		WorkManager.getInstance(this)
			.cancelAllWorkByTag("FlashCallWorker_TAG")
		notificationHelper?.notificationManager?.cancelAll()

		// setPackage limits this "action_finish_stop" broadcast to receivers inside this app.
		sendBroadcast(Intent().also {
			it.setPackage(packageName)
			it.action = "action_finish_stop"
		})
	}

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // register notification
        val chan = NotificationChannel(
            "com.calvoria.phone.by.clap.findphone.lostphone.CLAP_FIND_PHONE",
            "ClapFindPhoneService",
            NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            chan
        )
        // API 31 and later require PendingIntents to declare whether they are mutable; this one is
        // immutable.
        val iPendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val contentView =
            RemoteViews(packageName, R.layout.view_notification)
        val notificationIntent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent,
            iPendingIntentFlag
        )
        val notificationBuilder =
            NotificationCompat.Builder(
                this,
                "com.calvoria.phone.by.clap.findphone.lostphone.CLAP_FIND_PHONE"
            )
        notificationBuilder.setSmallIcon(R.drawable.ic_home)
        notificationBuilder.setContent(contentView)
        notificationBuilder.setCustomContentView(contentView)
        notificationBuilder.priority = NotificationCompat.PRIORITY_MIN
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setContentIntent(pendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        // API 34 and later need an explicit foreground service type, given here as media playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                notificationId,
                notificationBuilder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else { startForeground(notificationId, notificationBuilder.build()) }
        val filter = IntentFilter().apply {
            addAction("action_stop_clap")
        }
        // Not exported, so only broadcasts from within the app reach stopReceiver.
        ContextCompat.registerReceiver(this, stopReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Runs the blocking prepare() on Dispatchers.IO so onCreate does not wait for the player.
        scope.launch {
            prepareSound()
        }

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val sensor: Sensor? = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Events are delivered on the main looper, so onSensorChanged runs on the main thread.
        sensorManager?.registerListener(
            this,
            sensor,
            SensorManager.SENSOR_DELAY_UI,
            Handler(Looper.getMainLooper())
        )
        volumeReceiverManager = VolumeReceiverManager(this)
        volumeReceiverManager?.listener = object : VolumeCallback {
            override fun onScreenOn() {
            }

            override fun onScreenOff() {
            }

            override fun onUnlock() {
            }

            // The key defaults to true. A power press calls stopAlarm even when no alarm is
            // running.
            override fun onPowerPressed() {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences =
                        BaseApplication.instance.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
                }
                if (ClapSettings.preferences?.getBoolean("event_disable_press_power", true) == true) {
                    autoStopTimer?.cancel()
                    stopAlarm()
                }
            }
        }
        volumeReceiverManager?.receiver = volumeReceiverManager?.VolumeReceiver()
        volumeReceiverManager?.let {
            it.receiver?.let { item ->
                it.context?.let { context ->
                    ContextCompat.registerReceiver(context, item, it.filter, ContextCompat.RECEIVER_EXPORTED)
                }
            }
        }
        val detector = SoundDetector(this)
        soundDetector = detector
        detector.apply {
            alarmController = this@ClapFindPhoneService
			// Without the permission, no recorder thread is started, so no detection can reach
			// startAlarm; only a toast is shown.
			if (ContextCompat.checkSelfPermission(this@ClapFindPhoneService,
					arrayOf(Manifest.permission.RECORD_AUDIO)[0]) == PackageManager.PERMISSION_GRANTED) {
				// Recording is started before RecorderLoop's thread begins, so the loop reads from
				// an AudioRecord that is already running.
				audioRecord.startRecording()
				soundFilter = SoundFilter(SoundDetector.BUFFER_SIZE)
				Thread(RecorderLoop(this)).start()
			} else { // request permission
				Toast.makeText(this@ClapFindPhoneService, "Check permission record.", Toast.LENGTH_SHORT,).show()
			}
		}
		notificationHelper = NotificationHelper(this)
	}

	/**
	 * Unregisters both receivers and the sensor listener, stops the recorder, then ends any alarm
	 * and releases a player that stopAlarm kept.
	 */
	override fun onDestroy() {
		super.onDestroy()
		unregisterReceiver(stopReceiver)
		volumeReceiverManager?.let {
			it.receiver?.let { receiver ->
				it.context?.let { context ->
					context.unregisterReceiver(receiver)
					// Cleared so this receiver is not unregistered a second time.
					it.receiver = null
				}
			}
		}
		sensorManager?.unregisterListener(this)
		soundDetector?.let {
			try {
				// Resets the detector's count and isRecording after the AudioRecord is stopped and
				// released. Any failure here is only printed, so the rest of the teardown still
				// runs.
				it.count = 0
				val audioRecord = it.audioRecord
				audioRecord.stop()
				audioRecord.release()
				it.isRecording = false
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		autoStopTimer?.cancel()
		stopAlarm()
		mediaPlayer?.release()
	}

    /**
     * Checked on every event, whether or not an alarm is running. When a shake stops an idle
     * service, stopAlarm just clears what is already off.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // Convert to magnitude
        previousMagnitude = currentMagnitude
        // At rest the magnitude is about 9.8, so diff is near 0 and shakeIntensity falls by 10%
        // per event.
        currentMagnitude = sqrt(x * x + y * y + z * z)

        // Calculate difference
        val diff = currentMagnitude - previousMagnitude

        // Simple filter to reduce noise
        shakeIntensity = shakeIntensity * 0.9f + diff

        // Check if shake exceeds threshold
        if (shakeIntensity > 15f) {
            if (ClapSettings.preferences == null) {
                ClapSettings.preferences = BaseApplication.instance.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
            }
            // The key defaults to true, so shaking stops the alarm unless the user turned this
            // off.
            if (ClapSettings.preferences?.getBoolean("event_disable_shake_phone", true) == true) {
                autoStopTimer?.cancel()
                stopAlarm()
            }
        }
    }

	private val stopReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			when (intent?.action) {
				"action_stop_clap" -> {
					// The broadcast is ignored while no alarm is running.
					if (isRunning) {
						autoStopTimer?.cancel()
						stopAlarm()
					}
				}
			}
		}
	}

	companion object {
		/**
		 * Default vibration_type, which selects pattern 0.
		 */
		const val DEFAULT_INT = 0L.toInt()
	}
}
