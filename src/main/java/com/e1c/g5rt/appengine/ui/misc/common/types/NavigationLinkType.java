/*
 * Describes the standard-interface NavigationLink type through one shared instance, which supplies
 * its qualified names, a fixed unique id, and the presentable type set as its base types.
 */
package com.e1c.g5rt.appengine.ui.misc.common.types;

import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.PresentableG5Type;
import com.e1c.g5rt.types.base.StdInterfaceNs;
import com.e1c.g5rt.types.utils.QNames;

import java.util.Set;

/**
 * Standard interface type "NavigationLink", based on the presentable type.
 */
public final class NavigationLinkType extends G5SimpleType {
	public static final NavigationLinkType INSTANCE = new NavigationLinkType();
	QNames qNames = QNames.create(StdInterfaceNs.STD_INTERFACE, "NavigationLink", "НавигационнаяСсылка");

	@Override
	public QNames getQNames() {
		return qNames;
	}

	public String getUniqueId() {
		// A fixed string key, kept separate from the qualified names above.
		return "Std::NavigationLink";
	}

	public Set<? extends IG5Type> getBaseTypes() {
		return PresentableG5Type.typeSet();
	}
}
