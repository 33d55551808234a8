/*
 * Implements the one-value encoder context on top of the encoder held here: every add first claims
 * the single allowed value through checkNotEncoded, then forwards the value with the current field
 * and skipDefault flag to one of encoder's methods. field and skipDefault are set from outside
 * before a value is added. Nothing in this class resets encoded, so a context accepts one add in
 * its lifetime unless code elsewhere clears the flag.
 */
package app.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.c_2;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {
    public final c_2 encoder;
    public FieldDescriptor field;
    public boolean encoded = false;
    public boolean skipDefault = false;

    public ProtoValueEncoderContext(c_2 encoder) {
        this.encoder = encoder;
    }

    // Only a single value may be encoded through this context.
    public final void checkNotEncoded() {
        // The first call latches the flag and any later one throws, e.g. add(1) then add("x")
        // fails on the string.
        if (!this.encoded) {
            this.encoded = true;
            return;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkNotEncoded();
        c_2 target = this.encoder;
        FieldDescriptor fieldDescriptor = this.field;
        boolean z = this.skipDefault;
        target.e(fieldDescriptor, str, z);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        int i;
        checkNotEncoded();
        c_2 target = this.encoder;
        FieldDescriptor fieldDescriptor = this.field;
        boolean z2 = this.skipDefault;
        // Booleans travel through the same c overload as ints, so add(true) passes exactly what
        // add(1) does.
        if (z) {
            i = 1;
        } else {
            i = 0;
        }
        target.c(fieldDescriptor, i, z2);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double d2) throws IOException {
        checkNotEncoded();
        this.encoder.a(this.field, d2, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float f) throws IOException {
        checkNotEncoded();
        this.encoder.b(this.field, f, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int i) throws IOException {
        checkNotEncoded();
        this.encoder.c(this.field, i, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long j) throws IOException {
        checkNotEncoded();
        this.encoder.d(this.field, j, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] bArr) throws IOException {
        // Byte arrays and strings both go to e; the overload is picked by the static argument
        // type.
        checkNotEncoded();
        c_2 target = this.encoder;
        FieldDescriptor fieldDescriptor = this.field;
        boolean z = this.skipDefault;
        target.e(fieldDescriptor, bArr, z);
        return this;
    }
}
