/*
 * Dagger module that supplies the platform services the model code depends on, along with the
 * extension set and the JSON mapper. No method is scoped, so every request for one of these types
 * builds a new instance with its no-argument constructor. The one PlatformModelExtension is built
 * from this module's TypeProvider and resolver bindings. Because those bindings are unscoped, it
 * receives instances of its own rather than the ones handed to other consumers.
 */
package example;

import com.e1c.g5rt.appengine.core.contracts.common.types.ContractTypes;
import com.e1c.g5rt.appengine.core.mdd.common.localization.LocalizationRegistry;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeStore;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.EnvironmentKind;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.SnapshotRtMetadataResolver;
import com.e1c.g5rt.appengine.core.ui.model.common.UiModelContext;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.PlatformModelExtension;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpi;
import com.e1c.g5rt.appengine.core.ui.model.common.spi.UiModelSpiExtension;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.GlobalClientEventRegistry;
import com.e1c.g5rt.appengine.ui.misc.common.internal.EnvironmentKindSerializer;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

/**
 * The host's bindings: the platform services, here the stand-ins of stubs/, and the host's
 * ObjectMapper.
 */
@Module
public interface ExampleModule {

    @Provides
    static IRtMetadataResolver resolver() {
        return new SnapshotRtMetadataResolver();
    }

    @Provides
    static TypeProvider typeProvider() {
        return new TypeProvider();
    }

    @Provides
    static TypeStore typeStore() {
        return new TypeStore();
    }

    @Provides
    static UiModelSpi uiModelSpi() {
        return new UiModelSpi();
    }

    @Provides
    static GlobalClientEventRegistry globalClientEventRegistry() {
        return new GlobalClientEventRegistry();
    }

    @Provides
    static ContractTypes contractTypes() {
        return new ContractTypes();
    }

    @Provides
    static LocalizationRegistry localizationRegistry() {
        return new LocalizationRegistry();
    }

    @Provides
    static UiModelContext uiModelContext() {
        return new UiModelContext();
    }

    @Provides
    @IntoSet
    static UiModelSpiExtension platformExtension(TypeProvider typeProvider, IRtMetadataResolver resolver) {
        return new PlatformModelExtension(typeProvider, resolver);
    }

    /**
     * Because getter and is-getter detection is switched off, Jackson finds properties through
     * fields only. EnvironmentKind values go through EnvironmentKindSerializer, which JobsTest
     * shows writing the bare name, for example CLIENT. INDENT_OUTPUT makes each string that Main
     * prints multi-line.
     */
    @Provides
    static ObjectMapper objectMapper() {
        // The models are written by their annotated fields alone.
        return new ObjectMapper()
                .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE)
                .registerModule(new SimpleModule().addSerializer(EnvironmentKind.class, new EnvironmentKindSerializer()))
                .enable(SerializationFeature.INDENT_OUTPUT);
    }
}
