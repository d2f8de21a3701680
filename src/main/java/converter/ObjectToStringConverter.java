/*
 * Converts a u_2 key to a String by calling its toString, without reading the context argument.
 */
package converter;

import cv.u_2;

import i9.m_2;

public final class ObjectToStringConverter implements Converter<u_2, String> {
    @Override
    public String convert(u_2 keyValue, m_2 keyContext) {
        return stringOf(keyValue, keyContext);
    }

    public String stringOf(u_2 keyValue, m_2 keyContext) {
        return keyValue.toString();
    }
}
