/*
 * Wraps a one-argument function as a LiveData observer whose equality and hash follow the wrapped
 * function, not the wrapper instance.
 */
package bravibex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer
internal class FunctionObserver(
    val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        // Any observer that also exposes a function delegate can match, whatever its concrete
        // class, when that delegate equals this function.
        if (other is Observer<*> && other is FunctionAdapter) {
            val delegate = other.getFunctionDelegate()
            result = function == delegate
        }
        return result
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
