package uniffi.polywrap_native

import java.nio.ByteOrder

/**
 * A converter whose direct form is a RustBuffer holding the serialized value.
 */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Reads the value and frees the buffer, which the native side handed over.
     */
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        try {
            // The buffer is freed even when read throws.
            return read(value.asByteBuffer()!!)
        } finally {
            RustBuffer.free(value)
        }
    }

    /**
     * Serializes into a new native buffer whose len is then set to the bytes written.
     */
    override fun lower(value: KotlinType): RustBuffer.ByValue {
        // allocationSize is an upper bound, so capacity may exceed what write puts.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity.toLong()).order(ByteOrder.BIG_ENDIAN)
        write(value, bbuf)
        // len records the bytes really written, e.g. 4 for an empty list, whatever the capacity.
        rbuf.len = bbuf.position()
        return rbuf
    }
}
