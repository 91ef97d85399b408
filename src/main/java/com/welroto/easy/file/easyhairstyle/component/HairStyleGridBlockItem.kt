package com.welroto.easy.file.easyhairstyle.component

class HairStyleGridBlockItem<T>(
    private val block: (T) -> Object?,
    private val items: List<T>,
) : Function1<Int, Object?> {
    /**
     * Same index-to-item mapping, but block may return null.
     */
    override fun invoke(p1: Int): Object? {
        return block(items[p1])
    }
}
