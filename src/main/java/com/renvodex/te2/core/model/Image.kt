package com.renvodex.te2.core.model

/** One of a tag's images, by its URL: the same shape as a tag's icon. */
typealias Image = Icon
