// Stand-in for the generator framework's persistence module: its namespace and entities.
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;

public class PersistenceModule extends Module {

	private Namespace namespace;

	public PersistenceModule(String name) {
		super(name);
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}

	public Entity getEntity(String name) {
		for (ModelElementI element : getElements()) {
			if (element instanceof Entity && element.getName().equals(name)) {
				return (Entity) element;
			}
		}
		return null;
	}
}
