package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class dBB86_2 implements ValueEncoder {
    // Selects which encoder encode() calls.
    public final int d88B8;

    public dBB86_2(int id) {
        this.d88B8 = id;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object context) {
        // Id 0 expects a String value, any other id a Boolean; context must always be a
        // ValueEncoderContext, or the cast throws.
        switch (this.d88B8) {
            case 0:
                JsonDataEncoderBuilder.BBB((String) value, (ValueEncoderContext) context);
                return;
            default:
                JsonDataEncoderBuilder.d88B8((Boolean) value, (ValueEncoderContext) context);
                return;
        }
    }
}
