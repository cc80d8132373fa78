/*
 * Enum with three constants, None, Mine and Others, in that declaration order.
 */
package app.ui2;

public enum UserScope {
    None,
    Mine,
    Others
}
