package com.service.ApplicationService.model;

/**
 * The item picture the ERP answers with; the fields bind from JSON keys of the same names.
 */
public class Picture {

    private String id;

    /**
     * A number missing from the JSON stays 0, as when the picture has no width or height.
     */
    private int width;

    private int height;

    private String contentType;

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getContentType() {
        return contentType;
    }
}
