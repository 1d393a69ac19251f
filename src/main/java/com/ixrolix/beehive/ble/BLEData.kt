/*
 * Contract for building raw byte payloads for unlock, lock and flash commands.
 */
package com.ixrolix.beehive.ble

interface BLEData {
    fun generateUnlockData(): ByteArray

    fun generateLockData(): ByteArray

    fun generateFlashData(): ByteArray
}
