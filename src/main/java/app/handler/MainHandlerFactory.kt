/*
 * Builds a coroutine dispatcher for the main thread's looper and stores it in mainDispatcher.
 * createHandler makes the Handler, asking for an asynchronous one when immediate is true, and
 * MainHandlerDispatcher wraps it. Any exception during creation leaves mainDispatcher null.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

private val mainDispatcher = runCatching {
    MainHandlerDispatcher(
        createHandler(Looper.getMainLooper(), true),
        null,
        false
    )
}.getOrNull() as HandlerDispatcher?

fun createHandler(looper: Looper, immediate: Boolean): Handler {
    if (immediate) {
        if (Build.VERSION.SDK_INT >= 28) {
            // From SDK 28 the static createAsync factory is called through reflection, and its
            // exceptions are not caught here.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
            // On older SDKs a third argument of true asks for async messages, and
            // NoSuchMethodException falls back to a plain Handler.
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

    return Handler(looper)
}

/**
 * The dispatcher of kotlinx-coroutines-android for the handler; invokeImmediately gives its
 * immediate form, which runs at once when already on the handler's thread.
 */
private fun MainHandlerDispatcher(handler: Handler, name: String?, invokeImmediately: Boolean): HandlerDispatcher {
    val dispatcher = handler.asCoroutineDispatcher(name)
    return if (invokeImmediately) dispatcher.immediate else dispatcher
}
