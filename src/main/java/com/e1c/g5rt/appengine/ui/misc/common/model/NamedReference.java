/*
 * Wraps one name, written to JSON as an object with a single "name" property.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class NamedReference {
	
	@JsonProperty("name") private final String name;
	
	public NamedReference(String name)
	{
		this.name = name;
	}
}
