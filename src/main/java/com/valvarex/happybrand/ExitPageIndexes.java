/*
 * Two static ints, each with a setter. Both start at zero, and the setters take any value without
 * a range check.
 */
package com.valvarex.happybrand;

/**
 * The exit page's indexes, reset each time the page opens.
 */
public abstract class ExitPageIndexes {
    public static int primaryIndex;
    public static int secondaryIndex;

    public static void setPrimaryIndex(int index) {
        primaryIndex = index;
    }

    public static void setSecondaryIndex(int index) {
        secondaryIndex = index;
    }
}
