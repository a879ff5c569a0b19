// Stand-in for the generator framework's function module: its namespace, functions and persistence modules.
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FunctionModule extends Module {

	final List<Function> functions = new ArrayList<>();
	private final Set<PersistenceModule> persistenceModules = new LinkedHashSet<>();
	private Namespace namespace;

	public FunctionModule(String name) {
		super(name);
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}

	public List<Function> getFunctions() {
		return functions;
	}

	public Set<PersistenceModule> getPersistenceModules() {
		return persistenceModules;
	}
}
