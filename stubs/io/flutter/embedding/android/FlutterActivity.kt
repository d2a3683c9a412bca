// Stand-in for Flutter's activity.
package io.flutter.embedding.android

import android.app.Activity
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine {
    /**
     * Here this is a bare map of handlers, whereas Flutter's DartExecutor carries messages to and
     * from Dart.
     */
    val dartExecutor = BinaryMessenger()
}

open class FlutterActivity : Activity() {
    val flutterEngine: FlutterEngine? = FlutterEngine()
}
