package biz.te2.seasonpasses.custom

/**
 * The app's analytics, handed to the module at init.
 */
interface SeasonPassAnalyticsListener
