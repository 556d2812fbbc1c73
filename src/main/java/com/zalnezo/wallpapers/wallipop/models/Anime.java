package com.zalnezo.wallpapers.wallipop.models;

/**
 * One entry of a list: a name and the address of its image.
 */
public class Anime {

    private String name;
    private String image_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
