/*
 * Builds catalogue items by calling a remote OData-style API through ArticleComponent, always
 * passing the same AuthConfiguration. getArticles fetches one page of items and, inside a
 * CompletableFuture per item, attaches the item's picture, its variants and each variant's
 * attributes grouped by type. An item with no variants gets a single synthetic variant copied from
 * its own prices. findArticleByNo does the same enrichment for one item number, but adds no
 * synthetic variant. Every URL is the configured base or picture URL plus a resource path and a
 * query string built here.
 */
package com.service.ApplicationService.service;

import com.service.ApplicationService.component.ArticleComponent;
import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.EcomItem;
import com.service.ApplicationService.model.EcomItemInvariant;
import com.service.ApplicationService.model.ItemAttribut;
import com.service.ApplicationService.model.Picture;
import com.service.ApplicationService.utils.HttpRequest;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ArticleService {

    private static final Logger logger = Logger.getLogger(ArticleService.class.getName());

    @Autowired
    private final ArticleComponent dataExchange;
    @Autowired
    private final AuthConfiguration authConfiguration;
    @Value("${api.base_url}")
    private String baseUrl;
    @Value("${api.resource.list_item}")
    private String listItem;
    @Value("${api.resource.list_item_variant}")
    private String listItemVariant;
    @Value("${api.resource.list_attributs_variant}")
    private String listAttributsVariant;
    @Value("${api.picture_url}")
    private String pictureUrl;

    /**
     * Code given to the synthetic variant created for items that have no variants of their own.
     */
    public final String DEFAULT = "default";

    public ArticleService(ArticleComponent dataExchange, AuthConfiguration authConfiguration) {
        this.dataExchange = dataExchange;
        this.authConfiguration = authConfiguration;
    }

    /**
     * offset and size become $skip and $top; for example, offset 40 and size 20 produce
     * "?$top=20&$skip=40". A null result from fetchItems yields an empty list.
     */
    public List<EcomItem> getArticles(int offset, int size) {
        List<EcomItem> ecomItemList;
        ecomItemList = dataExchange.fetchItems(
                baseUrl + listItem + "?$top=" + size + "&$skip=" + offset, authConfiguration);
        if (ecomItemList == null) {
            return Collections.emptyList();
        }

        // Each future is joined in stream order, so the result keeps the order of the fetched
        // items. join rethrows any failure as a CompletionException, so one failing item fails the
        // whole call.
        return ecomItemList.stream().map(item -> CompletableFuture.supplyAsync(() -> {

            // For reference item R, the URL is pictureUrl followed by "items(R)/picture".
            Picture picture = dataExchange.getPicture(
                    pictureUrl + "items("+item.getReferenceItem()+")/picture",
                    authConfiguration);

            item.setPicture(picture);

            // The %20 sequences are encoded spaces, so the filter reads "Item_No eq 'X'" for item
            // number X.
            List<EcomItemInvariant> ecomItemInvariantList = dataExchange.fetchVariantItems(
                    baseUrl + listItemVariant + "?$filter=Item_No%20eq%20'" + item.getNo() + "'",
                    authConfiguration);

            // A null list and an empty list are both treated as "no variants".
            if (ecomItemInvariantList == null || ecomItemInvariantList.isEmpty()) {

                // Items without variants get a single default variant built from the item's own prices
                EcomItemInvariant ecomItemInvariant = new EcomItemInvariant();
                ecomItemInvariant.setItem_No(item.getNo());
                ecomItemInvariant.setCode(DEFAULT);
                ecomItemInvariant.setEcomUnitPriceHT(item.getEcomUnitPriceHT());
                ecomItemInvariant.setVATRate(item.getVATRate());
                ecomItemInvariant.setEcomUnitPriceTTC(item.getEcomUnitPriceTTC());
                ecomItemInvariant.setPercentAlcohol(item.getPercentAlcohol());
                List<EcomItemInvariant> listVariants = new ArrayList<>();
                listVariants.add(ecomItemInvariant);

                item.setVariants(listVariants);
            } else {
                List<EcomItemInvariant> updatedVariants = ecomItemInvariantList.stream().map(variant -> {
                    // Filters by the variant's own item number and its code; encodeUrl turns each
                    // "/" in the code into "%2F" so the code stays one path-safe value.
                    List<ItemAttribut> variantAttributesList = dataExchange.fetchVariantItemAttributes(
                            baseUrl + listAttributsVariant +
                                    "?$filter=Item_No%20eq%20'" + variant.getItem_No() + "'%20and%20Variant%20eq%20'"
                                    + HttpRequest.encodeUrl(variant.getCode()) + "'",
                            authConfiguration);

                    if (variantAttributesList != null) {
                        // Descriptions are grouped by attribute type in encounter order; for
                        // example, (Color, Red), (Color, Blue) and (Size, L) become {Color=[Red,
                        // Blue], Size=[L]}. When the fetch returns null, the variant keeps
                        // whatever attributes it already had.
                        Map<String, List<String>> groupedAttributes = variantAttributesList.stream()
                                .collect(Collectors.groupingBy(
                                        ItemAttribut::getType,
                                        Collectors.mapping(ItemAttribut::getDescription, Collectors.toList())));
                        variant.setListItemAttributes(groupedAttributes);
                    }

                    return variant;
                }).toList();

                // The list from toList() is unmodifiable, so the results are copied back into the
                // fetched list instead. That list must be mutable, or clear throws
                // UnsupportedOperationException.
                ecomItemInvariantList.clear();
                ecomItemInvariantList.addAll(updatedVariants);

                item.setVariants(ecomItemInvariantList);
            }

            return item;
        })).map(CompletableFuture::join).collect(Collectors.toList());
    }

    /**
     * Looks up one item by number and attaches its variants, their grouped attributes and its
     * picture, all fetched one after another. For example, "O'Brien" is escaped to "O%27%27Brien".
     * A null number is concatenated as the text "null".
     */
    public EcomItem findArticleByNo(String noItem) {
        // Single quotes are doubled so the value cannot break out of the OData string literal, and the
        // result is URL-encoded so characters such as "&" or "#" stay inside the filter
        String escapedNoItem = noItem == null ? null
                : URLEncoder.encode(noItem.replace("'", "''"), StandardCharsets.UTF_8);

        EcomItem ecomItem = dataExchange.fetchItemByNum(
                baseUrl + listItem
                        + "?$filter=itemNo%20eq%20'" + escapedNoItem + "'",
                authConfiguration);

        // Unlike getArticles, no default variant is built here, so a null list is passed on to
        // setVariants as is.
        List<EcomItemInvariant> ecomItemInvariantList = dataExchange.fetchVariantItems(
                baseUrl + listItemVariant + "?$filter=Item_No%20eq%20'" + escapedNoItem + "'",
                authConfiguration);

        if (ecomItemInvariantList != null) {
            List<EcomItemInvariant> updatedVariants = ecomItemInvariantList.stream().map(variant -> {
                // Uses the escaped lookup number rather than each variant's own Item_No value.
                List<ItemAttribut> variantAttributesList = dataExchange.fetchVariantItemAttributes(
                        baseUrl + listAttributsVariant +
                                "?$filter=Item_No%20eq%20'" + escapedNoItem + "'%20and%20Variant%20eq%20'"
                                + HttpRequest.encodeUrl(variant.getCode()) + "'",
                        authConfiguration);

                if (variantAttributesList != null) {
                    Map<String, List<String>> groupedAttributes = variantAttributesList.stream()
                            .collect(Collectors.groupingBy(
                                    ItemAttribut::getType,
                                    Collectors.mapping(ItemAttribut::getDescription, Collectors.toList())));
                    variant.setListItemAttributes(groupedAttributes);
                }
                return variant;
            }).toList();

            ecomItemInvariantList.clear();
            ecomItemInvariantList.addAll(updatedVariants);
        }

        // Needs fetchItemByNum to have returned an item; a null result throws NullPointerException
        // at this dereference.
        Picture picture = dataExchange.getPicture(
                pictureUrl + "items("+ecomItem.getReferenceItem()+")/picture",
                authConfiguration);

        ecomItem.setPicture(picture);

        ecomItem.setVariants(ecomItemInvariantList);

        return ecomItem;
    }
}
