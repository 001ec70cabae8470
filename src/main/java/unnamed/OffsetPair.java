/*
 * Reads one ELF dynamic-section entry as two 4-byte words, tag then value, in the file's byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPair extends Elf.DynamicStructure {
  public OffsetPair(final ElfReader reader, final Elf.ElfFile elf, long size,
      final int index) throws IOException {
    final ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(elf.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Entries are 8 bytes apart, so base 0x100 and index 3 put the tag at 0x118 and the value at
    // 0x11C.
    size += index * 0x08;
    tag = reader.read(buffer, size);
    value = reader.read(buffer, size + 0x04);
  }
}
