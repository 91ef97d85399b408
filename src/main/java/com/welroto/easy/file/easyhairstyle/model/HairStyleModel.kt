package com.welroto.easy.file.easyhairstyle.model

/**
 * One hairstyle, known by its thumbnail.
 */
data class HairStyleModel(
    val thumb: String,
)
