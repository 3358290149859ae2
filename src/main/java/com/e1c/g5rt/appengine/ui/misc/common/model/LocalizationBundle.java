/*
 * Maps keys to localized strings and to Templates, each Template pairing a text value with its
 * parameter count; both maps are kept as passed.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public final class LocalizationBundle {

	@JsonProperty("strings") private final Map<String, String> strings;
	@JsonProperty("templates") private final Map<String, Template> templates;
	
	public LocalizationBundle(Map<String, String> strings, Map<String, Template> templates)
	{
		this.strings = strings;
		this.templates = templates;
	}
	
	public static final class Template {
		
		@JsonProperty("value") private final String value;
		/**
		 * Stored as given; nothing checks it against the placeholders in value.
		 */
		@JsonProperty("parametersNumber") private final Integer parametersNumber;

		public Template(String value, Integer parametersNumber)
		{
			this.value = value;
			this.parametersNumber = parametersNumber;
		}
	}
}
