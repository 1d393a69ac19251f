package com.ixrolix.beehive.entity

/**
 * Number of messages the user has not read yet.
 */
data class UnreadMessageCount(var count: Int = 0) : BaseOldEntity()
