// Stand-in for the generator framework's collection types.
package com.gs.gapp.metamodel.basic.typesystem;

public enum CollectionType {
	LIST
}
