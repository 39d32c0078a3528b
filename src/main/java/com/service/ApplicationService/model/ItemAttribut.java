package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one attribute row of an item variant: its type and the description of its value.
 */
public class ItemAttribut {

    /**
     * The ERP's keys are capitalised, and SerializedName binds them to the lower-case fields.
     */
    @SerializedName("Type")
    private String type;

    @SerializedName("Description")
    private String description;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
