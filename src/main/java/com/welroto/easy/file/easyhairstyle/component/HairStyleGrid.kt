/*
 * A Compose grid of hairstyle thumbnails in three fixed columns. HairStyleGrid gives the models,
 * colours and select callback to one item-content object. The lazy grid gets a key built from each
 * model's thumb, a span of one cell through HairStyleGridSpanItem, and a content type, each looked
 * up by position in models. HairStyleThumbnail draws one square, clickable box.
 */
package com.welroto.easy.file.easyhairstyle.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.welroto.easy.file.easyhairstyle.model.HairStyleModel

/**
 * The hairstyles as a grid of thumbnails, each in its model's colour; a click selects the model.
 */
@Composable
fun HairStyleGrid(
    models: List<HairStyleModel>,
    colors: List<Int>,
    onSelect: (HairStyleModel, String) -> Unit,
) {
    val item = HairStyleGridModelItem(models, models, colors, onSelect)
    // Three equal columns whatever the width. With a span of 1 per item, 7 models fill 3 rows and
    // the last row holds one thumbnail.
    LazyVerticalGrid(columns = GridCells.Fixed(3)) {
        // count comes from models, and the span lookup indexes models by position, so an index
        // past its end would throw.
        items(
            count = models.size,
            key = HairStyleGridBlockKey({ it.thumb }, models),
            span = HairStyleGridSpanItem({ GridItemSpan(1) }, models),
            contentType = HairStyleGridBlockItem({ HairStyleGridNullKey(it) }, models),
        ) { index -> item(this, index, currentComposer, 0) }
    }
}

/**
 * The thumbnail's art is not in this code base: it shows as a solid box in the model's colour.
 */
fun HairStyleThumbnail(
    thumb: String,
    color: Color,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // aspectRatio(1f) makes each box a square as wide as its cell. The thumb text becomes its
    // accessibility description, and a click runs onClick.
    val content: @Composable () -> Unit = {
        Box(
            Modifier
                .aspectRatio(1f)
                .background(color)
                .semantics { contentDescription = thumb }
                .clickable(onClick = onClick),
        )
    }
    // The content lambda is run directly with the composer and changed flags the caller passes, so
    // this must be called during composition with a live composer.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
