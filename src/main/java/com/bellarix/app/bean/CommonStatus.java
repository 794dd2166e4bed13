/*
 * Holds a result status plus an untyped payload, for responses whose resultValue has no fixed
 * shape. Gson fills resultStatus by annotation and resultValue by field name.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonStatus implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultStatus")
    private com.bellarix.app.bean.ResultStatus resultStatus;

    /**
     * With no annotation, Gson matches the JSON key resultValue by field name. Typed as Object, it
     * holds whatever Gson builds for untyped JSON, such as a map, list, string, number or boolean.
     */
    private Object resultValue;

    public Object getResultValue() {
        return resultValue;
    }

    public void setResultValue(Object resultValue) {
        this.resultValue = resultValue;
    }

    public com.bellarix.app.bean.ResultStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(com.bellarix.app.bean.ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Holds one int read from the key addPoint by field name; it is 0 when that key is missing.
     */
    public static class Integral implements Serializable {

        private static final long serialVersionUID = 3367753264176247507L;

        private int addPoint;

        public int getAddPoint() {
            return addPoint;
        }

        public void setAddPoint(int addPoint) {
            this.addPoint = addPoint;
        }

    }

}
