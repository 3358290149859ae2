// Stand-in of the platform: Jackson serialization of types.
package com.e1c.g5rt.serialization;

import com.e1c.g5rt.types.IG5Type;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public final class G5Module {

    private G5Module() {
    }

    /**
     * Writes a type by its full name.
     */
    public static final class SerializeTypedValue extends StdSerializer<IG5Type> {

        public SerializeTypedValue() {
            super(IG5Type.class);
        }

        @Override
        public void serialize(IG5Type value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeString(value.getSpec().getQNames().getFullNameInDefault());
        }
    }
}
