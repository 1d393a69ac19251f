package com.ixrolix.beehive.ble

/**
 * Command frames for the other Bluetooth locks, each sent in one write:
 *
 *     0xA5 | command | m | auth code (m bytes, UTF-8) | checksum
 *
 * command is 0x01 unlock, 0x02 lock, 0x03 flash; checksum is the sum of every byte from command
 * to the end of the auth code, modulo 256.
 */
class LockData : BLEData {

    var authCode: String = ""

    override fun generateUnlockData(): ByteArray = frame(0x01)

    override fun generateLockData(): ByteArray = frame(0x02)

    override fun generateFlashData(): ByteArray = frame(0x03)

    private fun frame(command: Int): ByteArray {
        val auth = authCode.toByteArray(Charsets.UTF_8)
        val data = ByteArray(auth.size + 4)
        data[0] = 0xA5.toByte()
        data[1] = command.toByte()
        // m is one byte, so the auth code must be at most 255 bytes in UTF-8.
        data[2] = auth.size.toByte()
        System.arraycopy(auth, 0, data, 3, auth.size)
        var sum = 0
        // Skips the 0xA5 header and the checksum slot. For example, command 0x01 with auth "ab"
        // gives 0x01+0x02+0x61+0x62 = 0xC6.
        for (i in 1 until data.size - 1) {
            sum += data[i].toInt() and 0xFF
        }
        data[data.size - 1] = (sum and 0xFF).toByte()
        return data
    }
}
