/*
 * Moves a List<UByte> through a buffer as a 4-byte Int count, followed by each element in list
 * order, every element encoded by FfiConverterUByte.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer
import kotlin.UByte

/**
 * @suppress
 */
public object FfiConverterSequenceUByte: FfiConverterRustBuffer<List<UByte>> {
    override fun read(buf: ByteBuffer): List<UByte> {
        // The count comes first, so read knows how many elements to take; an empty list is just a
        // count of 0 with nothing after it.
        val len = buf.getInt()
        return List<UByte>(len) {
            FfiConverterUByte.read(buf)
        }
    }

    override fun allocationSize(value: List<UByte>): Int {
        val sizeForLength = 4
        val sizeForItems = value.map { FfiConverterUByte.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<UByte>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterUByte.write(it, buf)
        }
    }
}
