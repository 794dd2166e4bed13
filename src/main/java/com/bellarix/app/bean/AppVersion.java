/*
 * Serializable type with no fields, holding only its serialization version id.
 */
package com.bellarix.app.bean;

import java.io.Serializable;

public class AppVersion implements Serializable {

    private static final long serialVersionUID = 430808842777983987L;
}
