/*
 * A Serializable type with no fields of its own; only its serialVersionUID is set.
 */
package com.bellarix.app.bean;

import java.io.Serializable;

public class ShareOrderListResultItem implements Serializable {

    private static final long serialVersionUID = -6027578389482676109L;
}
