package uniffi.polywrap_native

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        // The buffer is freed in finally, so it is released even if decoding throws. The caller
        // must not touch or free it again.
        try {
            val byteArr = ByteArray(value.len)
            value.asByteBuffer()!!.get(byteArr)
            return String(byteArr, Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        // Unlike lift, read takes its length from a 4-byte prefix in the stream rather than from
        // RustBuffer.len.
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return String(byteArr, Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // Copy the encoded bytes directly into a freshly allocated `RustBuffer`.
        val rbuf = RustBuffer.alloc(byteArr.size)
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per UTF-16 code unit which will always be
    // enough.
    override fun allocationSize(value: String): Int {
        val sizeForLength = 4
        // Example: "héllo" has length 5, so 4 + 15 = 19 bytes are reserved while its UTF-8 form
        // takes 6.
        val sizeForString = value.length * 3
        return sizeForLength + sizeForString
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // The prefix is the encoded byte count, not value.length, so read can size its array
        // exactly.
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }
}
