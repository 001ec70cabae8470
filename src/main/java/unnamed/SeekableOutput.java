package unnamed;

import java.io.IOException;

/**
 * Seekable output
 */
public interface SeekableOutput {
    /**
     * Sets the length of the output.
     *
     * @param newLength the new length
     * @throws IOException if an I/O error occurred
     */
    void setLength(long newLength) throws IOException, IllegalAccessException;

    /**
     * Moves the write position.
     *
     * @param newPosition the new position
     * @throws IOException if an I/O error occurred
     */
    void seek(long newPosition) throws IOException, IllegalAccessException;

    /**
     * Writes {@code size} bytes of {@code buf} starting at {@code off}.
     *
     * @param buf  the buffer to be written
     * @param off  the start offset in the buffer
     * @param size the chunk size
     * @throws IOException if an I/O error occurred
     */
    void write(byte[] buf, int off, int size) throws IOException;

    /**
     * Closes the output.
     *
     * @throws IOException if an I/O error occurred
     */
    void close() throws IOException;

    /**
     * Flushes buffered data and syncs it to the underlying storage.
     *
     * @throws IOException if an I/O error occurred
     */
    void flushAndSync() throws IOException;
}
