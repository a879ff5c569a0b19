/*
 * Gives a function module a persistence module with the same name, in a namespace named like the
 * function module's, and adds it to the function module's persistence modules. onConvert does
 * nothing, so the new module starts without entities.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.persistence.Namespace;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

/**
 * Creates the persistence module of a function module, which then holds the entities of the document.
 */
public class FunctionModuleToPersistenceModuleConverter<S extends FunctionModule, T extends PersistenceModule> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public FunctionModuleToPersistenceModuleConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}

	@Override
	protected T onCreateModelElement(S functionModule, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		T persistenceModule = (T) new PersistenceModule(functionModule.getName());
		// A new Namespace is built from the name instead of sharing the function module's
		// namespace object, so the function module must already have a namespace at this point.
		persistenceModule.setNamespace(new Namespace(functionModule.getNamespace().getName()));
		// The module is registered with its function module at creation time, before onConvert
		// runs, so it is reachable from the function module as soon as it exists.
		functionModule.getPersistenceModules().add(persistenceModule);
		return persistenceModule;
	}

	@Override
	protected void onConvert(S functionModule, T persistenceModule) {
	}
}
