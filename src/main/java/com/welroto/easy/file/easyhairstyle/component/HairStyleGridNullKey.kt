package com.welroto.easy.file.easyhairstyle.component

/**
 * Returns null for any argument, so every item gets a null value.
 */
object HairStyleGridNullKey : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
