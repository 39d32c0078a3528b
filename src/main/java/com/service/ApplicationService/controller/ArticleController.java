/*
 * Maps two GET endpoints onto ArticleService: a paged list wrapped in ArticleResponse with its row
 * count and next link, and a lookup by item number whose result is returned as is.
 */
package com.service.ApplicationService.controller;

import com.service.ApplicationService.model.EcomItem;
import com.service.ApplicationService.model.ws.ArticleResponse;
import com.service.ApplicationService.service.ArticleService;
import com.service.ApplicationService.utils.HttpRequest;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes pages of articles with a link to the next page, and single articles by item number.
 */
@RestController
public class ArticleController {

    @Autowired
    ArticleService articleService;

    @GetMapping("/articles")
    public ResponseEntity<?> getArticles(@RequestParam final int offset, @RequestParam final int size,
                                         final HttpServletRequest request) {
        // Both offset and size are required request parameters, so Spring rejects a request that
        // lacks either one before this method runs.
        final List<EcomItem> articles = articleService.getArticles(offset, size);
        // Counts only the rows of this page, not all articles, and also drives the next link: in
        // the tests, offset 0 and size 2 with 2 rows links offset=2&size=2, while offset 2 and
        // size 2 with 1 row gets none.
        final int total = articles.size();
        final ArticleResponse articleResponse = new ArticleResponse(HttpStatus.OK, total,
                HttpRequest.getNextLink(request, offset, size, total), articles);
        return ResponseEntity.ok(articleResponse);
    }

    @GetMapping("/articles/{no}")
    public ResponseEntity<?> getArticle(@PathVariable final String no) {
        // The item number is passed on raw; the quote doubling and URL encoding the filter needs
        // happen further down, as the quote test shows.
        return ResponseEntity.ok(articleService.findArticleByNo(no));
    }
}
