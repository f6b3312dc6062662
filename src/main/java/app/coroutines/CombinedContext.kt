/*
 * Implements a coroutine context as a linked chain: each node holds one element and the rest of
 * the context on its left, and minusKey and plus never build a node whose left is the empty
 * context. Lookups, removal and equality walk from the outermost node leftward. plus folds the
 * added context in one element at a time, replacing any element with the same key and keeping the
 * continuation interceptor as the outermost node so it is found first.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    //] 去除指定的对象(key) 重新构建一个 CoroutineContext 上下文 并返回 可能已经去除 元素所以改用left 表示
    override fun minusKey(key: Key<*>): CoroutineContext {
        // Keys are unique in the chain, so a match here means dropping this element leaves exactly
        // left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        // Returning this when nothing was removed keeps identity, so callers can detect a no-op
        // with ===. Collapsing to element avoids a node with an empty left. Example: chain B over
        // A, minus A's key: newLeft is empty, so the result is B.
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    //] 叠代处理fold
    override fun <R>  fold(initial: R, operation: (R, Element) -> R): R = operation(left.fold(initial, operation), element)

    /**
     * Example: this is Job with Dispatcher outermost, plus Name: removed is unchanged, the
     * interceptor is found, left is Job, and the result is Dispatcher over (Name over Job),
     * printed as [Job, Name, Dispatcher].
     */
    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(element, removed) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(interceptor, element) else
                        CombinedContext(interceptor, CombinedContext(element, left))
                }
            }
        }

    /**
     * Starts at 2 because this node's element and its left each count one. Example: C over (B over
     * A) gives 3 after one step, then A is not a node and 3 is returned.
     */
    private fun size(): Int {
        var cur = left
        var size = 2
        while (true) {
            cur = (cur as? CombinedContext ?: return size).left
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * Walks the other chain and checks each element against this one; the innermost left is cast
     * as a plain Element.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next else return contains(next as Element)
        }
    }

    /**
     * Equal sizes plus every element of one found in the other means the two are equal regardless
     * of order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Sums the element hashes, so the value does not depend on order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    //] 取左节点的   element[key]  ... 要不就是叠代取left 的Element
    override  fun <E : Element> get(key: Key<E>): E? {
        // Loops instead of recursing, so long chains do not deepen the stack.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    // toString() method visualizes folded parts of the context in the square brackets
    // Example: "[S1, S2, S3]"
    // Where Si is the string representation of the i-th context in the chain
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
