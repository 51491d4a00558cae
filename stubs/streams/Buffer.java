package streams;

/** okio's Buffer as app.net.NetUtils names it; each call hands on to an okio.Buffer. */
public final class Buffer {
    private final okio.Buffer buffer = new okio.Buffer();

    public Buffer writeByte(int b) {
        buffer.writeByte(b);
        return this;
    }

    public Buffer writeHexadecimalUnsignedLong(long v) {
        buffer.writeHexadecimalUnsignedLong(v);
        return this;
    }

    public String readUtf8() {
        return buffer.readUtf8();
    }
}
