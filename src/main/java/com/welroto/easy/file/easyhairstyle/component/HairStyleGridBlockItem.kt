/*
 * Maps a grid index to whatever block returns for that list item.
 */
package com.welroto.easy.file.easyhairstyle.component

class HairStyleGridBlockItem<T>(
    private val block: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return block(items[index])
    }
}
