/*
 * A Serializable type with no fields of its own; only its serialVersionUID is set.
 */
package com.bellarix.app.bean;

import java.io.Serializable;

public class RequestTokenResultItem implements Serializable {

    private static final long serialVersionUID = -2406114581820684462L;
}
