package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;

import java.util.Arrays;
import java.util.List;

/**
 * The model converter that a generator host loads: it turns Swagger 2.0 documents into a function model.
 */
public class OpenApiToFunctionConverter extends AbstractConverter {

	@Override
	protected List<AbstractModelElementConverter<?, ?>> onGetAllModelElementConverters() {
		// Each entry maps one kind of source element to one kind of model element.
		// SwaggerToServiceInterfaceConverter takes the Swagger documents handed to convert.
		return Arrays.asList(
				new SwaggerToServiceInterfaceConverter<>(this),
				new SwaggerToFunctionModuleConverter<>(this),
				new FunctionModuleToPersistenceModuleConverter<>(this),
				new OpenApiOperationWrapperToFunctionConverter<>(this),
				new OpenApiElementWrapperToEntityConverter<>(this),
				new EntityToComplexTypeConverter<>(this));
	}
}
