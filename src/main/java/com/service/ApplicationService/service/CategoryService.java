/*
 * Reads categories and attributes from the same configured API resource, telling the two apart
 * only by an OData filter on the Type field. Both methods pass the same AuthConfiguration and
 * return whatever CategoryComponent gives back, with no null handling or mapping of their own.
 */
package com.service.ApplicationService.service;

import com.service.ApplicationService.component.ArticleComponent;
import com.service.ApplicationService.component.CategoryComponent;
import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.Attribut;
import com.service.ApplicationService.model.Category;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CategoryService {
    @Autowired
    private final CategoryComponent categoryComponent;
    @Autowired
    private final AuthConfiguration authConfiguration;
    @Value("${api.base_url}")
    private String baseUrl;

    @Value("${api.resource.category}")
    private String categoryResource;

    /**
     * baseUrl and categoryResource are filled by Spring after construction through field
     * injection, so they must not be used in this constructor.
     */
    public CategoryService(ArticleComponent dataExchange, CategoryComponent categoryComponent, AuthConfiguration authConfiguration) {
        this.categoryComponent = categoryComponent;
        this.authConfiguration = authConfiguration;
    }

    public List<Category> getCategoriesService() {
        // With the encoded spaces decoded, the filter reads "Type eq 'Category'".
        return categoryComponent.getCategories(baseUrl + categoryResource + "?$filter=Type%20eq%20'Category'", authConfiguration);
    }

    public List<Attribut> getAttributsService() {
        // Queries the same resource as getCategoriesService, with the filter "Type eq 'Attribut'".
        return categoryComponent.getAttributes(baseUrl + categoryResource + "?$filter=Type%20eq%20'Attribut'", authConfiguration);
    }
}
