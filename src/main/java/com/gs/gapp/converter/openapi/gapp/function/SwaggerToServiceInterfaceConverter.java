/*
 * Makes one service interface for each Swagger document, named from the document's title, and then
 * has whichever converter yields a FunctionModule turn the same document into a module, passing
 * the interface along to it.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.ServiceInterface;

import io.swagger.models.Swagger;

/**
 * Converts each Swagger document handed in to a service interface and hands both on to the
 * function module conversion.
 */
public class SwaggerToServiceInterfaceConverter<S extends Swagger, T extends ServiceInterface> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public SwaggerToServiceInterfaceConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}

	@Override
	protected T onCreateModelElement(S swagger, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		T serviceInterface = (T) new ServiceInterface(swagger.getInfo().getTitle().replaceAll("[^a-zA-Z0-9]", ""));
		return serviceInterface;
	}

	@Override
	protected void onConvert(S swagger, T serviceInterface) {
		// The interface is handed over as the previous resulting element, so the module converter
		// can attach the module to it.
		convertWithOtherConverter(FunctionModule.class, swagger, serviceInterface);
	}
}
