package uniffi.polywrap_native

import java.nio.ByteBuffer

/**
 * Moves one Kotlin type across the boundary: lift and lower convert the value passed directly,
 * read and write its serialized form inside a buffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    /**
     * lower and lift must round-trip; read and write must agree on layout.
     */
    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /**
     * An upper bound of the bytes write puts.
     */
    fun allocationSize(value: KotlinType): Int

    /**
     * Must put no more than allocationSize reported.
     */
    fun write(value: KotlinType, buf: ByteBuffer)
}
