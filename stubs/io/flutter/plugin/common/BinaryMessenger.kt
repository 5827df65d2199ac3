// Stand-in for Flutter's BinaryMessenger: keeps each channel's stream handler by name, where Dart (a test) listens.
package io.flutter.plugin.common

class BinaryMessenger {
    val streamHandlers = HashMap<String, EventChannel.StreamHandler?>()
}
