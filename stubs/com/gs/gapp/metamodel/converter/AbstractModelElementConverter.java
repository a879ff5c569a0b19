// Stand-in for the converter framework's element converter. Its source and target classes are the
// bounds of its own class's type parameters S and T.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractModelElementConverter<S, T extends ModelElementI> {

	private final AbstractConverter modelConverter;
	final ModelElementConverterBehavior behavior;
	final Class<?> sourceClass;
	final Class<?> targetClass;

	protected AbstractModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		this.modelConverter = modelConverter;
		this.behavior = behavior;
		TypeVariable<?>[] typeParameters = getClass().getTypeParameters();
		this.sourceClass = (Class<?>) typeParameters[0].getBounds()[0];
		this.targetClass = (Class<?>) typeParameters[1].getBounds()[0];
	}

	protected abstract T onCreateModelElement(S source, ModelElementI previousResultingModelElement);

	protected abstract void onConvert(S source, T target);

	public AbstractConverter getModelConverter() {
		return modelConverter;
	}

	protected void addModelElement(ModelElementI modelElement) {
		modelConverter.getModelElementCache().modelElements.add(modelElement);
	}

	protected <R> R convertWithOtherConverter(Class<R> resultType, Object source) {
		return convertWithOtherConverter(resultType, source, null);
	}

	protected <R> R convertWithOtherConverter(Class<R> resultType, Object source, ModelElementI previousResultingModelElement) {
		for (AbstractModelElementConverter<?, ?> modelElementConverter : modelConverter.getModelElementConverters()) {
			if (modelElementConverter.sourceClass.isInstance(source) && resultType.isAssignableFrom(modelElementConverter.targetClass)) {
				return resultType.cast(modelElementConverter.convert(source, previousResultingModelElement));
			}
		}
		return null;
	}

	/** gives back the element already converted from the source, else creates, registers and converts it */
	@SuppressWarnings("unchecked")
	T convert(Object source, ModelElementI previousResultingModelElement) {
		List<ModelElementI> converted = modelConverter.convertedElements.computeIfAbsent(source, key -> new ArrayList<>());
		for (ModelElementI modelElement : converted) {
			if (targetClass.isInstance(modelElement)) {
				return (T) modelElement;
			}
		}
		T target = onCreateModelElement((S) source, previousResultingModelElement);
		converted.add(target);
		addModelElement(target);
		onConvert((S) source, target);
		return target;
	}
}
