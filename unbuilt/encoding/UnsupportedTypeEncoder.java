/*
 * Fallback object encoder that always fails, naming the value's class in an EncodingException.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object context) {
        UnsupportedTypeEncoder unsupportedTypeEncoder = JsonDataEncoderBuilder.e;
        // A null value throws NullPointerException before the message is built.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
