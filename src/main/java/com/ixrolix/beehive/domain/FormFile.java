package com.ixrolix.beehive.domain;

import java.io.Serializable;

/**
 * One file part of an UploadFile. Only UploadFile names it and nothing reads it, so it declares
 * no field; it is Serializable because UploadFile is.
 */
public class FormFile implements Serializable {

	private static final long serialVersionUID = -2741369584215097130L;

}
