package ru.drarolix.index;

/**
 * Stand-in: the app stores the labels of its formula and link screens hidden and decodes them at
 * run time. That decoder is not written here, so both methods hand the text back unchanged, and
 * the labels hold short placeholders naming their view or resource.
 */
public class TextDecoder {

    public String decodeText(String text) {
        return text;
    }

    public String decodeMarkup(String text) {
        return text;
    }
}
