// Stand-in for the OpenAPI metamodel's wrapper of a named ObjectProperty.
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.Swagger;
import io.swagger.models.properties.ObjectProperty;

public class ObjectPropertyWrapper extends OpenApiElementWrapper {

	public ObjectPropertyWrapper(String name, ObjectProperty objectProperty, Swagger swagger) {
		super(name, objectProperty, swagger);
	}
}
