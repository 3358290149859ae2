/*
 * Jackson serializer that writes an EnvironmentKind as a plain JSON string holding its enum
 * constant name.
 */
package com.e1c.g5rt.appengine.ui.misc.common.internal;

import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;

public final class EnvironmentKindSerializer extends StdScalarSerializer<EnvironmentKind> {

    public EnvironmentKindSerializer() {
        super(EnvironmentKind.class);
    }

    @Override
    public void serialize(EnvironmentKind value, JsonGenerator gen, SerializerProvider serializers)
            throws IOException {
        // name() is used rather than toString(), so the output matches the constant identifier
        // even if toString is overridden.
        gen.writeString(value.name());
    }
}
