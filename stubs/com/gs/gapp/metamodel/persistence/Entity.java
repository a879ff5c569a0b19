// Stand-in for the generator framework's entity: a complex type that is persisted.
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.typesystem.ComplexType;

public class Entity extends ComplexType {

	public Entity(String name) {
		super(name);
	}
}
