/*
 * Describes one variant of a product: its item number, code, pre-tax and taxed prices, VAT rate,
 * alcohol percentage, and a map from attribute name to a list of values. Gson fills the annotated
 * fields from the named JSON keys, and the accessors only read or write them.
 */
package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class EcomItemInvariant {

    /**
     * The key "Item_No" differs from the "itemNo" key used by EcomItem, so the two classes expect
     * differently shaped payloads.
     */
    @SerializedName("Item_No")
    private String item_No;

    @SerializedName("Code")
    private String code;
    /**
     * The three price fields are primitive floats, so absent keys read as 0.0 rather than null.
     */
    @SerializedName("Ecom_unit_price_HT")
    private float ecomUnitPriceHT;

    @SerializedName("VAT_Rate")
    private float VATRate;

    @SerializedName("Ecom_unit_price_TTC")
    private float ecomUnitPriceTTC;

    @SerializedName("Alcohol_Label_Percent")
    private float percentAlcohol;

    /**
     * Unannotated, so Gson fills it only from a "listItemAttributes" key. Otherwise it is null
     * until the setter is called.
     */
    private Map<String, List<String>> listItemAttributes;

    public String getItem_No() {
        return item_No;
    }

    public String getCode() {
        return code;
    }

    public float getEcomUnitPriceHT() {
        return ecomUnitPriceHT;
    }

    public float getVATRate() {
        return VATRate;
    }

    public float getEcomUnitPriceTTC() {
        return ecomUnitPriceTTC;
    }

    public float getPercentAlcohol() {
        return percentAlcohol;
    }

    /**
     * Returns the stored map itself, so edits through it change this variant.
     */
    public Map<String, List<String>> getListItemAttributes() {
        return listItemAttributes;
    }

    public void setItem_No(final String item_No) {
        this.item_No = item_No;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setEcomUnitPriceHT(final float ecomUnitPriceHT) {
        this.ecomUnitPriceHT = ecomUnitPriceHT;
    }

    public void setVATRate(final float VATRate) {
        this.VATRate = VATRate;
    }

    public void setEcomUnitPriceTTC(final float ecomUnitPriceTTC) {
        this.ecomUnitPriceTTC = ecomUnitPriceTTC;
    }

    public void setPercentAlcohol(final float percentAlcohol) {
        this.percentAlcohol = percentAlcohol;
    }

    public void setListItemAttributes(final Map<String, List<String>> listItemAttributes) {
        this.listItemAttributes = listItemAttributes;
    }
}
