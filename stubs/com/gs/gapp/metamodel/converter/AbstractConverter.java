// Stand-in for the converter framework's model converter, the piece that a generator host loads.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractConverter {

	private final ModelElementCache modelElementCache = new ModelElementCache();
	/** the elements converted from each source element */
	final Map<Object, List<ModelElementI>> convertedElements = new IdentityHashMap<>();
	private List<AbstractModelElementConverter<?, ?>> modelElementConverters;
	private ConverterOptions converterOptions;

	protected abstract List<AbstractModelElementConverter<?, ?>> onGetAllModelElementConverters();

	/**
	 * Converts the elements that the host hands in with every converter that runs directly and fits them.
	 *
	 * @return every model element registered during the conversion
	 */
	public Set<ModelElementI> convert(Collection<?> elements, ConverterOptions converterOptions) {
		this.converterOptions = converterOptions;
		for (Object element : elements) {
			for (AbstractModelElementConverter<?, ?> modelElementConverter : getModelElementConverters()) {
				if (modelElementConverter.behavior == ModelElementConverterBehavior.DEFAULT && modelElementConverter.sourceClass.isInstance(element)) {
					modelElementConverter.convert(element, null);
				}
			}
		}
		return modelElementCache.modelElements;
	}

	List<AbstractModelElementConverter<?, ?>> getModelElementConverters() {
		if (modelElementConverters == null) {
			modelElementConverters = onGetAllModelElementConverters();
		}
		return modelElementConverters;
	}

	public ConverterOptions getConverterOptions() {
		return converterOptions;
	}

	public ModelElementCache getModelElementCache() {
		return modelElementCache;
	}
}
