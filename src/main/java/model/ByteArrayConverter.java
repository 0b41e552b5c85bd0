package model;

// Turns loaded bytes into the data type of getDataClass().
public interface ByteArrayConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
