// Stand-in for the generator framework's persistence namespace.
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.Module;

public class Namespace extends Module {

	public Namespace(String name) {
		super(name);
	}

	public void addEntity(Entity entity) {
		addElement(entity);
	}
}
