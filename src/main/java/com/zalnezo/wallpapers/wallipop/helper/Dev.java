package com.zalnezo.wallpapers.wallipop.helper;

/**
 * Stand-in: the decoder of the hidden strings in Config is not part of this project. This one
 * decodes nothing and hands each text back as it is, so Config's addresses stay hidden.
 */
public class Dev {

    public static String taiyab(String text, int key) {
        return text;
    }
}
