/*
 * Holds the name of an application and fifteen lists that describe its contents, and Jackson
 * writes them to JSON under the property names given. Each list is either plain strings,
 * AppliedObjectDescriptor or NamedReference entries, or QNames. The four QNames lists (usual,
 * navigation and switchable commands, and fragments) pass each element through
 * WriteQNamesAsFullNames.Serializer. isEmpty() lets callers tell whether the application
 * contributes any content at all.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.serialization.WriteQNamesAsFullNames;
import com.e1c.g5rt.types.utils.QNames;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

public final class ApplicationContent {

    @JsonProperty("name") private final String name;
    @JsonProperty("uiComponents") private final List<String> uiComponents;
    @JsonProperty("enums") private final List<String> enums;
    @JsonProperty("references") private final List<AppliedObjectDescriptor> references;
    @JsonProperty("recordKeys") private final List<AppliedObjectDescriptor> recordKeys;
    @JsonProperty("integrationProcesses") private final List<NamedReference> integrationProcesses;
    /**
     * contentUsing applies the serializer to each QNames element, not to the list, so the JSON
     * value is still an array with one serialized entry per element.
     */
    @JsonProperty("usualCommands") @JsonSerialize(contentUsing = WriteQNamesAsFullNames.Serializer.class)
    private final List<QNames> usualCommands;
    @JsonProperty("navigationCommands") @JsonSerialize(contentUsing = WriteQNamesAsFullNames.Serializer.class)
    private final List<QNames> navigationCommands;
    @JsonProperty("switchableCommands") @JsonSerialize(contentUsing = WriteQNamesAsFullNames.Serializer.class)
    private final List<QNames> switchableCommands;
    @JsonProperty("fragments") @JsonSerialize(contentUsing = WriteQNamesAsFullNames.Serializer.class)
    private final List<QNames> fragments;
    @JsonProperty("structures") private final List<String> structures;
    @JsonProperty("events") private final List<String> events;
    @JsonProperty("commonModules") private final List<String> commonModules;
    @JsonProperty("typeContracts") private final List<String> typeContracts;
    @JsonProperty("serviceContracts") private final List<String> serviceContracts;
    @JsonProperty("localizedStrings") private final List<String> localizedStrings;

    /**
     * Parameter order differs from field order: localizedStrings is the fourth argument, right
     * after enums, so a caller that follows the field order would put the wrong list there.
     */
    @SuppressWarnings("squid:S00107")
    public ApplicationContent(String name,
                              List<String> uiComponents,
                              List<String> enums,
                              List<String> localizedStrings,
                              List<AppliedObjectDescriptor> references,
                              List<AppliedObjectDescriptor> recordKeys,
                              List<NamedReference> integrationProcesses,
                              List<QNames> usualCommands,
                              List<QNames> navigationCommands,
                              List<QNames> switchableCommands,
                              List<QNames> fragments,
                              List<String> structures,
                              List<String> events,
                              List<String> commonModules,
                              List<String> typeContracts,
                              List<String> serviceContracts) {
        // Each list is stored as the reference the caller passed, so later changes the caller
        // makes to a list show up in the JSON and in isEmpty().
        this.name = name;
        this.uiComponents = uiComponents;
        this.enums = enums;
        this.references = references;
        this.recordKeys = recordKeys;
        this.integrationProcesses = integrationProcesses;
        this.usualCommands = usualCommands;
        this.navigationCommands = navigationCommands;
        this.switchableCommands = switchableCommands;
        this.fragments = fragments;
        this.structures = structures;
        this.events = events;
        this.commonModules = commonModules;
        this.typeContracts = typeContracts;
        this.serviceContracts = serviceContracts;
        this.localizedStrings = localizedStrings;
    }

    /**
     * Returns true only when every one of the fifteen lists is empty, and it stops at the first
     * non-empty one; name is never checked, so an instance with a name and no items counts as
     * empty. If any list is null, the call throws NullPointerException when it reaches that list.
     */
    public boolean isEmpty() {
        return uiComponents.isEmpty() &&
                enums.isEmpty() &&
                localizedStrings.isEmpty() &&
                references.isEmpty() &&
                recordKeys.isEmpty() &&
                integrationProcesses.isEmpty() &&
                usualCommands.isEmpty() &&
                navigationCommands.isEmpty() &&
                switchableCommands.isEmpty() &&
                fragments.isEmpty() &&
                structures.isEmpty() &&
                events.isEmpty() &&
                commonModules.isEmpty() &&
                typeContracts.isEmpty() &&
                serviceContracts.isEmpty();
    }
}
