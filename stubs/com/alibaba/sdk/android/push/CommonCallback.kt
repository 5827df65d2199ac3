// Stand-in for the Aliyun push SDK's CommonCallback.
package com.alibaba.sdk.android.push

interface CommonCallback {
    fun onSuccess(response: String)
    fun onFailed(errorCode: String, errorMessage: String)
}
