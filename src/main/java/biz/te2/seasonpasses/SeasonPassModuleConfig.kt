package biz.te2.seasonpasses

import com.renvodex.te2.core.auth.AuthManager

/**
 * What the module's API client needs: the API's base URL and the app's AuthManager.
 */
class SeasonPassModuleConfig(val apiBaseUrl: String, val authManager: AuthManager)
