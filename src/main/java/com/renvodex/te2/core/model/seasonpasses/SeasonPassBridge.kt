package com.renvodex.te2.core.model.seasonpasses

/**
 * A stored season pass as the app shows it: its description, barcode data and holder's name.
 */
data class SeasonPassBridge(
        val id: Long,
        val passDescription: String?,
        val barcode: String?,
        val firstName: String?,
        val lastName: String?
)
