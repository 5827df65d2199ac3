/*
 * Robolectric tests that start the app against the stub push and Flutter classes and check what a
 * Dart listener would get. listenAsDart builds MainActivity, takes the stream handler it left in
 * the stub messenger and subscribes with a recording sink.
 */
package com.quaberio.app

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import com.alibaba.sdk.android.push.MessageReceiver
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * A getter, so each use reads the Application Robolectric built for the running test; the cast
     * throws if it is not AppGlobal.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppGlobal

    /** Launches MainActivity and listens on the push channel as Dart does; returns what Dart gets. */
    private fun listenAsDart(): MutableList<Any?> {
        val events = mutableListOf<Any?>()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor.binaryMessenger
            .streamHandlers["com.quaberio.app/aliyun.push"]!!.onListen(null, object : EventChannel.EventSink {
                override fun success(event: Any?) { events.add(event) }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { events.add(errorCode) }
            })
        return events
    }

    @Test
    fun startCreatesAppGlobalAndItsNotificationChannel() {
        assertSame(app, AppGlobal.appGlobal)
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("quaberio_app")
        assertEquals(listOf("开料", NotificationManager.IMPORTANCE_HIGH, true, Color.RED, true),
            listOf(channel.name, channel.importance, channel.shouldShowLights(), channel.lightColor, channel.shouldVibrate()))
        assertArrayEquals(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400), channel.vibrationPattern)
    }

    @Test
    fun dartListeningGetsTheRegisteredDeviceId() {
        val events = listenAsDart()
        // Checked first so a missing id cannot pass by matching a null event.
        assertNotNull(app.pushService?.deviceId)
        assertEquals(listOf(app.pushService?.deviceId), events)
    }

    @Test
    fun pushBroadcastsReachTheReceiverAndOnlyOpenedOnesGoToDart() {
        val events = listenAsDart()
        for (action in listOf(MessageReceiver.RECEIVED, MessageReceiver.NO_ACTION, MessageReceiver.IN_APP, MessageReceiver.OPENED))
            app.sendBroadcast(Intent(action).putExtra("extra", """{"a":"1","n":null,"o":{"x":1}}"""))
        app.sendBroadcast(Intent(MessageReceiver.OPENED))
        // The broadcasts are only queued on the main looper; idling it delivers them before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // The first event is the device id. After it, only the two OPENED broadcasts arrive: the
        // JSON extra becomes a string map, null as "null" and the nested object as its JSON text,
        // and the broadcast without an extra gives an empty map.
        assertEquals(listOf(mapOf("a" to "1", "n" to "null", "o" to """{"x":1}"""), mapOf()), events.drop(1))
        // Every broadcast is logged once, in send order, and the first word of each message names
        // the callback.
        assertEquals(listOf("onNotification", "onNotificationClickedWithNoAction", "onNotificationReceivedInApp", "onNotificationOpened", "onNotificationOpened"),
            ShadowLog.getLogsForTag("AliyunPushReceiver").map { it.msg.substringBefore(' ') })
    }
}
