/*
 * Maps a grid index to the non-null key block gives that item.
 */
package com.welroto.easy.file.easyhairstyle.component

class HairStyleGridBlockKey<T>(
    private val block: (T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return block(items[index])
    }
}
