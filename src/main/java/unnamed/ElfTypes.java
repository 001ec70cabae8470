/*
 * Abstract shapes for the parts of an ELF file: the file header, program headers, section headers
 * and dynamic entries, each with the constant values that readers compare against. Concrete
 * subclasses fill in the public fields and implement the three lookups, and each lookup may throw
 * IOException. The constants follow the ELF standard: for example, ELFDATA2MSB marks big-endian
 * data, PT_LOAD and PT_DYNAMIC mark loadable and dynamic segments, and a DT_NULL entry ends the
 * dynamic array.
 */
package unnamed;

import java.io.IOException;

/**
 * Structures of an ELF file.
 */
public interface ElfTypes {

    abstract class ElfFile {
        public static final int ELFCLASS64 = 2;
        public static final int ELFCLASS32 = 1;
        public static final int ELFDATA2MSB = 2;
        public int type;
        public boolean bigEndian;
        public int phentsize;
        public int phnum;
        public int shentsize;
        public long phoff;
        public long shoff;
        public int shnum;
        public int shstrndx;

        public abstract ProgramHeader getProgramHeader(long index) throws IOException;
        public abstract SectionHeader getSectionHeader(int index) throws IOException;
        public abstract DynamicStructure getDynamicStructure(long off, int index) throws IOException;
    }

    abstract class ProgramHeader {
        public static final int PT_DYNAMIC = 2;
        public static final int PT_LOAD = 1;
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    abstract class SectionHeader {
        public long info;
    }

    abstract class DynamicStructure {

        public static final int DT_STRTAB = 5;
        public static final int DT_NULL = 0;
        public static final int DT_NEEDED = 1;
        public long tag;
        public long value;

    }
}
