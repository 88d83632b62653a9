package app.crypto.protobuf;

import com.google.crypto.tink.shaded.protobuf.B8_2;
import com.google.crypto.tink.shaded.protobuf.BBB8_2;
import com.google.crypto.tink.shaded.protobuf.dBB6d_2;

public final class ProtoBuilderD extends  dBB6d_2
        implements BBB8_2 {

    @Override
    public Object clone() {
        return BBB_4();
    }

    @Override
    public B8_2 getDefaultInstanceForType() {
        return this.d6B6;
    }

    public ProtoBuilderD(B8_2 defaultInstance) {
        super(defaultInstance);
    }
}
