/*
 * Moves FfiUri values across the native boundary by pointer. write stores the address it gets from
 * lower, and read wraps the loaded address with lift, so a round trip yields a new FfiUri around
 * the same handle.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeFFIUri: FfiConverter<FfiUri, Pointer> {

    override fun lower(value: FfiUri): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiUri {
        return FfiUri(value)
    }

    override fun read(buf: ByteBuffer): FfiUri {
        // Pointers are serialized as 8-byte longs.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * No length prefix is needed, since every address takes exactly one long.
     */
    override fun allocationSize(value: FfiUri) = 8

    override fun write(value: FfiUri, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte longs.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
