/*
 * Extends CacheApi without adding methods; MemoryCache implements it.
 */
package app.cleaner;

public interface CacheStore extends CacheApi {

}
