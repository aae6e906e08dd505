/*
 * Describes a native byte buffer to JNA as a length plus a data pointer.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import com.sun.jna.Structure

import kotlin.jvm.JvmField

/**
 * FieldOrder fixes the native layout: len first, then data.
 */
@Structure.FieldOrder("len", "data")
open class ForeignBytes:Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    /**
     * ByValue lets native signatures pass this struct by value instead of by pointer.
     */
    class ByValue: ForeignBytes(), Structure.ByValue
}
