package com.welroto.easy.file.easyhairstyle.component

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.welroto.easy.file.easyhairstyle.model.HairStyleModel

class HairStyleGridModelItem(
    private val items: List<HairStyleModel>,
    private val allModels: List<HairStyleModel>,
    private val colors: List<Int>,
    private val onSelect: (HairStyleModel, String) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyGridItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        var localP4: Int = p4
        // The caller left the scope's change state unknown, so ask the composer and record it.
        if ((p4 and 6) == 0) {
            localP4 = localP4 or (if (p3.changed(p1)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
            localP4 = localP4 or (if (p3.changed(p2)) 32 else 16)
        }
        // Skip only when the scope and index are marked unchanged and the composer allows
        // skipping.
        if ((localP4 and 0x93) == 0x92 && p3.skipping) {
            p3.skipToGroupEnd()
            return
        }
        val model = items[p2]
        // Each startReplaceGroup needs its endReplaceGroup; this outer group closes last, after
        // the thumbnail.
        p3.startReplaceGroup(-1651887506)
        // The model must appear in allModels; otherwise indexOf gives -1 and colors[-1] throws.
        val index = allModels.indexOf(model)
        val color = Color(colors[index])
        val thumb = model.thumb
        // Remembered click handler, recreated when the callback or the model changes
        p3.startReplaceGroup(-1300205801)
        val changed = p3.changed(onSelect) or p3.changed(model)
        var onClick = p3.rememberedValue()
        if (changed || onClick == Composer.Empty) {
            onClick = { onSelect(model, model.thumb) }
            p3.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onClick as () -> Unit
        p3.endReplaceGroup()
        HairStyleThumbnail(
            thumb,
            color,
            onClickAction,
            p3,
            0,
        )
        p3.endReplaceGroup()
    }
}
