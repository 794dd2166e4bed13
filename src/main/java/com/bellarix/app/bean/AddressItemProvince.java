/*
 * Serializable type with no fields, holding only its serialization version id.
 */
package com.bellarix.app.bean;

import java.io.Serializable;

public class AddressItemProvince implements Serializable {

    private static final long serialVersionUID = 1556681953936668195L;
}
