/*
 * Describes one applied object by its English and Russian names, an appliedObject string and two
 * form QNames, the list form and the element form. Both form QNames are written to JSON as full
 * names by WriteQNameAsFullName.Serializer. Only the two forms have getters.
 */
package com.e1c.g5rt.appengine.ui.misc.common.model;

import com.e1c.g5rt.appengine.core.ui.model.common.model.BaseModel;
import com.e1c.g5rt.appengine.core.ui.model.common.serialization.WriteQNameAsFullName;
import com.e1c.g5rt.types.utils.QName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

public final class AppliedObjectDescriptor extends BaseModel {

	@JsonProperty("nameEn") private final String englishName;
	@JsonProperty("nameRu") private final String russianName;
	@JsonProperty("appliedObject") private final String appliedObject;
	@JsonProperty("listForm") @JsonSerialize(using = WriteQNameAsFullName.Serializer.class)
	private final QName listForm;
	@JsonProperty("elementForm") @JsonSerialize(using = WriteQNameAsFullName.Serializer.class)
	private final QName elementForm;	

	public AppliedObjectDescriptor(String englishName,
								   String russianName,
								   String appliedObject,
								   QName listForm,
								   QName elementForm) {
		// englishName serves as the BaseModel name and is also kept here, where it is written as
		// the nameEn property.
		super(englishName);
		this.englishName = englishName;
		this.russianName = russianName;
		this.appliedObject = appliedObject;
		this.listForm = listForm;
		this.elementForm = elementForm;
	}

	public QName getListForm() {
		return listForm;
	}

	public QName getElementForm() {
		return elementForm;
	}
}
