/*
 * Builds a complex type named after an entity and copies each of the entity's fields into it.
 * onCreateModelElement makes the empty type and onConvert fills it with the fields.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.persistence.Entity;

/**
 * Converts an entity to the complex type that function parameters and exception fields use.
 */
public class EntityToComplexTypeConverter<S extends Entity, T extends ComplexType> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public EntityToComplexTypeConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}

	@Override
	protected T onCreateModelElement(S entity, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		T complexType = (T) new ComplexType(entity.getName());
		return complexType;
	}

	@Override
	protected void onConvert(S entity, T complexType) {
		// Each copy is made with complexType as its owner and is not attached anywhere else here.
		// Type and collection type are taken over unchanged, so a null collection type stays null.
		// An entity without fields gives an empty type.
		for (Field entityField : entity.getFields()) {
			Field field = new Field(entityField.getName(), complexType);
			field.setType(entityField.getType());
			field.setCollectionType(entityField.getCollectionType());
		}
	}
}
