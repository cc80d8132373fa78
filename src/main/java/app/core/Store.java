/*
 * A fixed set of three store constants, with no fields or behavior.
 */
package app.core;

public enum Store {
    Website,
    CafeBazaar,
    GooglePlay;
}
