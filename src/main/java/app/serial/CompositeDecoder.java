/*
 * Declares the reads a structured decoder offers. Each decodeXElement takes the descriptor of the
 * enclosing structure and an element index, and returns that element's value.
 * decodeCollectionSize, endStructure and options cover the structure as a whole. Byte, char, short
 * and inline elements take an InlineDescriptor rather than a SerialDescriptor.
 */
package app.serial;

import app.internal.InlineDescriptor;
import options.ModelOptions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface CompositeDecoder {
    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(InlineDescriptor descriptor, int index);

    char decodeCharElement(InlineDescriptor descriptor, int index);

    int decodeCollectionSize(SerialDescriptor descriptor);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    Decoder decodeInlineElement(InlineDescriptor descriptor, int index);

    /**
     * Takes the element's deserializer along with the previousValue already held for that element.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    short decodeShortElement(InlineDescriptor descriptor, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    void endStructure(SerialDescriptor descriptor);

    ModelOptions options();
}
