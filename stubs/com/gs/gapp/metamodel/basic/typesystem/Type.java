// Stand-in for the generator framework's type.
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

public class Type extends ModelElement {

	public Type(String name) {
		super(name);
	}
}
