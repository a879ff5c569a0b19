// Stand-in for the generator framework's service interface: it holds function modules.
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.Module;

public class ServiceInterface extends Module {

	public ServiceInterface(String name) {
		super(name);
	}

	public void addFunctionModules(FunctionModule functionModule) {
		addElement(functionModule);
	}
}
