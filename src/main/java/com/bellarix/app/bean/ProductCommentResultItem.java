/*
 * A Serializable type with no fields of its own; only its serialVersionUID is set.
 */
package com.bellarix.app.bean;

import java.io.Serializable;

public class ProductCommentResultItem implements Serializable {

    private static final long serialVersionUID = 3075230798039048160L;
}
