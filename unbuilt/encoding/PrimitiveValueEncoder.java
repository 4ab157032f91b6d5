/*
 * Encodes a single value into a Firebase ValueEncoderContext, as a String when flag is 0 and as a
 * boolean otherwise.
 */
package encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int flag;

    public PrimitiveValueEncoder(int i) {
        this.flag = i;
    }

    @Override
    public final void encode(Object value, Object obj) throws IOException {
        switch (this.flag) {
            case 0:
                UnsupportedTypeEncoder unsupportedTypeEncoder = JsonDataEncoderBuilder.e;
                ((ValueEncoderContext) obj).add((String) value);
                break;
            // Any nonzero flag unboxes the value as a Boolean, so a non-Boolean throws
            // ClassCastException and null throws NullPointerException.
            default:
                UnsupportedTypeEncoder unsupportedTypeEncoder2 = JsonDataEncoderBuilder.e;
                ((ValueEncoderContext) obj).add(((Boolean) value).booleanValue());
                break;
        }
    }
}
