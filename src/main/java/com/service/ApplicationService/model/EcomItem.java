/*
 * Describes one product with its names, descriptions, origin, manufacturer, status, prices,
 * alcohol percentage, picture and variant list. Gson maps most fields from JSON keys named by
 * @SerializedName. The three unannotated fields are matched under their own Java names or set
 * later through setters. The class has no logic beyond plain getters and setters.
 */
package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomItem {

    /**
     * The JSON key "itemNo" differs from the field name, so renaming either side stops the value
     * from being filled.
     */
    @SerializedName("itemNo")
    private String no;

    /**
     * The field name starts with a capital letter, and its setter assigns it without "this."
     * because the parameter differs only in case.
     */
    @SerializedName("Ecom_Category")
    private String EcomCategory;

    @SerializedName("Name_EN")
    private String nameEN;

    @SerializedName("Description_EN")
    private String Description_EN;

    @SerializedName("Name_FR")
    private String nameFR;

    @SerializedName("Description_FR")
    private String Description_FR;

    /**
     * The keys use "DN" as they stand, so the payload must carry Name_DN and Description_DN for
     * these two fields.
     */
    @SerializedName("Name_DN")
    private String nameDN;

    @SerializedName("Description_DN")
    private String Description_DN;

    @SerializedName("Color_Code")
    private String colorCode;

    @SerializedName("Color")
    private String color;

    @SerializedName("Country_Region_of_Origin_Code")
    private String countryRegionOfOriginCode;

    /**
     * Has no annotation, so Gson only fills it from a JSON key spelled "countryOfRegion".
     * Otherwise it stays null until setCountryOfRegion is called.
     */
    private String countryOfRegion;

    /**
     * "Bundle_Code" and "Bundle" land in capacityCode and capacity, so the Java names do not
     * mirror the JSON keys.
     */
    @SerializedName("Bundle_Code")
    private String capacityCode;

    @SerializedName("Bundle")
    private String capacity;

    @SerializedName("Manufacturer_Code")
    private String manufacturerCode;

    @SerializedName("Manufacturer_Name")
    private String manufacturerName;

    @SerializedName("Item_Status_Code")
    private String itemStatusCode;

    /**
     * As a primitive float, this field reads 0.0 when the key is absent, so a missing price cannot
     * be told apart from a price of zero.
     */
    @SerializedName("Ecom_unit_price_HT")
    private float ecomUnitPriceHT;

    @SerializedName("VAT_Rate")
    private float VATRate;

    /**
     * Stored as received. Nothing in this class derives it from the pre-tax price and VATRate or
     * checks that the three agree.
     */
    @SerializedName("Ecom_unit_price_TTC")
    private float ecomUnitPriceTTC;

    /**
     * "Id" is mapped separately from "itemNo", so an item carries two distinct identifiers.
     */
    @SerializedName("Id")
    private String referenceItem;

    @SerializedName("Alcohol_Label_Percent")
    private float percentAlcohol;

    /**
     * Unannotated, so Gson reads it only from a "picture" key.
     */
    private Picture picture;

    /**
     * Unannotated like picture. It is null when the payload has no "variants" key, not an empty
     * list.
     */
    private List<EcomItemInvariant> variants;

    public String getNo() {
        return no;
    }

    public String getEcomCategory() {
        return EcomCategory;
    }

    public String getNameEN() {
        return nameEN;
    }

    public String getDescription_EN() {
        return Description_EN;
    }

    public String getNameFR() {
        return nameFR;
    }

    public String getDescription_FR() {
        return Description_FR;
    }

    public String getNameDN() {
        return nameDN;
    }

    public String getDescription_DN() {
        return Description_DN;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getColor() {
        return color;
    }

    public String getCountryRegionOfOriginCode() {
        return countryRegionOfOriginCode;
    }

    public String getCountryOfRegion() {
        return countryOfRegion;
    }

    public String getCapacityCode() {
        return capacityCode;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getItemStatusCode() {
        return itemStatusCode;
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

    public String getReferenceItem() {
        return referenceItem;
    }

    public float getPercentAlcohol() {
        return percentAlcohol;
    }

    public Picture getPicture() {
        return picture;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    public List<EcomItemInvariant> getVariants() {
        return variants;
    }

    public void setNo(final String no) {
        this.no = no;
    }

    public void setEcomCategory(final String ecomCategory) {
        EcomCategory = ecomCategory;
    }

    public void setNameEN(final String nameEN) {
        this.nameEN = nameEN;
    }

    public void setDescription_EN(final String description_EN) {
        Description_EN = description_EN;
    }

    public void setNameFR(final String nameFR) {
        this.nameFR = nameFR;
    }

    public void setDescription_FR(final String description_FR) {
        Description_FR = description_FR;
    }

    public void setNameDN(final String nameDN) {
        this.nameDN = nameDN;
    }

    public void setDescription_DN(final String description_DN) {
        Description_DN = description_DN;
    }

    public void setColorCode(final String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    public void setCountryRegionOfOriginCode(final String countryRegionOfOriginCode) {
        this.countryRegionOfOriginCode = countryRegionOfOriginCode;
    }

    public void setCountryOfRegion(final String countryOfRegion) {
        this.countryOfRegion = countryOfRegion;
    }

    public void setCapacityCode(final String capacityCode) {
        this.capacityCode = capacityCode;
    }

    public void setCapacity(final String capacity) {
        this.capacity = capacity;
    }

    public void setManufacturerCode(final String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    public void setManufacturerName(final String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setItemStatusCode(final String itemStatusCode) {
        this.itemStatusCode = itemStatusCode;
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

    public void setReferenceItem(final String referenceItem) {
        this.referenceItem = referenceItem;
    }

    public void setPercentAlcohol(final float percentAlcohol) {
        this.percentAlcohol = percentAlcohol;
    }

    public void setPicture(final Picture picture) {
        this.picture = picture;
    }

    public void setVariants(final List<EcomItemInvariant> variants) {
        this.variants = variants;
    }
}
