/*
 * Declares an empty public class with no fields or methods.
 */
package app.cleaner;

public class Stub {}
