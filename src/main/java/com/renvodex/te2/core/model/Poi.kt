/*
 * Extension helpers that map a Poi's raw operational status to its enum and report whether it has
 * a non-negative wait time.
 */
package com.renvodex.te2.core.model

fun Poi.operationalStatusEnum(): Poi.OperationalStatus =
        Poi.getOperationalStatusEnum(operationalStatus)

fun Poi.hasWaitTime(): Boolean =
        status?.waitTime?.let { it >= 0 } ?: false
