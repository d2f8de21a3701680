/*
 * Contract for turning a key of type K into a T, with a context object passed alongside for
 * converters that need it.
 */
package converter;

import i9.m_2;

public interface Converter<K, T> {
    T convert(K k, m_2 keyContext);
}
