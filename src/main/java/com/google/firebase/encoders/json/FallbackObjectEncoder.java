/*
 * Serves as an ObjectEncoder that forwards each value, with its context cast to
 * ObjectEncoderContext, to JsonDataEncoderBuilder's static lambda through PrivateLambdas.call; a
 * context of another type throws ClassCastException.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;

import app.reflect.PrivateLambdas;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackObjectEncoder implements ObjectEncoder {
    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object context) {
        // JsonDataEncoderBuilder's private fallback-encoder lambda (the app build's dBB86)
        PrivateLambdas.call(JsonDataEncoderBuilder.class, "lambda$static$0", value, (ObjectEncoderContext) context);
    }
}
