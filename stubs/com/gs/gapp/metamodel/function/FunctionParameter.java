// Stand-in for the generator framework's function parameter.
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ParameterType;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.Type;

public class FunctionParameter extends ModelElement {

	private Type type;
	private CollectionType collectionType;
	private ParameterType parameterType = ParameterType.IN;

	public FunctionParameter(String name) {
		super(name);
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public CollectionType getCollectionType() {
		return collectionType;
	}

	public void setCollectionType(CollectionType collectionType) {
		this.collectionType = collectionType;
	}

	public void setParameterType(ParameterType parameterType) {
		this.parameterType = parameterType;
	}
}
