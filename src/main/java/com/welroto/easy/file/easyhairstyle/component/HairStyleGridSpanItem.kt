/*
 * Turns an index into a grid span: it looks up the item at that index and calls block with the
 * grid span scope as receiver, so each cell can size itself from its own data.
 */
package com.welroto.easy.file.easyhairstyle.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class HairStyleGridSpanItem<T>(
    private val block: LazyGridItemSpanScope.(T) -> GridItemSpan,
    private val items: List<T>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        return block(scope, items[index])
    }
}
