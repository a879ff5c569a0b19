// Stand-in for the converter framework's cache of every model element registered.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModelElementCache {

	final Set<ModelElementI> modelElements = new LinkedHashSet<>();

	public <X> X findModelElement(String name, Class<X> type) {
		for (ModelElementI modelElement : modelElements) {
			if (type.isInstance(modelElement) && name.equals(modelElement.getName())) {
				return type.cast(modelElement);
			}
		}
		return null;
	}
}
