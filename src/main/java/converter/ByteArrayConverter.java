/*
 * Converts a byte array key into a ByteBuffer over that array, without reading the context
 * argument.
 */
package converter;

import i9.m_2;

import java.nio.ByteBuffer;

public final class ByteArrayConverter implements Converter<byte[], ByteBuffer> {
    @Override
    public ByteBuffer convert(byte[] keyValue, m_2 keyContext) {
        return toByteBuffer(keyValue, keyContext);
    }

    public ByteBuffer toByteBuffer(byte[] keyValue, m_2 keyContext) {
        // ByteBuffer.wrap shares the array rather than copying it, so later changes to the array
        // show through the returned buffer.
        return ByteBuffer.wrap(keyValue);
    }
}
