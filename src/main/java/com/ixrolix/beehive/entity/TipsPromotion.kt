package com.ixrolix.beehive.entity

/**
 * The home popup promotion; data is null when there is none.
 */
data class TipsPromotion(var data: SplashPromotion? = null) : BaseOldEntity()
