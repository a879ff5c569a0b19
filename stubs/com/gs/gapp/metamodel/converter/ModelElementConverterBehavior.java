// Stand-in for the converter framework's behaviors of an element converter.
package com.gs.gapp.metamodel.converter;

public enum ModelElementConverterBehavior {
	DEFAULT,
	/** never run directly on the elements handed in, only through another converter */
	PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY
}
