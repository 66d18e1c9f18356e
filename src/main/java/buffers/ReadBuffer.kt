/*
 * Pairs a fixed byte array with the count of bytes that a read filled.
 */
package buffers

/** Bytes read into [bytes]; [length] of them are filled. */
class ReadBuffer(val bytes: ByteArray) {
    var length = 0
}
