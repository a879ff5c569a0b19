// Stand-in for the OpenAPI metamodel's HTTP status codes, each with its code and reason phrase.
package com.gs.gapp.metamodel.openapi;

public enum HttpStatusCode {
	SC_CONTINUE(100, "Continue"),
	SC_SWITCHING_PROTOCOLS(101, "Switching Protocols"),
	SC_PROCESSING(102, "Processing"),
	SC_EARLY_HINTS(103, "Early Hints"),
	SC_OK(200, "OK"),
	SC_CREATED(201, "Created"),
	SC_ACCEPTED(202, "Accepted"),
	SC_NON_AUTHORITATIVE_INFORMATION(203, "Non-Authoritative Information"),
	SC_NO_CONTENT(204, "No Content"),
	SC_RESET_CONTENT(205, "Reset Content"),
	SC_PARTIAL_CONTENT(206, "Partial Content"),
	SC_MULTI_STATUS(207, "Multi-Status"),
	SC_ALREADY_REPORTED(208, "Already Reported"),
	SC_IM_USED(226, "IM Used"),
	SC_MULTIPLE_CHOICES(300, "Multiple Choices"),
	SC_MOVED_PERMANENTLY(301, "Moved Permanently"),
	SC_FOUND(302, "Found"),
	SC_SEE_OTHER(303, "See Other"),
	SC_NOT_MODIFIED(304, "Not Modified"),
	SC_USE_PROXY(305, "Use Proxy"),
	SC_TEMPORARY_REDIRECT(307, "Temporary Redirect"),
	SC_PERMANENT_REDIRECT(308, "Permanent Redirect"),
	SC_BAD_REQUEST(400, "Bad Request"),
	SC_UNAUTHORIZED(401, "Unauthorized"),
	SC_PAYMENT_REQUIRED(402, "Payment Required"),
	SC_FORBIDDEN(403, "Forbidden"),
	SC_NOT_FOUND(404, "Not Found"),
	SC_METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
	SC_NOT_ACCEPTABLE(406, "Not Acceptable"),
	SC_PROXY_AUTHENTICATION_REQUIRED(407, "Proxy Authentication Required"),
	SC_REQUEST_TIMEOUT(408, "Request Timeout"),
	SC_CONFLICT(409, "Conflict"),
	SC_GONE(410, "Gone"),
	SC_LENGTH_REQUIRED(411, "Length Required"),
	SC_PRECONDITION_FAILED(412, "Precondition Failed"),
	SC_PAYLOAD_TOO_LARGE(413, "Payload Too Large"),
	SC_URI_TOO_LONG(414, "URI Too Long"),
	SC_UNSUPPORTED_MEDIA_TYPE(415, "Unsupported Media Type"),
	SC_RANGE_NOT_SATISFIABLE(416, "Range Not Satisfiable"),
	SC_EXPECTATION_FAILED(417, "Expectation Failed"),
	SC_MISDIRECTED_REQUEST(421, "Misdirected Request"),
	SC_UNPROCESSABLE_ENTITY(422, "Unprocessable Entity"),
	SC_LOCKED(423, "Locked"),
	SC_FAILED_DEPENDENCY(424, "Failed Dependency"),
	SC_TOO_EARLY(425, "Too Early"),
	SC_UPGRADE_REQUIRED(426, "Upgrade Required"),
	SC_PRECONDITION_REQUIRED(428, "Precondition Required"),
	SC_TOO_MANY_REQUESTS(429, "Too Many Requests"),
	SC_REQUEST_HEADER_FIELDS_TOO_LARGE(431, "Request Header Fields Too Large"),
	SC_UNAVAILABLE_FOR_LEGAL_REASONS(451, "Unavailable For Legal Reasons"),
	SC_INTERNAL_SERVER_ERROR(500, "Internal Server Error"),
	SC_NOT_IMPLEMENTED(501, "Not Implemented"),
	SC_BAD_GATEWAY(502, "Bad Gateway"),
	SC_SERVICE_UNAVAILABLE(503, "Service Unavailable"),
	SC_GATEWAY_TIMEOUT(504, "Gateway Timeout"),
	SC_HTTP_VERSION_NOT_SUPPORTED(505, "HTTP Version Not Supported"),
	SC_VARIANT_ALSO_NEGOTIATES(506, "Variant Also Negotiates"),
	SC_INSUFFICIENT_STORAGE(507, "Insufficient Storage"),
	SC_LOOP_DETECTED(508, "Loop Detected"),
	SC_NOT_EXTENDED(510, "Not Extended"),
	SC_NETWORK_AUTHENTICATION_REQUIRED(511, "Network Authentication Required");

	private final int code;
	private final String description;

	HttpStatusCode(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/** @return the status code of the given number, or null for anything else, such as "default" */
	public static HttpStatusCode get(String code) {
		for (HttpStatusCode httpStatusCode : values()) {
			if (String.valueOf(httpStatusCode.code).equals(code)) {
				return httpStatusCode;
			}
		}
		return null;
	}

	public boolean isSuccess() {
		return code / 100 == 2;
	}

	public boolean isRedirection() {
		return code / 100 == 3;
	}

	public boolean isClientError() {
		return code / 100 == 4;
	}

	public boolean isServerError() {
		return code / 100 == 5;
	}
}
