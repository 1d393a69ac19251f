package com.ixrolix.beehive.entity

/**
 * Description : 邀请码
 * Package com.ixrolix.beehive.entity
 */
data class InvitationCode(var invitationCode: String) : BaseOldEntity()
