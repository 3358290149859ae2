/*
 * Names, through BaseModel, an ItemListModel that it builds from the items and the default index,
 * and writes that model as the "type" property.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public final class TypedItemList extends BaseModel {

	@JsonProperty("type") private ItemListModel itemList;
	
	public TypedItemList(String name, List<ItemListModel.ListItem> items, Integer defaultItemIndex) {
		super(name);
		itemList = new ItemListModel(items, defaultItemIndex);
	}
}
