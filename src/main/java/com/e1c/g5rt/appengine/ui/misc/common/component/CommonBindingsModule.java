/*
 * Dagger bindings under the ClientUiQualifier qualifier that map ModelProvider to UiModelBuilder,
 * ModelBuilder to DefaultModelBuilder and UiModelProvider to TypeSpecCollector.
 */
package com.e1c.g5rt.appengine.ui.misc.common.component;

import com.e1c.g5rt.appengine.core.commons.di.ClientUiQualifier;
import com.e1c.g5rt.appengine.core.ui.model.common.UiModelProvider;
import com.e1c.g5rt.appengine.ui.misc.common.ModelBuilder;
import com.e1c.g5rt.appengine.ui.misc.common.ModelProvider;
import com.e1c.g5rt.appengine.ui.misc.common.TypeSpecCollector;
import com.e1c.g5rt.appengine.ui.misc.common.internal.DefaultModelBuilder;
import com.e1c.g5rt.appengine.ui.misc.common.internal.UiModelBuilder;

import dagger.Binds;
import dagger.Module;

@Module
public interface CommonBindingsModule {

    /**
     * DefaultModelBuilder injects its ModelProvider with this same qualifier, so this binding is
     * what supplies it.
     */
    @Binds
    @ClientUiQualifier
    ModelProvider bindModelProvider(UiModelBuilder impl);

    @Binds
    @ClientUiQualifier
    ModelBuilder bindModelBuilder(DefaultModelBuilder impl);

    @Binds
    @ClientUiQualifier
    UiModelProvider bindUiModelProvider(TypeSpecCollector impl);
}
