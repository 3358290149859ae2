/*
 * A list of items, each a name paired with a presentation string, together with the index of the
 * default item; the three are written as "items", "defaultItemIndex" and, per item, "name" and
 * "presentation".
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class ItemListModel {

	@JsonProperty("items") private final List<ListItem> items;
	/**
	 * Declared as Integer, so it can be null, and it is never checked against the size of items.
	 */
	@JsonProperty("defaultItemIndex") private final Integer defaultItemIndex;
	
	public ItemListModel(List<ListItem> items, Integer defaultItemIndex)
	{
		this.items = items;
		this.defaultItemIndex = defaultItemIndex;
	}
	
	public static final class ListItem
	{
		@JsonProperty("name") private final String name;
		@JsonProperty("presentation") private final String presentation;
		
		public ListItem(String name, String presentation)
		{
			this.name = name;
			this.presentation = presentation;
		}
	}
}
