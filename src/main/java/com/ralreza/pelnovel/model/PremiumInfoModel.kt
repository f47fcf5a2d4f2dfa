/*
 * Holds two entries, each an Int icon with a title and description.
 */
package com.ralreza.pelnovel.model

data class PremiumInfoModel(
    val icon1: Int,
    val title1: String,
    val desc1: String,

    val icon2: Int,
    val title2: String,
    val desc2: String
)
