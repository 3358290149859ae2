/*
 * Dagger component that joins CommonBindingsModule, SpecBindingsModule and ExampleModule into one
 * graph. It exposes the entry points that Main and the tests read: the client-UI model provider,
 * model builder and UI model provider, the spec-qualified extension set, and the JSON mapper. Each
 * qualified accessor resolves the binding that carries the same qualifier.
 */
package example;

import com.e1c.g5rt.appengine.core.commons.di.ClientUiQualifier;
import com.e1c.g5rt.appengine.core.commons.di.SpecQualifier;
import com.e1c.g5rt.appengine.core.mdd.common.spi.MddSpiExtension;
import com.e1c.g5rt.appengine.core.ui.model.common.UiModelProvider;
import com.e1c.g5rt.appengine.ui.misc.common.ModelBuilder;
import com.e1c.g5rt.appengine.ui.misc.common.ModelProvider;
import com.e1c.g5rt.appengine.ui.misc.common.component.CommonBindingsModule;
import com.e1c.g5rt.appengine.ui.misc.common.component.SpecBindingsModule;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Component;

import java.util.Set;

/**
 * The host's component, which joins the project's modules to the host's bindings.
 */
@Component(modules = {CommonBindingsModule.class, SpecBindingsModule.class, ExampleModule.class})
public interface ExampleComponent {

    @ClientUiQualifier
    ModelProvider modelProvider();

    @ClientUiQualifier
    ModelBuilder modelBuilder();

    @ClientUiQualifier
    UiModelProvider uiModelProvider();

    @SpecQualifier
    Set<MddSpiExtension> specExtensions();

    // Unqualified, so it resolves to the ObjectMapper binding that ExampleModule provides.
    ObjectMapper objectMapper();
}
