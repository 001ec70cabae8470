/*
 * Plain holder for one named block of bytes, with its timestamp, type, offset and length kept as
 * public fields.
 */
package unnamed;

class DataChunk {
    public long timestamp;
    public int type;
    public long offset;
    public long length;

    public String name;
    public byte[] data;

    public DataChunk() {
    }
    /**
     * 构造函数
     *
     * @param name  数据名称
     * @param chunk 数据块内容
     */
    public DataChunk(String name, byte[] chunk) {
        this.name = name;
        this.data = chunk;
    }
}
