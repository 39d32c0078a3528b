/*
 * Bundles an HTTP status, a count and a list of Category values into one response object, set
 * through the constructor or the setters and read through the getters; nothing here checks that
 * total matches the list size.
 */
package com.service.ApplicationService.model.ws;

import com.service.ApplicationService.model.Category;

import java.util.List;

import org.springframework.http.HttpStatus;

public class CategoryResponse {
    private HttpStatus status;
    private int total;
    private List<Category> categories;

    public HttpStatus getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setStatus(HttpStatus status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getCategories.
     */
    public CategoryResponse(HttpStatus status, int total, List<Category> categories) {
        this.status = status;
        this.total = total;
        this.categories = categories;
    }
}
