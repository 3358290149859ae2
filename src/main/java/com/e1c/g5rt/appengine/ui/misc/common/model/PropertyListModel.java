/*
 * Names, through BaseModel, a list of PropertyDescriptor entries. Each entry holds an English and
 * a Russian name, the set of IG5Type types the property allows, and a read-only flag. Each type in
 * the set is written by G5Module.SerializeTypedValue.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.e1c.g5rt.serialization.G5Module;
import com.e1c.g5rt.types.IG5Type;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Set;

public final class PropertyListModel extends BaseModel {

	@JsonProperty("properties") private final List<PropertyDescriptor> properties;
	
	public PropertyListModel(String name, List<PropertyDescriptor> properties)
	{
		super(name);
		this.properties = properties;
	}
	
	public static final class PropertyDescriptor {

	    @JsonProperty("nameEn") private final String nameEn;
	    @JsonProperty("nameRu") private final String nameRu;
	    /**
	     * The JSON array follows the iteration order of the Set the caller passes, so whether that
	     * order is stable depends on the Set implementation.
	     */
	    @JsonProperty("types") @JsonSerialize(contentUsing = G5Module.SerializeTypedValue.class)
	    private final Set<IG5Type> types;
	    @JsonProperty("readOnly") private final boolean readOnly;
	    
	    public PropertyDescriptor(String nameEn, String nameRu, Set<IG5Type> types, boolean readOnly)
	    {
	    	this.nameEn = nameEn;
	    	this.nameRu = nameRu;
	    	this.types = types;
	    	this.readOnly = readOnly;
	    }
	}
}
