/*
 * Holds one category code with its French, English and German descriptions. Gson fills it from
 * JSON keys given by @SerializedName, and the accessors only read or write the fields.
 */
package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * Keys are matched exactly and case-sensitively. A key missing from the payload leaves the
     * matching field null.
     */
    @SerializedName("Code")
    private String code;

    @SerializedName("Description_FR")
    private String description_fr;

    @SerializedName("Description_EN")
    private String description_en;

    @SerializedName("Description_DE")
    private String description_de;

    public String getCode() {
        return code;
    }

    public String getDescription_fr() {
        return description_fr;
    }

    public String getDescription_en() {
        return description_en;
    }

    public String getDescription_de() {
        return description_de;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setDescription_fr(final String description_fr) {
        this.description_fr = description_fr;
    }

    public void setDescription_en(final String description_en) {
        this.description_en = description_en;
    }

    public void setDescription_de(final String description_de) {
        this.description_de = description_de;
    }
}
