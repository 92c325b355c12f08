package ru.drarolix.index;

/**
 * The summary screen's state that TenseHelper keeps with the marks table.
 */
public class Frag_Sum {
    /** Number of the last test, saved and restored with the marks. */
    static int lastTestNumber;
}
