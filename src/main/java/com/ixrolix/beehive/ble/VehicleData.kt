package com.ixrolix.beehive.ble

/**
 * One command frame for a "$EZ" (车智盾) vehicle box:
 *
 *     0x5A 0xA5 | len | command | n | device id (n bytes) | m | auth code (m bytes) | checksum
 *
 * len counts the bytes from command to the end of the auth code; the device id is the Bluetooth
 * name without its "$EZ" prefix; both texts are UTF-8; checksum is the XOR of every byte from len
 * to the end of the auth code. Frames longer than one BLE packet go out split by [spiltCommand].
 */
class VehicleData(commandType: CommandType, authCode: String, bluetoothName: String) {

    val packageData: ByteArray

    init {
        // Only a leading "$EZ" is removed; a name without it is sent whole.
        val deviceId = bluetoothName.removePrefix("\$EZ").toByteArray(Charsets.UTF_8)
        val auth = authCode.toByteArray(Charsets.UTF_8)
        val body = ArrayList<Byte>()
        body.add(commandType.code)
        // Counts are single bytes, so the device id, the auth code and the body must each stay
        // within 255 bytes.
        body.add(deviceId.size.toByte())
        deviceId.forEach { body.add(it) }
        body.add(auth.size.toByte())
        auth.forEach { body.add(it) }

        val frame = ArrayList<Byte>()
        frame.add(HEADER_1)
        frame.add(HEADER_2)
        frame.add(body.size.toByte())
        frame.addAll(body)
        var checksum = 0
        // Starts at 2, leaving the two header bytes out of the XOR; the checksum is appended
        // after.
        for (i in 2 until frame.size) {
            checksum = checksum xor (frame[i].toInt() and 0xFF)
        }
        frame.add(checksum.toByte())
        packageData = frame.toByteArray()
    }

    companion object {
        private val HEADER_1 = 0x5A.toByte()
        private val HEADER_2 = 0xA5.toByte()

        /** Payload size of one BLE packet with the default MTU of 23. */
        private const val PACKET_SIZE = 20

        /**
         * Splits a frame into consecutive packets of at most 20 bytes, in order.
         */
        @JvmStatic
        fun spiltCommand(packageData: ByteArray): List<ByteArray> {
            val packets = ArrayList<ByteArray>()
            var from = 0
            // An empty frame gives an empty list. For example, a 45-byte frame goes out as 20, 20
            // and 5 bytes.
            while (from < packageData.size) {
                val to = Math.min(from + PACKET_SIZE, packageData.size)
                packets.add(packageData.copyOfRange(from, to))
                from = to
            }
            return packets
        }
    }
}
