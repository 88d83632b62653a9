/*
 * Concrete builder for one message type in the protobuf-lite runtime shaded into Tink. Both clone
 * and getDefaultInstanceForType just delegate to GeneratedMessageLite.Builder.
 */
package app.crypto.protobuf;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilder extends  GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    @Override
    public GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    /**
     * The given default instance is the prototype the builder starts from and reports back.
     */
    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
