/*
 * Turns a byte array into an object and names its data class.
 */
package model;

public interface ByteArrayConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
