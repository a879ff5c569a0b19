// Stand-in for the OpenAPI metamodel's wrapper of an operation: named after its operationId, else
// after its method and path.
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.HttpMethod;
import io.swagger.models.Operation;
import io.swagger.models.Swagger;

public class OperationWrapper extends OpenApiElementWrapper {

	private final HttpMethod httpMethod;
	private final PathWrapper pathWrapper;

	public OperationWrapper(HttpMethod httpMethod, Operation operation, Swagger swagger, PathWrapper pathWrapper) {
		super(operation.getOperationId() != null ? operation.getOperationId()
				: httpMethod.name().toLowerCase() + pathWrapper.getName().replaceAll("[^a-zA-Z0-9]", ""), operation, swagger);
		this.httpMethod = httpMethod;
		this.pathWrapper = pathWrapper;
	}

	public Operation getOperation() {
		return (Operation) getWrapped();
	}

	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public PathWrapper getPathWrapper() {
		return pathWrapper;
	}
}
