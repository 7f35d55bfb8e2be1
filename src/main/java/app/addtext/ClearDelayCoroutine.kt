package app.addtext

import I0.V1_2
import kotlinx.coroutines.delay
import ui.compose.B_2

suspend fun ClearDelayCoroutine(controller: B_2, callback: V1_2?) {
    controller.b()
    delay(100)
    // With a null callback only controller.b() runs, and otherwise a() follows it 100 ms later.
    callback?.a()
}
