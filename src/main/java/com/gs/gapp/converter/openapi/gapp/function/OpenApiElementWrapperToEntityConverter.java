/*
 * Turns a wrapped Swagger schema into an entity named after the wrapper. onCreateModelElement
 * makes the empty entity, and onConvert picks the property map according to what kind of object is
 * wrapped and hands it to addFields. Properties that getPrimitiveType cannot map, such as objects
 * and references, get no field, and neither do arrays whose items are not primitive.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.openapi.OpenApiElementWrapper;
import com.gs.gapp.metamodel.persistence.Entity;

import io.swagger.models.ComposedModel;
import io.swagger.models.Model;
import io.swagger.models.ModelImpl;
import io.swagger.models.properties.AbstractProperty;
import io.swagger.models.properties.ArrayProperty;
import io.swagger.models.properties.ObjectProperty;
import io.swagger.models.properties.Property;

import java.util.Map;

/**
 * Converts a wrapped ModelImpl, ComposedModel or ObjectProperty to an entity with a field for each
 * property of a primitive type or of a list of a primitive type.
 */
public class OpenApiElementWrapperToEntityConverter<S extends OpenApiElementWrapper, T extends Entity> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	public OpenApiElementWrapperToEntityConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.DEFAULT);
	}

	@Override
	protected T onCreateModelElement(S wrapper, ModelElementI previousResultingModelElement) {
		@SuppressWarnings("unchecked")
		T entity = (T) new Entity(wrapper.getName());
		return entity;
	}

	@Override
	protected void onConvert(S wrapper, T entity) {
		// A wrapped object of any other kind matches none of the branches and leaves the entity
		// without fields.
		Object wrapped = wrapper.getWrapped();
		if (wrapped instanceof ComposedModel) {
			// only the parts of allOf that are defined inline carry properties
			for (Model part : ((ComposedModel) wrapped).getAllOf()) {
				if (part instanceof ModelImpl) {
					addFields(entity, part.getProperties());
				}
			}
		} else if (wrapped instanceof ModelImpl) {
			addFields(entity, ((ModelImpl) wrapped).getProperties());
		} else if (wrapped instanceof ObjectProperty) {
			addFields(entity, ((ObjectProperty) wrapped).getProperties());
		}
	}

	/**
	 * Adds one field per mappable property. A null map is allowed and adds nothing.
	 */
	private void addFields(T entity, Map<String, Property> properties) {
		if (properties == null) {
			return;
		}
		for (Map.Entry<String, Property> entry : properties.entrySet()) {
			// The cast expects every property to be an AbstractProperty, because getPrimitiveType
			// reads its type and format.
			AbstractProperty property = (AbstractProperty) entry.getValue();
			CollectionType collectionType = null;
			// Arrays are unwrapped one level only. For example, tags as an array of strings
			// becomes the field tags of type STRING with collection type LIST. An array of arrays
			// has items of type array, which map to null, so it is skipped.
			if (property instanceof ArrayProperty) {
				property = (AbstractProperty) ((ArrayProperty) property).getItems();
				collectionType = CollectionType.LIST;
			}
			PrimitiveType primitiveType = getPrimitiveType(property);
			// A null here means the property, or the item type of an array, is not primitive, so
			// it is dropped silently.
			if (primitiveType != null) {
				Field field = new Field(entry.getKey(), entity);
				field.setType(primitiveType);
				field.setCollectionType(collectionType);
			}
		}
	}
}
