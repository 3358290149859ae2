/*
 * Names, through BaseModel, a type together with the names of its implementations and two flags,
 * multiple and required, which are written to JSON as booleans. The constructor does not check the
 * flags against the list.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class TypeRequirement extends BaseModel {

	@JsonProperty("impls") private final List<String> impls;
	@JsonProperty("multiple") private final boolean multiple;
	@JsonProperty("required") private final boolean required;
	
	public TypeRequirement(String name, List<String> impls, boolean multiple, boolean required)
	{
		super(name);
		
		this.impls = impls;
		this.multiple = multiple;
		this.required = required;
	}
}
