package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;

import io.swagger.models.properties.AbstractProperty;

/**
 * Base of the converters from OpenAPI model elements to function model elements. It maps the
 * Swagger data types to primitive types.
 */
public abstract class AbstractOpenApiToFunctionModelElementConverter<S, T extends ModelElementI> extends AbstractModelElementConverter<S, T> {

	public AbstractOpenApiToFunctionModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior modelElementConverterBehavior) {
		super(modelConverter, modelElementConverterBehavior);
	}

	/**
	 * @return the primitive type of the Swagger type and format, or null for array, object, ref, file and unknown types
	 */
	protected PrimitiveType getPrimitiveType(String type, String format) {
		PrimitiveTypeEnum primitiveTypeEnum = null;
		if ("integer".equals(type)) {
			// Only the format "int64" gives SINT64; an integer with no format, "int32" or any
			// other format becomes SINT32.
			primitiveTypeEnum = "int64".equals(format) ? PrimitiveTypeEnum.SINT64 : PrimitiveTypeEnum.SINT32;
		} else if ("number".equals(type)) {
			// Only the format "float" gives FLOAT32; "double", no format or any other format
			// becomes FLOAT64, the wider type.
			primitiveTypeEnum = "float".equals(format) ? PrimitiveTypeEnum.FLOAT32 : PrimitiveTypeEnum.FLOAT64;
		} else if ("string".equals(type)) {
			if ("date".equals(format)) {
				primitiveTypeEnum = PrimitiveTypeEnum.DATE;
			} else if ("date-time".equals(format)) {
				primitiveTypeEnum = PrimitiveTypeEnum.DATETIME;
			} else {
				// Any other string format, or none, maps to STRING.
				primitiveTypeEnum = PrimitiveTypeEnum.STRING;
			}
		} else if ("boolean".equals(type)) {
			primitiveTypeEnum = PrimitiveTypeEnum.BOOLEAN;
		}
		// A null result tells callers to skip the property; no exception is thrown for an unmapped
		// type.
		return primitiveTypeEnum == null ? null : primitiveTypeEnum.getPrimitiveType();
	}

	protected PrimitiveType getPrimitiveType(AbstractProperty property) {
		// The property must not be null, or this throws a NullPointerException.
		return getPrimitiveType(property.getType(), property.getFormat());
	}
}
