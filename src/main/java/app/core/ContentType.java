/*
 * Three-value tag for the kind of content; AppUtils.contentType starts at Null.
 */
package app.core;

public enum ContentType {
    Null,
    Song,
    Profile
}
