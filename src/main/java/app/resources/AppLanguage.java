/*
 * Enumerates two language choices, English and Persian, in declaration order.
 */
package app.resources;

public enum AppLanguage{
  English,
  Persian
}
