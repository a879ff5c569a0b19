// Stand-in for the REST DSL's media types.
package com.gs.gapp.dsl.rest;

public enum MediaTypeEnum {
	APPLICATION_JSON("application/json"),
	APPLICATION_XML("application/xml"),
	TEXT_PLAIN("text/plain"),
	TEXT_HTML("text/html"),
	APPLICATION_FORM_URLENCODED("application/x-www-form-urlencoded"),
	MULTIPART_FORM_DATA("multipart/form-data"),
	APPLICATION_OCTET_STREAM("application/octet-stream");

	private final String name;

	MediaTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** @return the media type of the given string, or null when there is none */
	public static MediaTypeEnum getInverse(String name) {
		for (MediaTypeEnum mediaType : values()) {
			if (mediaType.name.equalsIgnoreCase(name)) {
				return mediaType;
			}
		}
		return null;
	}
}
