// Stand-in for the Aliyun push service: register gives this install a device id, made once and kept in
// SharedPreferences.
package com.alibaba.sdk.android.push

import android.content.Context
import java.util.UUID

class CloudPushService {
    var deviceId: String? = null

    fun register(context: Context, callback: CommonCallback) {
        val prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE)
        val id = prefs.getString("deviceId", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("deviceId", it).apply() }
        deviceId = id
        callback.onSuccess(id)
    }
}
