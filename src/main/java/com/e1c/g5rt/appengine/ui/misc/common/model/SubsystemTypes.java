/*
 * Pairs a subsystem name with a TypeCatalog, which holds eight BaseModel lists grouped by kind:
 * enums, record keys, structures, fragments, three kinds of commands and localized strings.
 * ContentIndex carries a list of these as its subsystemsLightTypes.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class SubsystemTypes {
	
	@JsonProperty("subsystem") private final String subsystem;
	@JsonProperty("types") private final TypeCatalog types;
	
	public SubsystemTypes(String subsystem, TypeCatalog types)
	{
		this.subsystem = subsystem;
		this.types = types;
	}
	
	public static final class TypeCatalog {
		
		@JsonProperty("enums") private final List<BaseModel> enums;
		@JsonProperty("recordKeys") private final List<BaseModel> recordKeys;
		@JsonProperty("structures") private final List<BaseModel> structures;
		@JsonProperty("fragments") private final List<BaseModel> fragments;
		/**
		 * The JSON key here is "switchCommands", while ApplicationContent uses
		 * "switchableCommands" for its list of the same kind.
		 */
		@JsonProperty("switchCommands") private final List<BaseModel> switchCommands;
		@JsonProperty("usualCommands") private final List<BaseModel> usualCommands;
		@JsonProperty("navigationCommands") private final List<BaseModel> navigationCommands;
		@JsonProperty("localizedStrings") private final List<BaseModel> localizedStrings;
		
		/**
		 * All eight parameters have the same type, so the compiler cannot catch two lists passed
		 * in the wrong order. Each list is stored by reference.
		 */
		public TypeCatalog(List<BaseModel> enums, List<BaseModel> recordKeys, List<BaseModel> structures,
				List<BaseModel> fragments, List<BaseModel> switchCommands, List<BaseModel> usualCommands, 
				List<BaseModel> navigationCommands, List<BaseModel> localizedStrings)
		{
			this.enums = enums;
			this.recordKeys = recordKeys;
			this.structures = structures;
			this.fragments = fragments;
			this.switchCommands = switchCommands;
			this.usualCommands = usualCommands;
			this.navigationCommands = navigationCommands;
			this.localizedStrings = localizedStrings;
		}
	}
}
