// Stand-in for the generator framework's module base: a model element that holds other elements.
package com.gs.gapp.metamodel.basic;

import java.util.ArrayList;
import java.util.List;

public class Module extends ModelElement {

	private final List<ModelElementI> elements = new ArrayList<>();

	public Module(String name) {
		super(name);
	}

	public void addElement(ModelElementI element) {
		elements.add(element);
	}

	public List<ModelElementI> getElements() {
		return elements;
	}
}
