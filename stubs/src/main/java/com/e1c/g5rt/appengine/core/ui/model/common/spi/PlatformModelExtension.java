// Stand-in of the platform: its UI model extension, for the kinds that the UI model builder leaves
// to extensions. A model carries the spec's full name and kind; a spec that has a component model
// uses the types that the model names.
package com.e1c.g5rt.appengine.core.ui.model.common.spi;

import com.e1c.g5rt.appengine.commonmodule.common.CommonModuleSpec;
import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.entity.common.ReferenceEntityType;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProviderFactory;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.ui.components.common.rtmetadata.model.IUiComponentModelRtMetadata;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ComponentTypeSpec;
import com.e1c.g5rt.appengine.core.ui.components.common.types.ui.UiComponentType;
import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.e1c.g5rt.appengine.core.ui.model.common.model.TypeModel;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectFragmentSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectNavigationCommandSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectSwitchableCommandSpec;
import com.e1c.g5rt.appengine.ui.commandinterface.common.types.prj.ProjectUsualCommandSpec;
import com.e1c.g5rt.appengine.ui.globalclientevent.common.types.GlobalClientEventSpec;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.QName;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PlatformModelExtension implements UiModelSpiExtension {

    private static final List<Class<?>> KINDS = List.of(ComponentTypeSpec.class, UiComponentType.class, IG5StructuralType.class,
            EntityRef.class, ReferenceEntityType.class, ProjectUsualCommandSpec.class,
            ProjectNavigationCommandSpec.class, ProjectSwitchableCommandSpec.class, ProjectFragmentSpec.class,
            CommonModuleSpec.class, GlobalClientEventSpec.class);

    private final TypeProvider typeProvider;
    private final IRtMetadataResolver resolver;

    public PlatformModelExtension(TypeProvider typeProvider, IRtMetadataResolver resolver) {
        this.typeProvider = typeProvider;
        this.resolver = resolver;
    }

    @Override
    public boolean supports(G5TypeSpec spec) {
        return KINDS.stream().anyMatch(kind -> kind.isInstance(spec));
    }

    @Override
    public TypeModel createModel(G5TypeSpec spec, RtMetadataSnapshot snapshot) {
        return new KindModel(spec.getQNames().getFullNameInDefault(), spec.getClass().getSimpleName());
    }

    @Override
    public Set<G5TypeSpec> collectTypes(G5TypeSpec spec, Set<QName> collected, RtMetadataSnapshot snapshot,
                                        Callback callback) {
        Set<G5TypeSpec> result = new HashSet<>();
        IUiComponentModelRtMetadata model = resolver.findRtMetadata(
                IUiComponentModelRtMetadata.pathForComponent(spec.getQNames().inDefault()),
                IUiComponentModelRtMetadata.class, snapshot);
        if (model != null) {
            for (QName used : model.uses()) {
                result.addAll(callback.collect(
                        typeProvider.getSpec(used, TypeProviderFactory.defaultProvider(), snapshot), collected, snapshot));
            }
        }
        return result;
    }

    /**
     * The model of a spec that this extension supports.
     */
    public static final class KindModel extends BaseModel {

        @JsonProperty("kind") private final String kind;

        public KindModel(String name, String kind) {
            super(name);
            this.kind = kind;
        }
    }
}
