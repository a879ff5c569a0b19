// Stand-in for the generator framework's function namespace.
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.Module;

public class Namespace extends Module {

	public Namespace(String name) {
		super(name);
	}
}
