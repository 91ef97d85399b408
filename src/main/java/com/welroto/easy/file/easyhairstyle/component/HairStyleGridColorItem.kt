package com.welroto.easy.file.easyhairstyle.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class HairStyleGridColorItem<T>(
    private val block: LazyGridItemSpanScope.(T) -> GridItemSpan,
    private val items: List<T>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        p1: LazyGridItemSpanScope,
        p2: Int,
    ): GridItemSpan {
        // The index must lie within items; block picks the span inside the given span scope.
        return block(p1, items[p2])
    }
}
