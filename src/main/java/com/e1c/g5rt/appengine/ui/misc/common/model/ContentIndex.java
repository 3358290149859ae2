/*
 * Collects the content models of an application into five lists of BaseModel, grouped by kind, and
 * adds the light types of each subsystem. It is built in two steps. ContentIndexBuilder first
 * holds the namespaces and the five lists. The ContentIndex constructor then takes the five list
 * references from the builder and adds the SubsystemTypes list. The namespaces stay on the builder
 * and are not part of the index JSON.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.e1c.g5rt.types.utils.Namespace;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class ContentIndex {

    @JsonProperty("components") private final List<BaseModel> components;
    @JsonProperty("commonModules") private final List<BaseModel> commonModules;
    @JsonProperty("events") private final List<BaseModel> events;
    @JsonProperty("serviceContracts") private final List<BaseModel> serviceContracts;
    @JsonProperty("typeContracts") private final List<BaseModel> typeContracts;
    @JsonProperty("subsystemsLightTypes") private final List<SubsystemTypes> subsystemsLightTypes;
    
    /**
     * Reads the builder's private fields directly, which Java permits because the builder is
     * nested in this class. A null builder throws NullPointerException here.
     */
    public ContentIndex(ContentIndexBuilder builder, List<SubsystemTypes> subsystemsLightTypes) {
    	this.components = builder.components;
    	this.commonModules = builder.commonModules;
    	this.events = builder.events;
    	this.serviceContracts = builder.serviceContracts;
    	this.typeContracts = builder.typeContracts;
    	this.subsystemsLightTypes = subsystemsLightTypes;
    }

	/**
	 * Has no build method; callers pass it to the ContentIndex constructor together with the
	 * subsystem types.
	 */
	public static final class ContentIndexBuilder {

    	private final List<Namespace> namespaces;
    	private final List<BaseModel> components;
    	private final List<BaseModel> commonModules;
    	private final List<BaseModel> events;
    	private final List<BaseModel> serviceContracts;
    	private final List<BaseModel> typeContracts;
    	
    	public ContentIndexBuilder(List<Namespace> namespaces, 
                List<BaseModel> components,
                List<BaseModel> commonModules,
                List<BaseModel> events,
                List<BaseModel> serviceContracts,
                List<BaseModel> typeContracts)
    	{
    		this.namespaces = namespaces;
    		this.components = components;
    		this.commonModules = commonModules;
    		this.events = events;
    		this.serviceContracts = serviceContracts;
    		this.typeContracts = typeContracts;
    	}

		/**
		 * The only way to read the namespaces, because ContentIndex does not copy them.
		 */
		public List<Namespace> getNamespaces() {
			return namespaces;
		}
	}
}
