/*
 * An Exception that carries a message and nothing else.
 */
package com.renvodex.te2.core.exceptions

class AlreadyInDatabaseException(message: String) : Exception(message)
