package com.welroto.easy.file.easyhairstyle.component

/**
 * Maps a grid index to the key block computes for that item.
 */
class HairStyleGridBlockKey<T>(
    private val block: (T) -> Object,
    private val items: List<T>,
) : Function1<Int, Object> {
    override fun invoke(p1: Int): Object {
        return block(items[p1])
    }
}
