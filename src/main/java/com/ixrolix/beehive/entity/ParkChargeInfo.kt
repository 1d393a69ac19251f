package com.ixrolix.beehive.entity

/**
 * Body of the park charge rules (info.json on the second host); no field is read.
 */
class ParkChargeInfo
