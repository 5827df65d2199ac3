// Stand-in for the Aliyun push SDK's MessageReceiver: calls back by the broadcast's action with the intent's extras.
package com.alibaba.sdk.android.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hooks do nothing unless overridden; other actions are ignored, and the "extra" key is read both
 * as a string and as a bundle of strings.
 */
open class MessageReceiver : BroadcastReceiver() {
    companion object {
        const val RECEIVED = "com.alibaba.sdk.android.push.NOTIFICATION"
        const val OPENED = "$RECEIVED.OPENED"
        const val NO_ACTION = "$RECEIVED.NO_ACTION"
        const val IN_APP = "$RECEIVED.IN_APP"
    }

    override fun onReceive(context: Context?, intent: Intent) {
        val title = intent.getStringExtra("title")
        val summary = intent.getStringExtra("summary")
        val extra = intent.getStringExtra("extra")
        val map = intent.getBundleExtra("extra")?.let { b -> b.keySet().associateWith<String?, String?> { b.getString(it) } }
        when (intent.action) {
            RECEIVED -> onNotification(context, title, summary, map)
            OPENED -> onNotificationOpened(context, title, summary, extra)
            NO_ACTION -> onNotificationClickedWithNoAction(context, title, summary, extra)
            IN_APP -> onNotificationReceivedInApp(context, title, summary, map, intent.getIntExtra("openType", 0),
                intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"))
        }
    }

    open fun onNotification(context: Context?, title: String?, summary: String?, extraMap: Map<String?, String?>?) {}
    open fun onNotificationOpened(context: Context?, title: String?, summary: String?, extra: String?) {}
    open fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, extra: String?) {}
    open fun onNotificationReceivedInApp(context: Context?, title: String?, summary: String?,
        extraMap: Map<String?, String?>?, openType: Int, openActivity: String?, openUrl: String?) {}
}
