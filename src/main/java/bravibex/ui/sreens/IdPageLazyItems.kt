/*
 * Adds exactly one item to a lazy list, with content from
 * ComposableSingletonsUnFollowYabScreenKt5.lazyColumnItemContent.
 */
package bravibex.ui.sreens

import androidx.compose.foundation.lazy.LazyListScope

private object IdPageLazyItems : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ComposableSingletonsUnFollowYabScreenKt5.lazyColumnItemContent)
    }
}
