// Stand-in of the platform: writes the names of one type as an array of full names, English first.
package com.e1c.g5rt.appengine.core.ui.model.common.serialization;

import com.e1c.g5rt.types.utils.QNames;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public final class WriteQNamesAsFullNames {

    private WriteQNamesAsFullNames() {
    }

    public static final class Serializer extends StdSerializer<QNames> {

        public Serializer() {
            super(QNames.class);
        }

        @Override
        public void serialize(QNames value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeStartArray();
            gen.writeString(value.en().getFullName());
            gen.writeString(value.ru().getFullName());
            gen.writeEndArray();
        }
    }
}
