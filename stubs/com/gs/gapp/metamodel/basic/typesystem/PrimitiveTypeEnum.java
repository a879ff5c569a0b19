// Stand-in for the generator framework's primitive types, one PrimitiveType each.
package com.gs.gapp.metamodel.basic.typesystem;

public enum PrimitiveTypeEnum {
	SINT32, SINT64, FLOAT32, FLOAT64, STRING, DATE, DATETIME, BOOLEAN;

	private final PrimitiveType primitiveType = new PrimitiveType(name());

	public PrimitiveType getPrimitiveType() {
		return primitiveType;
	}
}
