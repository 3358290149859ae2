/*
 * Gives a name, through BaseModel, to a LocalizationBundle built from the strings and templates
 * maps, and writes that bundle as the "type" property.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public final class BundleDescriptor extends BaseModel {
	
	@JsonProperty("type") private LocalizationBundle bundle;
	
	public BundleDescriptor(String name, Map<String, String> strings, Map<String, LocalizationBundle.Template> templates) {
		super(name);
		bundle = new LocalizationBundle(strings, templates);
	}
}
