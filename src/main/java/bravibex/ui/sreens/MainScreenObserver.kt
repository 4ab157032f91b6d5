/*
 * Wraps a one-argument function as a LiveData Observer that passes each new value to it; equality
 * and hash follow that function, so wrappers of one function match.
 */
package bravibex.ui.sreens

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer
internal class MainScreenObserver(
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }


    override fun equals(other: Any?): Boolean {
        // Observers that are not function adapters never match.
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            function == (other as FunctionAdapter).functionDelegate
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
