/*
 * Serves two parameterless GET endpoints, /category and /attribut. Each asks CategoryService for a
 * list and wraps it with HttpStatus.OK and its size in a response object sent back with status
 * 200.
 */
package com.service.ApplicationService.controller;

import com.service.ApplicationService.model.Attribut;
import com.service.ApplicationService.model.Category;
import com.service.ApplicationService.model.ws.AttributResponse;
import com.service.ApplicationService.model.ws.CategoryResponse;
import com.service.ApplicationService.service.CategoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CategoryController {

    /**
     * Injected into the field by Spring after construction, so the handlers assume the bean is
     * fully initialized.
     */
    @Autowired
    CategoryService categoryService;

    @GetMapping("/category")
    public ResponseEntity<?> getCategories() {
        final List<Category> categories = categoryService.getCategoriesService();
        // The service must return a non-null list because its size is read here. An empty list
        // gives a count of 0.
        final CategoryResponse categoryResponse = new CategoryResponse(HttpStatus.OK, categories.size(), categories);
        return ResponseEntity.ok(categoryResponse);
    }

    @GetMapping("/attribut")
    public ResponseEntity<?> getAttributes() {
        final List<Attribut> attributes = categoryService.getAttributsService();
        // Same contract as the category endpoint, with the count taken from the attribute list.
        final AttributResponse attributResponse = new AttributResponse(HttpStatus.OK, attributes.size(), attributes);
        return ResponseEntity.ok(attributResponse);
    }
}
