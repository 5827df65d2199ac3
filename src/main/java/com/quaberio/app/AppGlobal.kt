/*
 * Sets up the Android side of push messaging for a Flutter app. On creation, the application
 * stores itself in the companion field, creates a notification channel, and registers with the
 * Alibaba Cloud push service. The push service and the event sink are shared fields. MainActivity
 * sets the sink when Dart starts listening, and the registration callback logs the device id or
 * the error and passes it through that sink.
 */
package com.quaberio.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.multidex.MultiDex

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory

import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.EventChannel

class AppGlobal : FlutterApplication() {

    companion object {
        var appGlobal: AppGlobal? = null
    }

    var pushService: CloudPushService? = null
    /**
     * Stays null until Dart starts listening, so a registration result that arrives first is only
     * logged; for that reason MainActivity also sends the device id on listen.
     */
    var pushEvent: EventChannel.EventSink? = null

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    /**
     * 初始化渠道
     */
    fun initChannel() {
        // Notification channels exist only from API 26 (O), so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mChannel = NotificationChannel("quaberio_app", "开料", NotificationManager.IMPORTANCE_HIGH)
            mChannel.setDescription("notification description")
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // Alternates wait and vibrate durations in milliseconds, starting with a 100 ms wait.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before push setup so the activity and the receiver can reach this instance through
        // the companion.
        appGlobal = this
        initChannel()
        initCloudChannel(this)
    }

    private fun initCloudChannel(applicationContext: Context) {
        PushServiceFactory.init(applicationContext)
        pushService = PushServiceFactory.getCloudPushService()
        pushService?.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                Log.e("aliyun register success", response + "   " + pushService?.deviceId)
                pushEvent?.success(pushService?.deviceId)
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                Log.e("aliyun register fail", errorCode + errorMessage)
                pushEvent?.error(errorCode, errorMessage, null)
            }

        })
    }
}
