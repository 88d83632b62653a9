/*
 * Encodes one value into a ValueEncoderContext as either a String or a Boolean, depending on the
 * id fixed at construction.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

public final class StringBooleanEncoder implements ValueEncoder {
    // Selects which encoder encode() calls.
    public final int id;

    public StringBooleanEncoder(int id) {
        this.id = id;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        switch (this.id) {
            case 0:
                ((ValueEncoderContext) context).add((String) value);
                return;
            // Any id other than 0 takes this branch, so value must be a Boolean; a value of
            // another type makes the cast throw ClassCastException.
            default:
                ((ValueEncoderContext) context).add((Boolean) value);
                return;
        }
    }
}
