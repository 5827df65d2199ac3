// Stand-in for the Aliyun push SDK's PushServiceFactory.
package com.alibaba.sdk.android.push.noonesdk

import android.content.Context
import com.alibaba.sdk.android.push.CloudPushService

object PushServiceFactory {
    private var service: CloudPushService? = null

    fun init(context: Context) {
        service = CloudPushService()
    }

    fun getCloudPushService() = service
}
