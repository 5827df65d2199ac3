/*
 * Opens the push event channel to Dart when the Flutter engine is configured. On listen, it stores
 * the sink in AppGlobal so that later registration results and opened notifications reach Dart. It
 * also sends the current device id at once, which may be null.
 */
package com.quaberio.app

import android.os.Bundle

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel

class MainActivity: FlutterActivity() {


  override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    super.configureFlutterEngine(flutterEngine)
    EventChannel(flutterEngine.dartExecutor.binaryMessenger,"com.quaberio.app/aliyun.push").setStreamHandler(object :
            EventChannel.StreamHandler {
      override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        AppGlobal.appGlobal?.pushEvent = events
        events?.success(AppGlobal.appGlobal?.pushService?.deviceId)
      }

      override fun onCancel(arguments: Any?) {

      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }
}
