package com.quaberio.app.push

import android.content.Context
import android.util.Log

import com.alibaba.sdk.android.push.MessageReceiver
import com.quaberio.app.AppGlobal

import org.json.JSONException
import org.json.JSONObject

/** 阿里云推送接受器 */
class AliyunPushReceiver : MessageReceiver() {
    val tag = "AliyunPushReceiver"

    // 消息接收部分的LOG_TAG

    /**
     * 推送通知的回调方法
     */
    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: Map<String?, String?>?) {
        super.onNotification(context, title, summary, extraMap)
        Log.e(tag, "onNotification")
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extra: String?) {
        super.onNotificationOpened(context, title, summary, extra)
        // An extra that is not a JSON object opens as an empty map.
        val jObj = try { JSONObject(extra.orEmpty()) } catch (e: JSONException) { JSONObject() }
        val keys = jObj.keys() //遍历的方法
        val map: MutableMap<String, String> = mutableMapOf()
        while (keys.hasNext()) //存入map
        {
            val key = keys.next()
            // optString gives the text "null" for JSON null and the JSON text for nested values,
            // so every map value is a String.
            map[key] = jObj.optString(key)
        }
        Log.e(tag, "onNotificationOpened " + extra.toString())
        // The same sink also sends the device id as a String, so Dart receives both Strings and
        // Maps on one stream.
        AppGlobal.appGlobal?.pushEvent?.success(map)
    }

    /**
     * 无动作通知点击回调。
     */
    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, summary: String?, extra: String?) {
        super.onNotificationClickedWithNoAction(context, title, summary, extra)
        Log.e(tag, "onNotificationClickedWithNoAction")
    }

    /**
     * 应用内打开通知的通知回调
     */
    override fun onNotificationReceivedInApp(context: Context?, title: String?, summary: String?, extraMap: Map<String?, String?>?, openType: Int, openActivity: String?, openUrl: String?) {
        super.onNotificationReceivedInApp(context, title, summary, extraMap, openType, openActivity, openUrl)
        Log.e(tag, "onNotificationReceivedInApp")
    }

}
