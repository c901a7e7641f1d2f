package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val ZERO_SENTINEL = Symbol("ZERO")

/** A unique marker object, shown by its name. */
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/** The old states of a context's elements, saved in fold order; index walks them. */
internal class ContextStack(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField var index = 0
}

/**
 * Restores the thread state saved by [updateThreadContext] for every
 * [ThreadContextElement] of this context.
 */
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // ZERO_SENTINEL means no element was updated, so there is nothing to restore.
    if (oldState === ZERO_SENTINEL) return
    if (oldState is ContextStack) {
        // Update left index at the element count; restart at 0 so this fold pairs each element
        // with its saved value in the same order.
        oldState.index = 0
        fold(oldState) { state, element ->
            if (element is ThreadContextElement<*>) {
                val oldVal = state.values[state.index]
                state.index += 1
                @Suppress("UNCHECKED_CAST")
                element as ThreadContextElement<Any?>
                element.restoreThreadContext(state.context, oldVal)
            }
            state
        }
    } else {
        // Only one element was updated: find it and hand it back its old state
        @Suppress("UNCHECKED_CAST")
        val self = fold<ThreadContextElement<Any?>?>(null) { acc, next ->
            acc ?: next as? ThreadContextElement<Any?>
        } as ThreadContextElement<Any?>
        // With a single element, oldState is that element's raw saved value, not a ContextStack.
        self.restoreThreadContext(this, oldState)
    }
}

/**
 * Returns 0 when the context has no [ThreadContextElement], the element itself
 * when it has exactly one, and the number of such elements otherwise.
 */
internal fun CoroutineContext.countThreadContext(): Any = fold<Any>(0) { state, element ->
    if (element is ThreadContextElement<*>) {
        // State is a count or, after the first match, that element itself; e.g. elements A, B, C
        // give 0, A, 2, 3.
        val n = state as? Int ?: 1
        if (n == 0) element else n + 1
    } else {
        state
    }
}

/**
 * Updates the thread state for every [ThreadContextElement] of this context and
 * returns what [restoreThreadContext] needs to undo it.
 */
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null oldState is a count worked out earlier, which saves a second fold.
    val state = oldState ?: countThreadContext()
    return if (state == 0) {
        ZERO_SENTINEL
    } else if (state is Int) {
        fold(ContextStack(this, state)) { acc, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                element as ThreadContextElement<Any?>
                val oldVal = element.updateThreadContext(acc.context)
                acc.values[acc.index] = oldVal
                acc.index += 1
            }
            acc
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
