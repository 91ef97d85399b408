/*
 * Draws one hairstyle grid cell: it takes the model at the index, colors it by the model's
 * position in allModels, and gives HairStyleThumbnail a remembered handler that passes the model
 * and its thumb to onSelect.
 */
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
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        var dirtyFlags: Int = changedFlags
        // Scope uses bits 6 and index uses bits 0x30; when the caller leaves them unset,
        // composer.changed adds 4 or 32 if the value changed, and 2 or 16 if not.
        if ((changedFlags and 6) == 0) {
            dirtyFlags = dirtyFlags or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changedFlags and 0x30) == 0) {
            dirtyFlags = dirtyFlags or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked flags equal 0x92 and the composer allows skipping.
        if ((dirtyFlags and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val model = items[index]
        composer.startReplaceGroup(-1651887506)
        // colors is indexed by position in allModels, not in items, so both lists must stay
        // aligned.
        val modelIndex = allModels.indexOf(model)
        val color = Color(colors[modelIndex])
        val thumb = model.thumb
        // Remembered click handler, recreated when the callback or the model changes
        composer.startReplaceGroup(-1300205801)
        val changed = composer.changed(onSelect) or composer.changed(model)
        var onClick = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the first composition always builds the
        // handler.
        if (changed || onClick == Composer.Empty) {
            onClick = { onSelect(model, model.thumb) }
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onClick as () -> Unit
        composer.endReplaceGroup()
        HairStyleThumbnail(
            thumb,
            color,
            onClickAction,
            composer,
            0,
        )
        // Closes the outer replace group; every start must have a matching end.
        composer.endReplaceGroup()
    }
}
