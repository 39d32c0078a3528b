package com.service.ApplicationService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the REST front on the ERP's OData web service.
 */
@SpringBootApplication
public class ApplicationServiceApplication {

    /**
     * Spring Boot scans this package and those below it for the component, configuration and
     * controller beans.
     */
    public static void main(final String[] args) {
        SpringApplication.run(ApplicationServiceApplication.class, args);
    }
}
