package com.lanvivex.qrcodemaster.ui.main

/**
 * Resource IDs are plain Ints; only description and gradientRes may be omitted, defaulting to
 * null.
 */
data class MenuItem(
    val id: Int,
    val title: String,
    val description: String? = null,
    val icon: Int,
    val gradientRes: Int? = null
)
