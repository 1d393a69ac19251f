package com.ixrolix.beehive.ble

/**
 * Commands of the "$EZ" (车智盾) vehicle box; code is the command byte of a VehicleData frame.
 */
enum class CommandType(val code: Byte) {
    /**
     * Each code is sent as the frame's command byte, so values must match what the box expects.
     */
    USE_CAR(0x01),
    UNLOCK(0x02),
    LOCK(0x03),
    FIND_CAR(0x04),
    BACK_CAR(0x05)
}
